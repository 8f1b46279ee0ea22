// Stand-in for Minecraft's game client; not the real game.
package net.minecraft;

import java.nio.file.Path;

public class class_310 {
    private static class_310 instance;
    public final class_315 field_1690;
    public class_746 field_1724;
    private final class_3283 resourcePackManager = new class_3283();

    public class_310(Path gameDir) {
        field_1690 = new class_315(gameDir);
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_3283 method_1520() {
        return resourcePackManager;
    }

    /**
     * Empty here; the game's version reloads resource packs.
     */
    public void method_1521() {
    }
}
