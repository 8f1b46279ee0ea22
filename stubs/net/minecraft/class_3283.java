// Stand-in for Minecraft's resource pack manager; not the real game.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class class_3283 {
    private final List<String> enabled = new ArrayList<>();

    public void method_14447(Collection<String> names) {
        enabled.clear();
        enabled.addAll(names);
    }
}
