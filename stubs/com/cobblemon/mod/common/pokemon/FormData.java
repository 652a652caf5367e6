// Stand-in for Cobblemon's FormData.
package com.cobblemon.mod.common.pokemon;

public record FormData(String getName) {}
