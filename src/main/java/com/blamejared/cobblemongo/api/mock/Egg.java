/*
 * An egg from the config. resolvePools looks its pool names up in the registered pools and drops
 * names with no match, so an egg whose names are all unknown gets an empty set.
 */
package com.blamejared.cobblemongo.api.mock;

import com.blamejared.cobblemongo.api.CobblemonGoAPI;

import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public record Egg(String name, int distance, Set<String> pools, int color) {

    public Set<PokemonPool> resolvePools() {
        return pools.stream()
                .map(CobblemonGoAPI.INSTANCE.getPokemonPools()::get)
                .filter(Objects::nonNull)
                .collect(Collectors.toSet());
    }
}
