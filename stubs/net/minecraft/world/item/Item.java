// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

import java.util.List;

public class Item implements ItemLike {
    public Item(Properties properties) {}

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.m_19098_(player.m_21120_(hand)); }
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}
    /**
     * Always item, unlike Minecraft's translated per-item name.
     */
    public Component m_7626_(ItemStack stack) { return Component.m_237113_("item"); }
    public ItemStack m_7968_() { return new ItemStack(this); }
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) { return oldStack != newStack; }

    public static class Properties {
        /**
         * Stack size is dropped, not stored as in Minecraft.
         */
        public Properties m_41487_(int maxStackSize) { return this; }
    }
}
