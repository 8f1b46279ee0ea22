/*
 * Registers three client chat commands that snapshot and restore game options. The "saveoptions"
 * command copies options.txt through SettingSwapperConfig and stores one string per key binding in
 * SettingSwapperKeyConfig.CONFIG.keys. The two load commands call loadOptions, which reads the
 * copied file into a map and assigns each value to the matching option object on mc.field_1690.
 * Resource packs are restored only when the flag is true, and key bindings only when keys were
 * saved. State is shared through the static client instance, the copy path held by
 * SettingSwapperConfig and the saved keys array.
 */
package com.lanrimex.settingswapper;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3283;
import net.minecraft.class_3675;

// This class will not load on dedicated servers. Accessing client side code from here is safe.
public class SettingSwapperClient implements ClientModInitializer {

    /**
     * Fetched once when the class initializes and then shared by the command handlers and
     * loadOptions.
     */
    private static final class_310 mc = class_310.method_1551();

    @Override
    public void onInitializeClient() {
        // Both configs load before the commands exist, so a load command can use the path and keys
        // saved in an earlier session.
        SettingSwapperConfig.load();
        SettingSwapperKeyConfig.load();
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
                dispatcher.register(ClientCommandManager.literal("saveoptions")
                        .executes(ctx -> {
                            // The copy runs first because it sets the copy path that save then
                            // writes; if options.txt is missing, the previously loaded path is
                            // written again unchanged.
                            SettingSwapperConfig.copyOptionsFile();
                            SettingSwapperConfig.save();

                            // The array is sized and indexed like field_1839, and loadOptions
                            // depends on that when it restores keys by position.
                            String[] tempKeys = new String[mc.field_1690.field_1839.length];
                            for (int x = 0; x < mc.field_1690.field_1839.length; x++) {
                                class_304 keyBinding = mc.field_1690.field_1839[x];
                                tempKeys[x] = keyBinding.method_1428();
                            }
                            // The in-memory keys are replaced before SettingSwapperKeyConfig.save
                            // persists them.
                            SettingSwapperKeyConfig.CONFIG.keys = tempKeys;

                            mc.field_1724.method_7353(class_2561.method_43470("Options saved"), false);

                            // Save keybind data
                            SettingSwapperKeyConfig.save();
                            // Returning 1 reports success to the command dispatcher.
                            return 1;
                        })));

        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
                dispatcher.register(ClientCommandManager.literal("loadoptions")
                        .executes(ctx -> {
                            loadOptions(true);
                            mc.field_1724.method_7353(class_2561.method_43470("Options loaded"), false);
                            return 1;
                        })));
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
                dispatcher.register(ClientCommandManager.literal("loadoptionsnoresource")
                        .executes(ctx -> {
                            // Passing false skips the resourcePacks entry and leaves the current
                            // packs as they are.
                            loadOptions(false);
                            mc.field_1724.method_7353(class_2561.method_43470("Options loaded without resource packs"), false);
                            return 1;
                        })));
    }

    /**
     * Expects a bracketed, quoted list. A string shorter than two characters makes substring
     * throw. Example: ["vanilla","file/x.zip"] becomes "vanilla","file/x.zip", then
     * vanilla,file/x.zip, and finally the list [vanilla, file/x.zip].
     */
    public static ArrayList<String> convertToList(String input) {
        // Remove the square brackets and double quotes, then split the string by comma
        input = input.substring(1);
        // The last character, the closing bracket, is dropped whatever it is.
        input = input.substring(0, input.length() - 1);
        input = input.replace("\"","");
        String[] parts;
        if (input.isEmpty()) {
            // Empty input yields no entries
            parts = new String[]{};
        } else {
            // Parts are not trimmed, so "a, b" yields "a" and " b", and a comma inside a name
            // splits it.
            parts = input.split(",");
        }

        // Collect the parts into a list
        return new ArrayList<>(Arrays.asList(parts));
    }

    /**
     * Passes the list to the manager returned by method_1520, calls method_1521 on the client, and
     * then refills field_1887 in place with the same names.
     */
    public static void setResourcePacks(ArrayList<String> list) {
        class_3283 rpm = class_310.method_1551().method_1520();
        rpm.method_14447(list);
        class_310.method_1551().method_1521();
        mc.field_1690.field_1887.clear();
        mc.field_1690.field_1887.addAll(list);
    }

    /**
     * Every lookup has a default, so a missing key falls back to it. A value that is present but
     * malformed makes parseInt or parseDouble throw, and any options after it are not applied.
     */
    public static void loadOptions(boolean changeResourcePacks) {
        Path copy = SettingSwapperConfig.getCopyPath();
        Map<String, String> options = OptionsParser.loadOptions(copy);

        // The stored value is scaled to an integer: 0.5 gives 0.5*40+70 = 90, and a missing key
        // gives 1.0*40+70 = 110. The cast truncates fractions.
        mc.field_1690.method_41808().method_41748((int) (Double.parseDouble(options.getOrDefault("fov", "1.0")) * 40 + 70));
        mc.field_1690.method_42454().method_41748(Double.parseDouble(options.getOrDefault("fovEffectScale", "1.0")));
        mc.field_1690.method_42472().method_41748(Double.parseDouble(options.getOrDefault("darknessEffectScale", "1.0")));
        mc.field_1690.method_48580().method_41748(Double.parseDouble(options.getOrDefault("glintSpeed", "1.0")));
        mc.field_1690.method_48581().method_41748(Double.parseDouble(options.getOrDefault("glintStrength", "1.0")));
        // Integer options default to "1", and a stored value such as "2.0" would make parseInt
        // throw.
        mc.field_1690.method_42474().method_41748(Integer.parseInt(options.getOrDefault("guiScale", "1")));
        mc.field_1690.method_42524().method_41748(Integer.parseInt(options.getOrDefault("maxFps", "1")));
        mc.field_1690.method_42510().method_41748(Integer.parseInt(options.getOrDefault("simulationDistance", "1")));
        mc.field_1690.method_42453().method_41748(Double.parseDouble(options.getOrDefault("screenEffectScale", "1.0")));

        // Only the exact text "true" enables a toggle, so a missing key (default "1.0") or any
        // other text sets it to false.
        mc.field_1690.method_42423().method_41748(options.getOrDefault("autoJump", "1.0").equals("true"));
        mc.field_1690.method_61967().method_41748(options.getOrDefault("rotateWithMinecart", "1.0").equals("true"));
        mc.field_1690.method_42443().method_41748(options.getOrDefault("showSubtitles", "1.0").equals("true"));
        mc.field_1690.method_42448().method_41748(options.getOrDefault("bobView", "1.0").equals("true"));
        mc.field_1690.method_42449().method_41748(options.getOrDefault("toggleCrouch", "1.0").equals("true"));
        mc.field_1690.method_42450().method_41748(options.getOrDefault("toggleSprint", "1.0").equals("true"));

        // These double options are assigned exactly as stored, with no scaling.
        mc.field_1690.method_42495().method_41748(Double.parseDouble(options.getOrDefault("mouseSensitivity", "1.0")));
        mc.field_1690.method_42550().method_41748(Double.parseDouble(options.getOrDefault("textBackgroundOpacity", "1.0")));
        mc.field_1690.method_41803().method_41748(Double.parseDouble(options.getOrDefault("chatHeightFocused", "1.0")));
        mc.field_1690.method_41801().method_41748(Double.parseDouble(options.getOrDefault("chatHeightUnfocused", "1.0")));
        mc.field_1690.method_42554().method_41748(Double.parseDouble(options.getOrDefault("chatScale", "1.0")));
        mc.field_1690.method_42556().method_41748(Double.parseDouble(options.getOrDefault("chatWidth", "1.0")));
        mc.field_1690.method_42542().method_41748(Double.parseDouble(options.getOrDefault("chatOpacity", "1.0")));
        mc.field_1690.method_42546().method_41748(Double.parseDouble(options.getOrDefault("chatLineSpacing", "1.0")));
        mc.field_1690.method_42561().method_41748(Double.parseDouble(options.getOrDefault("chatDelay", "1.0")));

        if (changeResourcePacks) {
            // A missing resourcePacks key gives "[]", then an empty list, which clears the packs.
            setResourcePacks(convertToList(options.getOrDefault("resourcePacks", "[]")));
        }

        // Assumes the saved keys array matches field_1839 in order and is at least as long; a
        // shorter one throws. With no keys saved, the keys stay as they are.
        for (int x = 0; SettingSwapperKeyConfig.CONFIG.keys != null && x < mc.field_1690.field_1839.length; x++) {
            class_304 keyBinding = mc.field_1690.field_1839[x];
            // Each saved string is converted back through method_15981 and assigned to the binding
            // at the same index.
            keyBinding.method_1422(class_3675.method_15981(SettingSwapperKeyConfig.CONFIG.keys[x]));
        }
        // Both calls run only after every option and key above has been assigned.
        mc.field_1690.method_1640();
        mc.field_1690.method_1636();
    }
}
