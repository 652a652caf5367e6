package com.blamejared.cobblemongo;

import com.blamejared.cobblemongo.api.CobblemonGoAPI;
import com.blamejared.cobblemongo.item.EggItem;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

// Plays the game's part: starts the mod as Forge does, with a seeded level, a player and its client.
class Game {

    final MinecraftServer server = new MinecraftServer();
    final Level level = new Level(false, server, 42);
    final ServerPlayer player = new ServerPlayer();
    final Player clientPlayer = new Player();

    Game() {
        new CobblemonGo();
        Minecraft.m_91087_().f_91074_ = clientPlayer;
    }

    // Starts with no config but the eggs and pools files given (null for the default).
    static Game fresh(String eggs, String pokemonPools) throws IOException {
        for(Path file : List.of(Constants.CONFIG_EGGS, Constants.CONFIG_POKEMON_POOLS, Constants.CONFIG_POKESTOP_POOLS, Constants.CONFIG_POKESTOP, Constants.CONFIG_FOLDER, Constants.CONFIG_FOLDER.getParent())) {
            Files.deleteIfExists(file);
        }
        Files.createDirectories(Constants.CONFIG_FOLDER);
        if(eggs != null) {
            Files.writeString(Constants.CONFIG_EGGS, eggs);
        }
        if(pokemonPools != null) {
            Files.writeString(Constants.CONFIG_POKEMON_POOLS, pokemonPools);
        }
        return new Game();
    }

    // A tick after the player has moved: the game remembers X and Z, then ticks the stack in slot 0.
    void walk(ItemStack stack, double dx, double dy, double dz) {
        var position = player.m_20182_();
        player.setPos(position.f_82479_ + dx, position.f_82480_ + dy, position.f_82481_ + dz);
        player.f_19790_ = player.m_20182_().f_82479_;
        player.f_19792_ = player.m_20182_().f_82481_;
        stack.m_41720_().m_6883_(stack, level, player, 0, true);
    }

    ItemStack hatch(String egg) {
        ItemStack stack = EggItem.makeStack(CobblemonGoAPI.INSTANCE.getEgg(egg).orElseThrow());
        stack.m_41783_().m_128379_(Constants.rs("hatching"), true);
        return use(stack);
    }

    // Uses the stack from the main hand (slot 0).
    ItemStack use(ItemStack stack) {
        player.m_150109_().m_6836_(0, stack);
        stack.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        return stack;
    }

    int hatched() {
        return player.getPersistentData().m_128469_("PlayerPersisted").m_128451_(Constants.rs("hatched"));
    }
}
