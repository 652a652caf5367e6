/*
 * One Pokémon a pool can give, with its level range, optional form and shiny chance; the shorter
 * constructor sets the chance to 0.
 */
package com.blamejared.cobblemongo.api.mock;

import javax.annotation.Nullable;

public record PokemonEntry(String name, int min, int max, boolean exactLevel, @Nullable String form, double shinyChance) {

    public PokemonEntry(String name, int min, int max, boolean exactLevel, @Nullable String form) {
        this(name, min, max, exactLevel, form, 0);
    }
}
