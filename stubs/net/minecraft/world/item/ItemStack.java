// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    private final Item item;
    private int count = 1;
    private CompoundTag tag;

    /**
     * Casts to Item; Minecraft's calls asItem, so blocks work too.
     */
    public ItemStack(ItemLike item) { this.item = (Item) item; }
    public Item m_41720_() { return item; }
    public int m_41613_() { return count; }
    public void m_41774_(int amount) { count -= amount; }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }
    public boolean m_41782_() { return tag != null; }
    public void m_41751_(CompoundTag tag) { this.tag = tag; }
}
