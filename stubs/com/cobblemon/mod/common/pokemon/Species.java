// Stand-in for Cobblemon's Species: the first form is the default.
package com.cobblemon.mod.common.pokemon;

import java.util.List;
import java.util.stream.Stream;

public record Species(String getName, List<FormData> getForms) {
    public Species(String name, String... forms) { this(name, Stream.of(forms).map(FormData::new).toList()); }
    public Pokemon create(int level) { return new Pokemon(this, getForms.get(0), level); }
}
