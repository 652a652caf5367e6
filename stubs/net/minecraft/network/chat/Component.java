// Stand-in for Minecraft's Component: no language is loaded, so a key shows as itself.
package net.minecraft.network.chat;

public record Component(String getString) {
    public static Component m_237113_(String text) { return new Component(text); }
    public static Component m_237110_(String key, Object... args) { return new Component(key.formatted(args)); }
    @Override public String toString() { return getString; }
}
