// Stand-in for Minecraft's server.
package net.minecraft.server;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

public class MinecraftServer {
    private final Commands commands = new Commands();

    /**
     * Gives no level, position or permission here.
     */
    public CommandSourceStack m_129893_() { return new CommandSourceStack(null, null, false); }
    public Commands m_129892_() { return commands; }
}
