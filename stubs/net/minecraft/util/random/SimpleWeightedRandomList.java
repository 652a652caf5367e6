// Stand-in for Minecraft's SimpleWeightedRandomList.
package net.minecraft.util.random;

import net.minecraft.util.RandomSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class SimpleWeightedRandomList<E> {
    private final List<Map.Entry<E, Integer>> entries = new ArrayList<>();

    public static <E> Builder<E> m_146263_() { return new Builder<>(); }
    public boolean m_146337_() { return entries.isEmpty(); }

    public Optional<E> m_216820_(RandomSource random) {
        int total = entries.stream().mapToInt(Map.Entry::getValue).sum();
        int pick = total > 0 ? random.m_188503_(total) : 0;
        for(Map.Entry<E, Integer> entry : entries) {
            if((pick -= entry.getValue()) < 0) {
                return Optional.of(entry.getKey());
            }
        }
        return Optional.empty();
    }

    public static class Builder<E> {
        private final SimpleWeightedRandomList<E> list = new SimpleWeightedRandomList<>();

        public Builder<E> m_146271_(E entry, int weight) { list.entries.add(Map.entry(entry, weight)); return this; }
        /**
         * Returns the builder's own list, so later adds change it; Minecraft's build makes a new
         * list.
         */
        public SimpleWeightedRandomList<E> m_146270_() { return list; }
    }
}
