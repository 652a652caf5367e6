// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;

public class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_;
    private final MinecraftServer server;

    public Level(boolean clientSide, MinecraftServer server, long seed) {
        f_46443_ = clientSide;
        // Seeded here, so rolls repeat; Minecraft's level random is unseeded.
        f_46441_ = new RandomSource(seed);
        this.server = server;
    }

    public boolean m_5776_() { return f_46443_; }
    public MinecraftServer m_7654_() { return server; }
}
