// Stand-in for Cobblemon's PokemonSpecies: the species put in, by name.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.pokemon.Species;

import java.util.HashMap;
import java.util.Map;

public class PokemonSpecies {
    public static final PokemonSpecies INSTANCE = new PokemonSpecies();
    private final Map<String, Species> species = new HashMap<>();

    public void register(Species species) { this.species.put(species.getName(), species); }
    public Species getByName(String name) { return species.get(name); }
}
