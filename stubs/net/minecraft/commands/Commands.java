// Stand-in for Minecraft's Commands: keeps each command line instead of running it.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

public class Commands {
    public record Ran(CommandSourceStack source, String command) {}
    public final List<Ran> ran = new ArrayList<>();

    public void m_230957_(CommandSourceStack source, String command) { ran.add(new Ran(source, command)); }
}
