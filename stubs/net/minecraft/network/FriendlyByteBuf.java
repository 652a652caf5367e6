// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import net.minecraft.nbt.CompoundTag;

import java.util.ArrayDeque;
import java.util.Queue;

public class FriendlyByteBuf {
    /**
     * Queues objects, unlike Minecraft's byte buffer.
     */
    private final Queue<Object> values = new ArrayDeque<>();

    public void m_130130_(int value) { values.add(value); }
    public int m_130242_() { return (Integer) values.remove(); }
    public void m_130079_(CompoundTag tag) { values.add(tag); }
    public CompoundTag m_130260_() { return (CompoundTag) values.remove(); }
}
