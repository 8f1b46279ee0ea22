/*
 * Stores one shared Config as JSON through Gson; save and load print I/O errors rather than throw
 * them.
 */
package com.lanrimex.settingswapper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Keeps the saved key names in settingSwapperKeys.json.
 */
public class SettingSwapperKeyConfig {
    /**
     * Resolved when the class is first used, so the Fabric loader must exist before then.
     */
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("settingSwapperKeys.json");
    public static Config CONFIG = new Config();

    public static void save() {
        try {
            Files.writeString(CONFIG_PATH, new Gson().toJson(CONFIG));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void load() {
        if (Files.exists(CONFIG_PATH)) {
            try {
                // A new object replaces CONFIG, so references taken earlier keep the old one.
                CONFIG = new Gson().fromJson(Files.readString(CONFIG_PATH), Config.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
