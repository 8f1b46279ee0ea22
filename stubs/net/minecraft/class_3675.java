// Stand-in for Minecraft's InputUtil; not the real game.
package net.minecraft;

public class class_3675 {
    public static class_306 method_15981(String name) {
        return new class_306(name);
    }

    public static class class_306 {
        final String name;

        class_306(String name) {
            this.name = name;
        }
    }
}
