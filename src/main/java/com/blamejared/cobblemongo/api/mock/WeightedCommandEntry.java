/*
 * Command lines that run together when the entry's weight picks it.
 */
package com.blamejared.cobblemongo.api.mock;

import java.util.List;

public record WeightedCommandEntry(List<String> commands, int weight) {
}
