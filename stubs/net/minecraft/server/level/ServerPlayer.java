// Stand-in for Minecraft's ServerPlayer: keeps the messages it is sent.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import java.util.ArrayList;
import java.util.List;

public class ServerPlayer extends Player {
    public final List<Component> messages = new ArrayList<>();

    public void m_213846_(Component message) { messages.add(message); }
}
