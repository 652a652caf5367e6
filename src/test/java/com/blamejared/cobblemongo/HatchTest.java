/*
 * Tests using a hatching egg, with one egg per pool plus one egg naming a missing pool. Pokémon
 * must join the party with the entry's level, form and shininess, and weighted commands must run
 * as the player. Each hatch must be counted and use up the egg, and eggs that yield nothing must
 * stay in hand.
 */
package com.blamejared.cobblemongo;

import com.blamejared.cobblemongo.advancement.trigger.HatchEggTrigger;
import com.blamejared.cobblemongo.api.CobblemonGoAPI;
import com.blamejared.cobblemongo.item.EggItem;
import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;
import com.google.gson.JsonParser;
import net.minecraft.commands.Commands;
import net.minecraft.world.InteractionHand;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class HatchTest {

    // Each egg draws from the pool of its own name; there is no pool "unresolved".
    private static final String POOLS = """
            [{name: 'mons', pokemon: [{name: 'samurott', min: 5, max: 1, exactLevel: true, form: 'HISUIAN', shinyChance: 1}]},
            {name: 'range', pokemon: [{name: 'vulpix', min: 1, max: 3}]},
            {name: 'commands', pokemon: [], commands: [{commands: ['never'], weight: 0}, {commands: ['say a', 'say b'], weight: 1}]},
            {name: 'single', singlePool: true, commandWeight: 1, pokemon: [{name: 'vulpix'}], commands: [{commands: ['say c'], weight: 1}]},
            {name: 'other single', singlePool: true, pokemonWeight: 1, pokemon: [{name: 'vulpix', max: 1}], commands: [{commands: ['say d'], weight: 1}]},
            {name: 'empty'}, {name: 'unknown', pokemon: [{name: 'missingno'}]}]""";

    private Game game;
    private List<Pokemon> party;
    private List<Commands.Ran> ran;

    @BeforeEach
    void start() throws Exception {
        // Builds the eggs JSON: 'unresolved' first, then one egg per pool, named after that pool.
        String eggs = "[{name: 'unresolved', pools: ['unresolved']}";
        for(String pool : List.of("mons", "range", "commands", "single", "other single", "empty", "unknown")) {
            eggs += ", {name: '%s', pools: ['%s']}".formatted(pool, pool);
        }
        game = Game.fresh(eggs + "]", POOLS);
        party = Cobblemon.INSTANCE.getStorage().getParty(game.player);
        ran = game.server.m_129892_().ran;
        // Only samurott and vulpix are registered, so the 'unknown' pool's missingno is not.
        PokemonSpecies.INSTANCE.register(new Species("samurott", "Normal", "Hisuian"));
        PokemonSpecies.INSTANCE.register(new Species("vulpix", "Normal"));
    }

    @Test
    void aPokemonOfThePoolJoinsTheParty() {
        game.hatch("mons");
        // shinyChance 1 gives a shiny, and form HISUIAN matches the Hisuian form despite the case.
        // exactLevel uses min, 5, even though max is 1.
        assertEquals("shiny samurott (Hisuian, level 5)", party.get(0).toString());
        assertEquals("You just hatched a level 5 samurott from an egg!", game.player.messages.get(0).getString());
        Set<Integer> levels = new HashSet<>();
        for(int i = 0; i < 20; i++) {
            game.hatch("range");
            levels.add(party.get(i + 1).getLevel());
        }
        // min 1 and max 3 over 20 hatches give only levels 1 and 2, so max is left out.
        assertEquals(Set.of(1, 2), levels);
    }

    @Test
    void aWeightedCommandEntryRunsAsThePlayer() {
        game.hatch("commands");
        // Only the weight-1 entry runs, with its lines in order; the weight-0 entry is never
        // picked.
        assertEquals(List.of("say a", "say b"), ran.stream().map(Commands.Ran::command).toList());
        // Each command runs silently, from the player's entity and position.
        assertTrue(ran.stream().allMatch(command -> command.source().entity() == game.player && command.source().position() == game.player.m_20182_() && command.source().silent()));
        game.hatch("single");
        // 'single' sets no pokemonWeight, against a commandWeight of 1, so with singlePool only
        // its command runs: no Pokémon joins, and 'say c' runs.
        assertTrue(party.isEmpty());
        assertEquals("say c", ran.get(2).command());
        game.hatch("other single");
        // 'other single' weights the Pokémon side 1 and commands 0, so vulpix joins and 'say d'
        // does not run.
        assertEquals(1, party.size());
        assertEquals(3, ran.size());
    }

    @Test
    void eachHatchIsCountedAndUsesUpOneEgg() {
        Object criterion = HatchEggTrigger.INSTANCE.listen(game.player, JsonParser.parseString("{amount: 2}").getAsJsonObject());
        // Hatching uses up the one-egg stack, leaving 0.
        assertEquals(0, game.hatch("commands").m_41613_());
        assertEquals(1, game.hatched());
        assertFalse(HatchEggTrigger.INSTANCE.met.contains(criterion));
        game.hatch("commands");
        assertEquals(2, game.hatched());
        assertTrue(HatchEggTrigger.INSTANCE.met.contains(criterion));
    }

    @Test
    void eggsThatGiveNothingAreKept() {
        // An egg whose pools all fail to resolve, and a pool with neither Pokémon nor commands,
        // both leave the stack at 1 and message the player.
        assertEquals(1, game.hatch("unresolved").m_41613_());
        assertEquals(1, game.hatch("empty").m_41613_());
        assertEquals("[Egg('unresolved') has an invalid pool(s)! Pools: 'unresolved', Pool('empty') has no Pokemon or Commands!]", game.player.messages.toString());
        // A species that is not registered makes the hatch throw, and the egg stays in the main
        // hand.
        assertThrows(IllegalArgumentException.class, () -> game.hatch("unknown"));
        assertEquals(1, game.player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());

        // An egg that has not reached its distance is not hatched on use: nothing runs and nothing
        // is counted.
        assertEquals(1, game.use(EggItem.makeStack(CobblemonGoAPI.INSTANCE.getEgg("commands").orElseThrow())).m_41613_());
        assertEquals(List.of(), ran);
        assertEquals(0, game.hatched());
    }
}
