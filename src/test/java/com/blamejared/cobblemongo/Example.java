/*
 * Runnable walk-through over whatever config is in the working directory. It registers the species
 * the eggs can hatch and listens for a two-hatch criterion. It then walks each egg until it
 * hatches, uses it, and prints the tooltip, messages, party and commands. The party and hatch
 * count build up across the eggs.
 */
package com.blamejared.cobblemongo;

import com.blamejared.cobblemongo.api.CobblemonGoAPI;
import com.blamejared.cobblemongo.api.mock.Egg;
import com.blamejared.cobblemongo.item.EggItem;
import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.pokemon.Species;
import com.google.gson.JsonParser;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

// Plays the game's part in this folder and prints what it sees.
public class Example {

    public static void main(String[] args) {
        // new Game() keeps existing config files, unlike Game.fresh, which deletes them.
        Game game = new Game();
        Map<String, Egg> eggs = CobblemonGoAPI.INSTANCE.getEggs();
        // Cobblemon loads its species once the mods have started: here, those that the eggs' pools name.
        Map<String, Set<String>> species = new TreeMap<>();
        // Pools without a pokemon list are skipped. Each species lists Normal first so it stays
        // the default form, followed by every form the entries name.
        eggs.values().forEach(egg -> egg.resolvePools().stream().filter(pool -> pool.pokemon() != null).forEach(pool -> pool.pokemon().forEach(entry -> {
            species.computeIfAbsent(entry.name(), name -> new LinkedHashSet<>(List.of("Normal"))).add(entry.form() == null ? "Normal" : entry.form());
        })));
        species.forEach((name, forms) -> PokemonSpecies.INSTANCE.register(new Species(name, forms.toArray(String[]::new))));
        System.out.println("Eggs: " + eggs.keySet() + "\nSpecies and forms: " + species);

        SimpleCriterionTrigger<?> trigger = CriteriaTriggers.TRIGGERS.get(new ResourceLocation(Constants.MOD_ID, "hatch_egg"));
        // Registers the criterion for the player as an advancement would; met is read at the end.
        Object criterion = trigger.listen(game.player, JsonParser.parseString("{amount: 2}").getAsJsonObject());
        Item item = CobblemonGo.EGG.get();
        System.out.println("Default stack: " + item.m_7626_(item.m_7968_()));

        for(Egg egg : eggs.values()) {
            ItemStack stack = EggItem.makeStack(egg);
            ItemStack clientStack = new ItemStack(item);
            game.player.m_150109_().m_6836_(0, stack);
            // The client's slot 0 holds a blank egg for the sync to write into.
            game.clientPlayer.m_150109_().m_6836_(0, clientStack);
            int ticks = 0;
            // The loop stops at 100,000 ticks if an egg never hatches. A 200-block egg takes 51
            // ticks: the first tick only records the start, then 50 × 4 = 200.
            while(!EggItem.isHatching(stack) && ticks++ < 100_000) {
                game.walk(stack, 4, 0, 0);
            }
            List<Component> tooltip = new ArrayList<>();
            item.m_7373_(stack, game.level, tooltip, null);
            System.out.println("\n" + item.m_7626_(stack) + " after " + ticks + " ticks: " + tooltip + ", client's copy hatching: " + EggItem.isHatching(clientStack));
            // A failure, such as a pool naming an unregistered species, is printed, and the next
            // egg still runs.
            try {
                game.use(stack);
            } catch(RuntimeException e) {
                System.out.println("Use failed: " + e);
            }
            System.out.println("Left in the stack: " + stack.m_41613_() + "\nMessages: " + game.player.messages + "\nParty: " + Cobblemon.INSTANCE.getStorage().getParty(game.player)
                    + "\nCommands: " + game.server.m_129892_().ran.stream().map(ran -> ran.command() + (ran.source().entity() == game.player ? " (as the player)" : "")).toList());
            // Messages and commands are cleared for each egg, but the party is not.
            game.player.messages.clear();
            game.server.m_129892_().ran.clear();
        }
        System.out.println("\nHatched: " + game.hatched() + ", criterion {amount: 2} met: " + trigger.met.contains(criterion));
    }
}
