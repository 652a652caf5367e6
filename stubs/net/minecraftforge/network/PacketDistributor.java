// Stand-in for Forge's PacketDistributor.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

import java.util.function.Supplier;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    /**
     * Returns target, not Forge's PacketTarget.
     */
    public Supplier<T> with(Supplier<T> target) { return target; }
}
