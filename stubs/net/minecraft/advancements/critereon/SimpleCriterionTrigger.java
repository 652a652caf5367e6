// Stand-in for Minecraft's SimpleCriterionTrigger: holds each player's criteria.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class SimpleCriterionTrigger<T extends AbstractCriterionTriggerInstance> {
    private final Map<ServerPlayer, List<T>> listening = new HashMap<>();
    public final List<T> met = new ArrayList<>();

    public abstract ResourceLocation m_7295_();
    protected abstract T m_7214_(JsonObject json, ContextAwarePredicate player, DeserializationContext context);

    // What an advancement does when it lists a criterion of this trigger for the player.
    public T listen(ServerPlayer player, JsonObject json) {
        T criterion = m_7214_(json, new ContextAwarePredicate(), new DeserializationContext());
        listening.computeIfAbsent(player, p -> new ArrayList<>()).add(criterion);
        return criterion;
    }

    protected void m_66234_(ServerPlayer player, Predicate<T> test) {
        // Only the given test is checked here; Minecraft also requires each criterion's player
        // predicate to match before awarding it.
        List<T> listeners = listening.getOrDefault(player, new ArrayList<>());
        List<T> passed = listeners.stream().filter(test).toList();
        listeners.removeAll(passed);
        met.addAll(passed);
    }
}
