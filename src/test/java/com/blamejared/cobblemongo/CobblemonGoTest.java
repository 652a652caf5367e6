/*
 * Tests startup. The egg item and hatch trigger must be registered, and the default config files
 * must be written and loaded into the API. Config files that already exist must be read, not
 * overwritten.
 */
package com.blamejared.cobblemongo;

import com.blamejared.cobblemongo.advancement.trigger.HatchEggTrigger;
import com.blamejared.cobblemongo.api.CobblemonGoAPI;
import com.blamejared.cobblemongo.api.mock.Pokestop;
import com.blamejared.cobblemongo.config.Config;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class CobblemonGoTest {

    private static final CobblemonGoAPI API = CobblemonGoAPI.INSTANCE;

    @Test
    void startRegistersTheEggAndTheDefaultConfig() throws Exception {
        // fresh deletes the config folder, so startup writes the defaults.
        Game.fresh(null, null);

        assertSame(CobblemonGo.EGG.get(), ForgeRegistries.ITEMS.get(new ResourceLocation("cobblemongo", "egg")));
        assertSame(HatchEggTrigger.INSTANCE, CriteriaTriggers.TRIGGERS.get(new ResourceLocation("cobblemongo", "hatch_egg")));
        for(String file : List.of("eggs.json", "pokemon_pools.json", "pokestop_pools.json", "pokestop.json")) {
            assertTrue(Files.exists(Path.of("config", "cobblemongo", file)));
        }
        assertEquals(Set.of("Water egg", "Fire egg"), API.getEggs().keySet());
        // Each default egg's first pool name must resolve to a pool of that same name.
        API.getEggs().values().forEach(egg -> assertEquals(egg.pools().iterator().next(), egg.resolvePools().iterator().next().name()));
        assertEquals(Set.of("fire", "water", "grass"), API.getPokemonPools().keySet());
        assertEquals(4, API.getPokestopPoolItems().size());
        assertEquals(new Pokestop(false, 3, 5), API.pokestop());
    }

    @Test
    void configFilesAreWrittenOnlyWhenMissing() throws Exception {
        // An eggs file holding one edited egg, written before startup.
        String eggs = "[{name: 'Edited egg', distance: 7, pools: ['fire']}]";
        Game.fresh(eggs, null);
        // With only the pokestop file gone, running the config load again restores that file with
        // defaults and leaves the eggs file exactly as written.
        Files.delete(Constants.CONFIG_POKESTOP);
        Config.init();

        assertEquals(eggs, Files.readString(Constants.CONFIG_EGGS));
        assertEquals(7, API.getEgg("Edited egg").orElseThrow().distance());
        assertEquals(new Pokestop(false, 3, 5), Constants.GSON.fromJson(Files.readString(Constants.CONFIG_POKESTOP), Pokestop.class));
        // The test expects an empty pools file to make startup throw NullPointerException.
        assertThrows(NullPointerException.class, () -> Game.fresh(null, ""));
    }
}
