// Stand-in for Minecraft's CriteriaTriggers.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.resources.ResourceLocation;

import java.util.HashMap;
import java.util.Map;

public class CriteriaTriggers {
    public static final Map<ResourceLocation, SimpleCriterionTrigger<?>> TRIGGERS = new HashMap<>();

    public static <T extends SimpleCriterionTrigger<?>> T m_10595_(T trigger) {
        // Overwrites a duplicate id; Minecraft throws IllegalArgumentException.
        TRIGGERS.put(trigger.m_7295_(), trigger);
        return trigger;
    }
}
