// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import java.util.HashMap;
import java.util.Map;

public class ForgeRegistries {
    /**
     * Plain mutable map, not IForgeRegistry.
     */
    public static final Map<ResourceLocation, Item> ITEMS = new HashMap<>();
}
