/*
 * Packet sent on the mod channel. EggItemTest shows it carrying a hatched egg's tag to the
 * client's stack in slot 0, which then reports hatching too.
 */
package com.blamejared.cobblemongo.network;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import java.util.function.Supplier;

/**
 * Gives the client's copy of the stack in that slot the server's tag.
 */
public record MessageEggSync(int slot, CompoundTag tag) {

    public void encode(FriendlyByteBuf buf) {
        // decode must read the fields in this same order: slot first, then tag.
        buf.m_130130_(slot);
        buf.m_130079_(tag);
    }

    public static MessageEggSync decode(FriendlyByteBuf buf) {
        return new MessageEggSync(buf.m_130242_(), buf.m_130260_());
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        // enqueueWork defers the change to the client's main thread.
        context.get().enqueueWork(() -> Minecraft.m_91087_().f_91074_.m_150109_().m_8020_(slot).m_41751_(tag));
        context.get().setPacketHandled(true);
    }
}
