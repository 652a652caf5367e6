/*
 * A named pool of Pokémon and weighted commands; the short constructor turns singlePool off and
 * weights both sides 1.
 */
package com.blamejared.cobblemongo.api.mock;

import java.util.Set;

public record PokemonPool(String name, Set<PokemonEntry> pokemon, Set<WeightedCommandEntry> commands, boolean singlePool, int pokemonWeight, int commandWeight) {

    public PokemonPool(String name, Set<PokemonEntry> pokemon, Set<WeightedCommandEntry> commands) {
        this(name, pokemon, commands, false, 1, 1);
    }
}
