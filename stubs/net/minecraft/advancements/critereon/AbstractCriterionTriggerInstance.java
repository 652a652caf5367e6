// Stand-in for Minecraft's AbstractCriterionTriggerInstance.
package net.minecraft.advancements.critereon;

import net.minecraft.resources.ResourceLocation;

public abstract class AbstractCriterionTriggerInstance {
    /**
     * Stores neither argument, unlike Minecraft.
     */
    public AbstractCriterionTriggerInstance(ResourceLocation trigger, ContextAwarePredicate player) {}
}
