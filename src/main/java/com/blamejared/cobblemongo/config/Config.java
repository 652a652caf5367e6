/*
 * Loads the mod's JSON configuration at startup. There are four files: eggs, Pokemon pools, the
 * pokestop item pool and pokestop settings. Any file that is missing is first created with sample
 * contents, and existing files are never overwritten. Each file is then parsed with the shared
 * Gson instance and its contents are passed to the CobblemonGoAPI registry. An I/O failure during
 * writing or reading is rethrown unchecked and stops loading.
 */
package com.blamejared.cobblemongo.config;

import com.blamejared.cobblemongo.Constants;
import com.blamejared.cobblemongo.api.CobblemonGoAPI;
import com.blamejared.cobblemongo.api.mock.Egg;
import com.blamejared.cobblemongo.api.mock.PokemonEntry;
import com.blamejared.cobblemongo.api.mock.PokemonPool;
import com.blamejared.cobblemongo.api.mock.Pokestop;
import com.blamejared.cobblemongo.api.mock.WeightedCommandEntry;
import com.blamejared.cobblemongo.api.mock.WeightedItemStackEntry;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Config {
    
    /**
     * Gson needs the full parameterized type to build Egg objects; with a raw Set it would produce
     * generic maps instead.
     */
    private static final TypeToken<?> EGG_TYPE = TypeToken.getParameterized(Set.class, Egg.class);
    private static final TypeToken<?> POKEMON_POOL_TYPE = TypeToken.getParameterized(Set.class, PokemonPool.class);
    /**
     * This token describes a set of item entries, not of pools. The defaults are written from a
     * List using this Set type, and both give the same JSON array.
     */
    private static final TypeToken<?> POKESTOP_POOL_TYPE = TypeToken.getParameterized(Set.class, WeightedItemStackEntry.class);
    
    public static void init() {
        try {
            // Defaults are written first so that readConfig always finds all four files on disk.
            ensureExists();
            readConfig();
        } catch(IOException e) {
            throw new RuntimeException(e);
        }
    }
    
    private static void readConfig() throws IOException {
        // Each file is read whole into a String using the platform default charset, and every
        // parsed element is registered one by one.
        Set<Egg> eggs = Constants.GSON.fromJson(new String(Files.readAllBytes(Constants.CONFIG_EGGS)), EGG_TYPE.getType());
        eggs.forEach(CobblemonGoAPI.INSTANCE::registerEgg);
        
        Set<PokemonPool> pokemonPools = Constants.GSON.fromJson(new String(Files.readAllBytes(Constants.CONFIG_POKEMON_POOLS)), POKEMON_POOL_TYPE.getType());
        pokemonPools.forEach(CobblemonGoAPI.INSTANCE::registerPokemonPool);
        
        Set<WeightedItemStackEntry> pokestopPools = Constants.GSON.fromJson(new String(Files.readAllBytes(Constants.CONFIG_POKESTOP_POOLS)), POKESTOP_POOL_TYPE.getType());
        pokestopPools.forEach(CobblemonGoAPI.INSTANCE::registerPokestopPoolItem);
        
        // The pokestop file holds one object rather than a collection, so it is parsed straight to
        // Pokestop and handed to the API in a single call.
        Pokestop pokestop = Constants.GSON.fromJson(new String(Files.readAllBytes(Constants.CONFIG_POKESTOP)), Pokestop.class);
        CobblemonGoAPI.INSTANCE.pokestop(pokestop);
    }
    
    /**
     * Each file is checked on its own, so deleting just one of them regenerates only that file's
     * defaults on the next start.
     */
    private static void ensureExists() throws IOException {
        if(Files.notExists(Constants.CONFIG_FOLDER)) {
            try {
                Files.createDirectories(Constants.CONFIG_FOLDER);
            } catch(IOException e) {
                throw new RuntimeException(e);
            }
        }
        
        if(Files.notExists(Constants.CONFIG_EGGS)) {
            Set<Egg> eggs = new HashSet<>();
            // The pool names given to these eggs, "water" and "fire", match the names of the
            // default pools written below.
            eggs.add(new Egg("Water egg", 2000, Collections.singleton("water"), 0xFF));
            eggs.add(new Egg("Fire egg", 200, Collections.singleton("fire"), 0xAA0000));
            
            try(BufferedWriter writer = new BufferedWriter(new FileWriter(Constants.CONFIG_EGGS.toFile()))) {
                writer.write(Constants.GSON.toJson(eggs, EGG_TYPE.getType()));
            }
        }
        
        
        if(Files.notExists(Constants.CONFIG_POKEMON_POOLS)) {
            Set<PokemonPool> pools = new HashSet<>();
            
            Set<WeightedCommandEntry> commands = new HashSet<>();
            // With weights 1 and 5, the haste entry is chosen about five times in six. Both
            // commands in the first entry run together when it is picked.
            commands.add(new WeightedCommandEntry(Arrays.asList("give @p minecraft:apple", "give @p minecraft:diamond"), 1));
            commands.add(new WeightedCommandEntry(Collections.singletonList("effect give @p minecraft:haste"), 5));
            
            pools.add(new PokemonPool("fire",
                                      Collections.singleton(new PokemonEntry("vulpix", 1, 50, false, null)),
                                      commands
            ));
            pools.add(new PokemonPool("water",
                                      Collections.singleton(new PokemonEntry("samurott", 5, 5, true, "hisuian")),
                                      Collections.emptySet()
            ));
            // This is the only sample pool built with the longer constructor, which takes three
            // extra arguments.
            pools.add(new PokemonPool("grass",
                                      Collections.singleton(new PokemonEntry("bulbasaur", 5, 6, false, null)),
                                      commands,
                                      true,
                                      5,
                                      1
            ));
            
            
            try(BufferedWriter writer = new BufferedWriter(new FileWriter(Constants.CONFIG_POKEMON_POOLS.toFile()))) {
                writer.write(Constants.GSON.toJson(pools, POKEMON_POOL_TYPE.getType()));
            }
        }
        
        if(Files.notExists(Constants.CONFIG_POKESTOP_POOLS)) {
            List<WeightedItemStackEntry> pools = new ArrayList<>();
            
            pools.add(new WeightedItemStackEntry("minecraft:apple", 5, null, 10));
            pools.add(new WeightedItemStackEntry("minecraft:diamond", 1, null, 2));
            // The NBT strings here name the default eggs by their egg names, so a pokestop can
            // hand out those eggs.
            pools.add(new WeightedItemStackEntry("cobblemongo:egg", 1, "{\"cobblemongo:key\": \"Water egg\"}", 20));
            pools.add(new WeightedItemStackEntry("cobblemongo:egg", 1, "{\"cobblemongo:key\": \"Fire egg\"}", 20));
            
            try(BufferedWriter writer = new BufferedWriter(new FileWriter(Constants.CONFIG_POKESTOP_POOLS.toFile()))) {
                writer.write(Constants.GSON.toJson(pools, POKESTOP_POOL_TYPE.getType()));
            }
        }
        
        if(Files.notExists(Constants.CONFIG_POKESTOP)) {
            try(BufferedWriter writer = new BufferedWriter(new FileWriter(Constants.CONFIG_POKESTOP.toFile()))) {
                // Pokestop settings are a single object, so no type token is needed to write them.
                writer.write(Constants.GSON.toJson(new Pokestop(false, 3, 5)));
            }
        }
    }
}
