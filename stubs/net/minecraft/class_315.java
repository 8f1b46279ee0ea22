// Stand-in for Minecraft's game options; not the real game.
package net.minecraft;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

public class class_315 {
    /**
     * Holds three bindings; the game's array lists every key binding.
     */
    public final class_304[] field_1839 = {
            new class_304("key.attack", "key.mouse.left"),
            new class_304("key.forward", "key.keyboard.w"),
            new class_304("key.jump", "key.keyboard.space")};
    public final List<String> field_1887 = new ArrayList<>();
    private final Map<String, String> values = new LinkedHashMap<>();
    private final Path file;

    class_315(Path gameDir) {
        file = gameDir.resolve("options.txt");
        method_1636();
    }

    /**
     * Stores any value as text, whereas the game's options validate each value first.
     */
    private <T> class_7172<T> option(String name) {
        return new class_7172<>(value -> values.put(name, String.valueOf(value)));
    }

    public class_7172<Integer> method_41808() {
        return new class_7172<>(fov -> values.put("fov", String.valueOf((fov - 70) / 40.0)));
    }

    public class_7172<Double> method_42454() { return option("fovEffectScale"); }
    public class_7172<Double> method_42472() { return option("darknessEffectScale"); }
    public class_7172<Double> method_48580() { return option("glintSpeed"); }
    public class_7172<Double> method_48581() { return option("glintStrength"); }
    public class_7172<Integer> method_42474() { return option("guiScale"); }
    public class_7172<Integer> method_42524() { return option("maxFps"); }
    public class_7172<Integer> method_42510() { return option("simulationDistance"); }
    public class_7172<Double> method_42453() { return option("screenEffectScale"); }
    public class_7172<Boolean> method_42423() { return option("autoJump"); }
    public class_7172<Boolean> method_61967() { return option("rotateWithMinecart"); }
    public class_7172<Boolean> method_42443() { return option("showSubtitles"); }
    public class_7172<Boolean> method_42448() { return option("bobView"); }
    public class_7172<Boolean> method_42449() { return option("toggleCrouch"); }
    public class_7172<Boolean> method_42450() { return option("toggleSprint"); }
    public class_7172<Double> method_42495() { return option("mouseSensitivity"); }
    public class_7172<Double> method_42550() { return option("textBackgroundOpacity"); }
    public class_7172<Double> method_41803() { return option("chatHeightFocused"); }
    public class_7172<Double> method_41801() { return option("chatHeightUnfocused"); }
    public class_7172<Double> method_42554() { return option("chatScale"); }
    public class_7172<Double> method_42556() { return option("chatWidth"); }
    public class_7172<Double> method_42542() { return option("chatOpacity"); }
    public class_7172<Double> method_42546() { return option("chatLineSpacing"); }
    public class_7172<Double> method_42561() { return option("chatDelay"); }

    public void method_1640() {
        values.put("resourcePacks", new Gson().toJson(field_1887));
        for (class_304 key : field_1839) {
            values.put("key_" + key.name, key.method_1428());
        }
        try {
            // Writes only names read or set so far, plus packs and keys, whereas the game writes
            // every option it has.
            Files.write(file, values.entrySet().stream().map(option -> option.getKey() + ":" + option.getValue()).toList());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void method_1636() {
        if (!Files.exists(file)) {
            return;
        }
        try {
            for (String line : Files.readAllLines(file)) {
                String[] option = line.split(":", 2);
                if (option.length == 2) {
                    values.put(option[0], option[1]);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        field_1887.clear();
        field_1887.addAll(List.of(new Gson().fromJson(values.getOrDefault("resourcePacks", "[]"), String[].class)));
        for (class_304 key : field_1839) {
            key.method_1422(class_3675.method_15981(values.getOrDefault("key_" + key.name, key.method_1428())));
        }
    }
}
