/*
 * Tests the egg item. It checks how ticks add walked distance until the egg hatches and syncs to
 * the client, and checks its name, tooltip, hatching check and re-equip animation. Both tests
 * share one Game, so the player's position carries over between them.
 */
package com.blamejared.cobblemongo;

import com.blamejared.cobblemongo.api.CobblemonGoAPI;
import com.blamejared.cobblemongo.api.mock.Egg;
import com.blamejared.cobblemongo.item.EggItem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class EggItemTest {

    private static Game game;
    private static Item item;
    private static Egg fireEgg;

    @BeforeAll
    static void start() throws Exception {
        game = Game.fresh(null, null);
        item = CobblemonGo.EGG.get();
        fireEgg = CobblemonGoAPI.INSTANCE.getEgg("Fire egg").orElseThrow();
    }

    private static double distance(ItemStack stack) {
        return stack.m_41783_().m_128459_(Constants.rs("distance"));
    }

    @Test
    void walkingCountsHorizontalMovementUntilTheEggHatches() {
        ItemStack stack = EggItem.makeStack(fireEgg);
        ItemStack clientCopy = new ItemStack(item);
        // The client's slot 0 gets a blank egg so the sync has a stack to write into.
        game.clientPlayer.m_150109_().m_6836_(0, clientCopy);
        game.walk(stack, 5, 0, 0);
        // The first tick on a stack only records where the player is, so its 5 blocks count
        // nothing.
        assertEquals(0, distance(stack));
        game.walk(stack, 3, 0, 0);
        game.walk(stack, 0, 0, 4);
        game.walk(stack, 0, 9, 0);
        // 3 + 4 = 7, because only X and Z movement counts; the 9 blocks up add nothing.
        assertEquals(7, distance(stack));
        game.walk(stack, 0, 0, 120);
        game.walk(stack, 50, 0, 0);
        game.walk(stack, 50, 0, 0);
        // 157 = 7 + 50 + 50 + 50, so the 120-block step counts as only 50.
        assertEquals(157, distance(stack));
        game.walk(stack, 43, 0, 0);
        game.walk(stack, 10, 0, 0);
        // 157 + 43 = 200, the fire egg's distance; the next 10 blocks add nothing past it.
        assertEquals(200, distance(stack));
        assertTrue(EggItem.isHatching(stack));
        assertTrue(EggItem.isHatching(clientCopy));

        ItemStack onClient = EggItem.makeStack(fireEgg);
        // A tick on a Level built with true as its first argument must not record a position on
        // the stack.
        item.m_6883_(onClient, new Level(true, null, 0), game.player, 0, true);
        assertFalse(onClient.m_41783_().m_128441_(Constants.rs("posX")));
    }

    @Test
    void nameTooltipHatchingAndReequip() {
        ItemStack stack = EggItem.makeStack(fireEgg);
        stack.m_41783_().m_128347_(Constants.rs("distance"), 12.3456);
        List<Component> tooltip = new ArrayList<>();
        item.m_7373_(stack, game.level, tooltip, null);
        // 12.3456 shows as 12.34, cut rather than rounded, over the egg's 200.
        assertEquals("[12.34m/200m]", tooltip.toString());
        assertEquals("Fire egg", item.m_7626_(stack).getString());
        assertEquals("Invalid Egg!", item.m_7626_(new ItemStack(item)).getString());
        assertEquals(CobblemonGoAPI.INSTANCE.getEggs().keySet().iterator().next(), item.m_7626_(item.m_7968_()).getString());

        assertFalse(EggItem.isHatching(stack));
        stack.m_41783_().m_128379_(Constants.rs("hatching"), true);
        assertTrue(EggItem.isHatching(stack));
        ItemStack other = new ItemStack(new Item(new Item.Properties()));
        other.m_41784_().m_128379_(Constants.rs("hatching"), true);
        // The hatching flag counts only on the egg item.
        assertFalse(EggItem.isHatching(other));
        // Changing one egg stack for another plays no re-equip animation, but changing to another
        // item does.
        assertFalse(item.shouldCauseReequipAnimation(stack, EggItem.makeStack(fireEgg), false));
        assertTrue(item.shouldCauseReequipAnimation(stack, other, false));

        stack.m_41783_().m_128359_(Constants.rs("key"), "Nothing");
        // A stack naming an egg that is not registered is called Unknown Egg.
        assertEquals("Unknown Egg", item.m_7626_(stack).getString());
    }
}
