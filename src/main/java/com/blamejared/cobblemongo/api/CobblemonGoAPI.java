/*
 * Holds, in one shared instance, what the config loads: eggs and Pokémon pools keyed by name, the
 * Pokéstop item entries and the Pokéstop settings. Registering a name again replaces the earlier
 * value but keeps that name's first position in iteration order.
 */
package com.blamejared.cobblemongo.api;

import com.blamejared.cobblemongo.api.mock.Egg;
import com.blamejared.cobblemongo.api.mock.PokemonPool;
import com.blamejared.cobblemongo.api.mock.Pokestop;
import com.blamejared.cobblemongo.api.mock.WeightedItemStackEntry;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * What the config files hold; eggs and pools by name.
 */
public class CobblemonGoAPI {

    public static final CobblemonGoAPI INSTANCE = new CobblemonGoAPI();

    /**
     * Order is kept because the egg item's default stack is named after the first egg registered.
     */
    private final Map<String, Egg> eggs = new LinkedHashMap<>();
    private final Map<String, PokemonPool> pokemonPools = new LinkedHashMap<>();
    /**
     * Equal records are kept only once.
     */
    private final Set<WeightedItemStackEntry> pokestopPoolItems = new LinkedHashSet<>();
    /**
     * Null until set.
     */
    private Pokestop pokestop;

    public void registerEgg(Egg egg) {
        eggs.put(egg.name(), egg);
    }

    public void registerPokemonPool(PokemonPool pool) {
        pokemonPools.put(pool.name(), pool);
    }

    public void registerPokestopPoolItem(WeightedItemStackEntry item) {
        pokestopPoolItems.add(item);
    }

    public void pokestop(Pokestop pokestop) {
        this.pokestop = pokestop;
    }

    public Pokestop pokestop() {
        return pokestop;
    }

    public Optional<Egg> getEgg(String name) {
        return Optional.ofNullable(eggs.get(name));
    }

    /**
     * The getters hand out the live collections, not copies.
     */
    public Map<String, Egg> getEggs() {
        return eggs;
    }

    public Map<String, PokemonPool> getPokemonPools() {
        return pokemonPools;
    }

    public Set<WeightedItemStackEntry> getPokestopPoolItems() {
        return pokestopPoolItems;
    }
}
