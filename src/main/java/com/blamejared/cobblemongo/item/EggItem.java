/*
 * Implements the egg item. A stack carries an NBT tag whose key names an egg in the CobblemonGoAPI
 * registry. While a server player carries it, each tick adds the distance moved since the last
 * tick, and the tag is flagged as hatching once the egg's distance is reached. Using a hatching
 * egg on the server picks one of the egg's pools at random. It then grants a Pokemon, runs
 * weighted commands, or both, increments a persistent hatch counter, fires the hatch advancement
 * trigger and consumes the egg. makeStack builds new eggs, and the tooltip and display name read
 * the same tag and registry entry.
 */
package com.blamejared.cobblemongo.item;

import com.blamejared.cobblemongo.CobblemonGo;
import com.blamejared.cobblemongo.Constants;
import com.blamejared.cobblemongo.advancement.trigger.HatchEggTrigger;
import com.blamejared.cobblemongo.api.CobblemonGoAPI;
import com.blamejared.cobblemongo.api.mock.Egg;
import com.blamejared.cobblemongo.api.mock.PokemonEntry;
import com.blamejared.cobblemongo.api.mock.PokemonPool;
import com.blamejared.cobblemongo.api.mock.WeightedCommandEntry;
import com.blamejared.cobblemongo.network.MessageEggSync;
import com.blamejared.cobblemongo.network.PacketHandler;
import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.api.storage.party.PartyStore;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;

public class EggItem extends Item {
    
    public EggItem() {
        // Each stack holds a single egg, so every egg item keeps its own walked distance and
        // hatching flag.
        super(new Item.Properties().m_41487_(1));
    }
    
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(final Level level, final Player playerIn, final InteractionHand hand) {
        // Hatching happens only on the server and only for a stack whose tag has the hatching flag
        // set; every other case returns the stack unchanged with a pass result.
        ItemStack stack = playerIn.m_21120_(hand);
        CompoundTag tag = stack.m_41783_();
        if(!level.f_46443_) {
            if(tag != null && tag.m_128471_(Constants.rs("hatching"))) {
                if(playerIn instanceof ServerPlayer player) {
                    
                    String key = tag.m_128461_(Constants.rs("key"));
                    Optional<Egg> foundEgg = CobblemonGoAPI.INSTANCE.getEgg(key);
                    if(foundEgg.isPresent()) {
                        Egg egg = foundEgg.get();
                        Set<PokemonPool> pools = egg.resolvePools();
                        // If none of the egg's pool names resolve, the player is told the
                        // configured names and the egg is kept, so a broken config does not use up
                        // eggs.
                        if(pools.isEmpty()) {
                            player.m_213846_(Component.m_237113_("Egg('%s') has an invalid pool(s)! Pools: %s".formatted(
                                    egg.name(),
                                    String.join(
                                            ", ",
                                            egg
                                                    .pools()
                                                    .stream()
                                                    .map(s -> "'" + s + "'")
                                                    .collect(Collectors.toSet())

                                    )
                            )));
                            return InteractionResultHolder.m_19098_(stack);
                        }
                        
                        // Picks uniformly from the unordered set by skipping a random count below
                        // its size (for three pools, 0 to 2) and taking the next element.
                        Optional<PokemonPool> foundPool = pools.stream().skip(level.f_46441_.m_188503_(pools.size())).findFirst();
                        if(foundPool.isPresent()) {
                            PokemonPool pool = foundPool.get();
                            
                            boolean givePokemon = true;
                            boolean giveCommand = true;
                            
                            // A single pool gives either a Pokemon or commands, chosen by weight
                            if(pool.singlePool()) {
                                SimpleWeightedRandomList.Builder<String> weightedPools = SimpleWeightedRandomList.m_146263_();
                                weightedPools.m_146271_("pokemon", pool.pokemonWeight());
                                weightedPools.m_146271_("commands", pool.commandWeight());
                                
                                SimpleWeightedRandomList<String> list = weightedPools.m_146270_();
                                // For example, with a Pokemon weight of 5 and a command weight of
                                // 1, about five rolls in six clear giveCommand; the others clear
                                // givePokemon.
                                switch(list.m_216820_(level.f_46441_).orElseThrow()) {
                                    case "pokemon" -> giveCommand = false;
                                    case "commands" -> givePokemon = false;
                                }
                            }
                            
                            // This check runs after the single-pool roll, so an empty pool is
                            // reported and the egg kept whichever side was rolled.
                            if((pool.pokemon() == null || pool.pokemon().isEmpty()) && (pool.commands() == null || pool.commands().isEmpty())) {
                                player.m_213846_(Component.m_237113_("Pool('%s') has no Pokemon or Commands!".formatted(pool.name())));
                                return InteractionResultHolder.m_19098_(stack);
                            }
                            
                            
                            // Outside single-pool mode both flags stay true, so a pool with both
                            // Pokemon and commands grants a Pokemon and also runs a command entry.
                            if(givePokemon && pool.pokemon() != null && !pool.pokemon().isEmpty()) {
                                Optional<PokemonEntry> foundPokemon = pool.pokemon()
                                        .stream()
                                        .skip(level.f_46441_.m_188503_(pool.pokemon().size()))
                                        .findFirst();
                                if(foundPokemon.isPresent()) {
                                    PokemonEntry pokemonEntry = foundPokemon.get();
                                    
                                    Species species = PokemonSpecies.INSTANCE.getByName(pokemonEntry.name());
                                    if(species == null) {
                                        // An unknown species name throws instead of messaging the
                                        // player, so neither the hatch counter nor the stack
                                        // changes.
                                        throw new IllegalArgumentException("Invalid name: " + pokemonEntry.name());
                                    }
                                    
                                    // Without exactLevel, the level is min plus a random offset
                                    // below max - min; for example, min 1 and max 50 give levels 1
                                    // to 49. With exactLevel, only min is used.
                                    int pokemonLevel = pokemonEntry.exactLevel() ? pokemonEntry.min() : level.f_46441_.m_188503_(pokemonEntry.max() - pokemonEntry.min()) + pokemonEntry.min();
                                    
                                    Pokemon mon = species.create(pokemonLevel);
                                    if(pokemonEntry.form() != null) {
                                        // A form name that matches none of the species' forms,
                                        // compared ignoring case, leaves the default form in
                                        // place.
                                        species.getForms().stream().filter(formData -> formData.getName().equalsIgnoreCase(pokemonEntry.form())).findAny().ifPresent(mon::setForm);
                                    }
                                    // shinyChance is compared with a uniform double in [0, 1), so
                                    // a value of 0.1 makes about one hatch in ten shiny.
                                    if(level.f_46441_.m_188500_() < pokemonEntry.shinyChance()) {
                                        mon.setShiny(true);
                                    }
                                    
                                    mon.setLevel(pokemonLevel);
                                    
                                    PartyStore party = Cobblemon.INSTANCE.getStorage().getParty(player);
                                    
                                    player.m_213846_(Component.m_237110_("You just hatched a level %s %s from an egg!", pokemonLevel, mon.getDisplayName()));
                                    party.add(mon);
                                }
                            }
                            
                            if(giveCommand && pool.commands() != null) {
                                SimpleWeightedRandomList.Builder<WeightedCommandEntry> builder = SimpleWeightedRandomList.m_146263_();
                                // Each entry is weighted by its own weight, and every string in
                                // the single chosen entry is run in order.
                                pool.commands().forEach(weightedCommandEntry -> builder.m_146271_(weightedCommandEntry, weightedCommandEntry.weight()));
                                
                                SimpleWeightedRandomList<WeightedCommandEntry> commands = builder.m_146270_();
                                // A pool with an empty command set produces an empty list, and
                                // command execution is skipped.
                                if(!commands.m_146337_()) {
                                    WeightedCommandEntry commandEntry = commands.m_216820_(level.f_46441_).orElseThrow();
                                    
                                    MinecraftServer server = level.m_7654_();
                                    if(server != null) {
                                        // The command source is built from the server's source and
                                        // tied to the player and the player's position, so
                                        // selectors such as @p are evaluated around the hatcher.
                                        CommandSourceStack commandSource = server.m_129893_()
                                                .m_81324_()
                                                .m_81329_(player)
                                                .m_81348_(player.m_20182_());
                                        
                                        for(String command : commandEntry.commands()) {
                                            server.m_129892_().m_230957_(commandSource, command);
                                        }
                                    }
                                    
                                }
                            }
                        }
                    }
                    
                    // Reached for every hatching egg used by a server player, including one whose
                    // key no longer resolves. The counter starts at 0 when absent, is incremented,
                    // and is written back.
                    CompoundTag compound = player.getPersistentData().m_128469_("PlayerPersisted");
                    int hatchedAmount = compound.m_128441_(Constants.rs("hatched")) ? compound.m_128451_(Constants.rs("hatched")) : 0;
                    hatchedAmount++;
                    
                    compound.m_128405_(Constants.rs("hatched"), hatchedAmount);
                    player.getPersistentData().m_128365_("PlayerPersisted", compound);
                    
                    // The trigger receives the running total rather than 1, so advancements can
                    // test how many eggs have been hatched.
                    HatchEggTrigger.INSTANCE.trigger(player, hatchedAmount);
                    
                    // Removing the single item empties the slot.
                    stack.m_41774_(1);
                }
                return InteractionResultHolder.m_19092_(stack, level.m_5776_());
            }
        }
        // Client calls and eggs that are not hatching pass and leave the stack untouched.
        return InteractionResultHolder.m_19098_(stack);
    }
    
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, world, tooltip, flag);
        
        CompoundTag tag = stack.m_41783_();
        if(tag != null) {
            
            Optional<Egg> foundEgg = CobblemonGoAPI.INSTANCE.getEgg(tag.m_128461_(Constants.rs("key")));
            // Walked distance is floored to two decimals before the target is appended; for
            // example, 12.3456 with a target of 2000 shows "12.34m/2000.0m" if distance is a
            // double, or "12.34m/2000m" if it is an int.
            foundEgg.ifPresent(egg -> tooltip.add(Component.m_237113_(Math.floor(tag.m_128459_(Constants.rs("distance")) * 100) / 100 + "m/" + egg.distance() + "m")));
        }
    }
    
    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean selected) {
        CompoundTag tag = stack.m_41783_();
        boolean update = false;
        
        if(world.f_46443_) {
            return;
        }
        
        // Stacks without a tag are ignored and never start counting distance.
        if(tag == null) {
            return;
        }
        
        if(entity instanceof ServerPlayer player) {
            // The first counted tick records the start position, so distance is measured from
            // where the egg was first carried rather than from zero coordinates.
            if(!tag.m_128471_(Constants.rs("initialized"))) {
                tag.m_128379_(Constants.rs("initialized"), true);
                tag.m_128347_(Constants.rs("posX"), entity.m_20182_().f_82479_);
                tag.m_128347_(Constants.rs("posY"), entity.m_20182_().f_82480_);
                tag.m_128347_(Constants.rs("posZ"), entity.m_20182_().f_82481_);
                tag.m_128379_(Constants.rs("hatching"), false);
            }
            
            // Once hatching is set, distance stops accumulating until the egg is used.
            if(tag.m_128471_(Constants.rs("hatching"))) {
                return;
            }
            
            double posX = tag.m_128459_(Constants.rs("posX"));
            double posY = tag.m_128459_(Constants.rs("posY"));
            double posZ = tag.m_128459_(Constants.rs("posZ"));
            // An unknown key yields -1, so the first counted movement sets the hatching flag.
            double totalDistance = CobblemonGoAPI.INSTANCE
                    .getEgg(tag.m_128461_(Constants.rs("key")))
                    .map(Egg::distance)
                    .orElse(-1);
            
            // Distance is added only when the stored X or Z differs from entity.f_19790_ or
            // entity.f_19792_; a change in Y alone adds nothing.
            if(posX != entity.f_19790_ || posZ != entity.f_19792_) {
                double distance = tag.m_128459_(Constants.rs("distance"));
                // Clamp per-tick movement so teleports don't count as walking
                distance += Mth.m_14008_(Math.sqrt(entity.m_20275_(posX, posY, posZ)), 0, 50);
                
                tag.m_128347_(Constants.rs("distance"), distance);
                if(distance >= totalDistance) {
                    tag.m_128379_(Constants.rs("hatching"), true);
                    
                    update = true;
                }
            }
            // The position is saved on every tick, moving or not, so the next tick measures only
            // that tick's step.
            tag.m_128347_(Constants.rs("posX"), entity.m_20182_().f_82479_);
            tag.m_128347_(Constants.rs("posY"), entity.m_20182_().f_82480_);
            tag.m_128347_(Constants.rs("posZ"), entity.m_20182_().f_82481_);
            
            // The sync packet is sent only on the tick hatching turns on, and it carries the slot
            // and the whole tag to that player.
            if(update) {
                PacketHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new MessageEggSync(slot, tag));
            }
        }
    }
    
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Only a change of item type replays the re-equip animation, so the NBT updates made each
        // tick do not.
        return oldStack.m_41720_() != newStack.m_41720_();
    }
    
    @Override
    public Component m_7626_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if(tag == null) {
            // A stack without a tag, such as the default stack when no eggs are registered, shows
            // this name.
            return Component.m_237113_("Invalid Egg!");
        }
        
        String eggKey = tag.m_128461_(Constants.rs("key"));
        return Component.m_237113_(CobblemonGoAPI.INSTANCE.getEgg(eggKey).map(Egg::name).orElse("Unknown Egg"));
    }
    
    @Override
    public ItemStack m_7968_() {
        // Which egg comes first depends on the iteration order of the registry map; with no eggs,
        // the stack has no tag.
        Optional<Egg> first = CobblemonGoAPI.INSTANCE.getEggs().values().stream().findFirst();
        
        ItemStack stack = new ItemStack(this);
        if(first.isPresent()) {
            CompoundTag tag = stack.m_41784_();
            tag.m_128359_(Constants.rs("key"), first.get().name());
        }
        return stack;
    }
    
    public static ItemStack makeStack(Egg egg) {
        ItemStack stack = new ItemStack(CobblemonGo.EGG.get());
        
        CompoundTag tag = stack.m_41784_();
        // initialized starts false so that the first inventory tick records the starting position.
        tag.m_128379_(Constants.rs("initialized"), false);
        tag.m_128359_(Constants.rs("key"), egg.name());
        tag.m_128347_(Constants.rs("distance"), 0);
        // The tick logic looks up the target distance from the registry by key rather than reading
        // this stored value.
        tag.m_128347_(Constants.rs("totalDistance"), egg.distance());
        tag.m_128379_(Constants.rs("hatching"), false);
        
        return stack;
    }
    
    public static boolean isHatching(ItemStack stack) {
        // The tag's presence is checked before it is read, so calling this on an untagged egg
        // returns false without adding a tag.
        return stack.m_41720_() == CobblemonGo.EGG.get() && stack.m_41782_() && stack.m_41784_().m_128471_(Constants.rs("hatching"));
    }
}
