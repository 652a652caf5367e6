/*
 * Advancement criterion for hatch counts. Each criterion's JSON becomes an Instance holding its
 * amount, and trigger is called with the player's running total. That call meets every listening
 * criterion whose amount is at most the total. With amount 2, the first hatch (total 1) leaves the
 * criterion unmet and the second hatch meets it.
 */
package com.blamejared.cobblemongo.advancement.trigger;

import com.blamejared.cobblemongo.Constants;
import com.google.gson.JsonObject;
import net.minecraft.advancements.critereon.AbstractCriterionTriggerInstance;
import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/**
 * Met once the player has hatched at least the criterion's amount of eggs.
 */
public class HatchEggTrigger extends SimpleCriterionTrigger<HatchEggTrigger.Instance> {

    /**
     * Criteria in advancement files name this trigger by the id cobblemongo:hatch_egg.
     */
    private static final ResourceLocation ID = new ResourceLocation(Constants.MOD_ID, "hatch_egg");
    public static final HatchEggTrigger INSTANCE = new HatchEggTrigger();

    @Override
    public ResourceLocation m_7295_() {
        return ID;
    }

    @Override
    protected Instance m_7214_(JsonObject json, ContextAwarePredicate player, DeserializationContext context) {
        // A criterion without amount makes json.get return null, and getAsInt then throws.
        return new Instance(player, json.get("amount").getAsInt());
    }

    public void trigger(ServerPlayer player, int hatched) {
        m_66234_(player, instance -> hatched >= instance.amount);
    }

    public static class Instance extends AbstractCriterionTriggerInstance {

        private final int amount;

        public Instance(ContextAwarePredicate player, int amount) {
            super(ID, player);
            this.amount = amount;
        }
    }
}
