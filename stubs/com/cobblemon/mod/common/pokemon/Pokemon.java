// Stand-in for Cobblemon's Pokemon.
package com.cobblemon.mod.common.pokemon;

import net.minecraft.network.chat.Component;

public class Pokemon {
    private final Species species;
    private FormData form;
    private int level;
    private boolean shiny;

    Pokemon(Species species, FormData form, int level) {
        this.species = species;
        this.form = form;
        this.level = level;
    }

    public void setForm(FormData form) { this.form = form; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public void setShiny(boolean shiny) { this.shiny = shiny; }
    /**
     * Raw species name here, not a translated one as in Cobblemon.
     */
    public Component getDisplayName() { return Component.m_237113_(species.getName()); }
    @Override public String toString() { return (shiny ? "shiny " : "") + species.getName() + " (" + form.getName() + ", level " + level + ")"; }
}
