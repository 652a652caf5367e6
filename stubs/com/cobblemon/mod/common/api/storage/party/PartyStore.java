// Stand-in for Cobblemon's PartyStore.
package com.cobblemon.mod.common.api.storage.party;

import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.ArrayList;

/**
 * No six-slot limit here, unlike Cobblemon's party.
 */
public class PartyStore extends ArrayList<Pokemon> {}
