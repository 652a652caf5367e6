/*
 * Pokéstop settings: whether it is on, and the bounds on its item count.
 */
package com.blamejared.cobblemongo.api.mock;

public record Pokestop(boolean enabled, int minItems, int maxItems) {
}
