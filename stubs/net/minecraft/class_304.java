// Stand-in for Minecraft's KeyBinding; not the real game.
package net.minecraft;

public class class_304 {
    final String name;
    private class_3675.class_306 key;

    class_304(String name, String keyName) {
        this.name = name;
        key = class_3675.method_15981(keyName);
    }

    public String method_1428() {
        return key.name;
    }

    public void method_1422(class_3675.class_306 key) {
        this.key = key;
    }
}
