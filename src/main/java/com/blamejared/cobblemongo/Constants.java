/*
 * Shared constants: the mod id, a pretty-printing Gson and the config file paths, which resolve
 * against the working directory under config/cobblemongo.
 */
package com.blamejared.cobblemongo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.file.Path;
import java.nio.file.Paths;

public class Constants {

    public static final String MOD_ID = "cobblemongo";
    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static final Path CONFIG_FOLDER = Paths.get("config", MOD_ID);
    public static final Path CONFIG_EGGS = CONFIG_FOLDER.resolve("eggs.json");
    public static final Path CONFIG_POKEMON_POOLS = CONFIG_FOLDER.resolve("pokemon_pools.json");
    public static final Path CONFIG_POKESTOP_POOLS = CONFIG_FOLDER.resolve("pokestop_pools.json");
    public static final Path CONFIG_POKESTOP = CONFIG_FOLDER.resolve("pokestop.json");

    /**
     * Prefixes a key with the mod id. For example, rs("distance") gives "cobblemongo:distance",
     * the tag key under which an egg stack keeps its walked distance.
     */
    public static String rs(String name) {
        return MOD_ID + ":" + name;
    }
}
