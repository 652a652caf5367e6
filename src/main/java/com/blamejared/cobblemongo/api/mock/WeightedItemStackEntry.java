/*
 * An item id, stack count, optional NBT text and pick weight.
 */
package com.blamejared.cobblemongo.api.mock;

import javax.annotation.Nullable;

public record WeightedItemStackEntry(String item, int count, @Nullable String nbt, int weight) {
}
