/*
 * Forge builds this class when it loads the mod. The constructor connects the item register to the
 * mod event bus, loads the config into CobblemonGoAPI, registers the egg sync message and adds the
 * hatch advancement trigger.
 */
package com.blamejared.cobblemongo;

import com.blamejared.cobblemongo.advancement.trigger.HatchEggTrigger;
import com.blamejared.cobblemongo.config.Config;
import com.blamejared.cobblemongo.item.EggItem;
import com.blamejared.cobblemongo.network.PacketHandler;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(Constants.MOD_ID)
public class CobblemonGo {

    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, Constants.MOD_ID);
    /**
     * EGG holds an item only once the register has fired on the mod bus, so get() belongs after
     * mod construction.
     */
    public static final RegistryObject<Item> EGG = ITEMS.register("egg", EggItem::new);

    public CobblemonGo() {
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
        Config.init();
        PacketHandler.register();
        CriteriaTriggers.m_10595_(HatchEggTrigger.INSTANCE);
    }
}
