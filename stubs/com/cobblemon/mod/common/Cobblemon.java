// Stand-in for Cobblemon's main object: also its storage of parties.
package com.cobblemon.mod.common;

import com.cobblemon.mod.common.api.storage.party.PartyStore;
import net.minecraft.server.level.ServerPlayer;

import java.util.HashMap;
import java.util.Map;

public class Cobblemon {
    public static final Cobblemon INSTANCE = new Cobblemon();
    /**
     * Parties live only in memory here, never saved, one per player object.
     */
    private final Map<ServerPlayer, PartyStore> parties = new HashMap<>();

    public Cobblemon getStorage() { return this; }
    public PartyStore getParty(ServerPlayer player) { return parties.computeIfAbsent(player, p -> new PartyStore()); }
}
