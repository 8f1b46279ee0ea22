// Stand-in for Minecraft's SimpleOption; not the real game.
package net.minecraft;

import java.util.function.Consumer;

public class class_7172<T> {
    private final Consumer<T> setter;

    class_7172(Consumer<T> setter) {
        this.setter = setter;
    }

    public void method_41748(T value) {
        setter.accept(value);
    }
}
