/*
 * Copies the game's options.txt into the config directory and records where the copy is. The
 * copy's location is kept in one static string and persisted as a single "file=<path>" line in
 * settingSwapper.txt. load reads that line back, and getCopyPath turns the string into a Path.
 */
package com.lanrimex.settingswapper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import net.fabricmc.loader.api.FabricLoader;

public class SettingSwapperConfig {
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("settingSwapper.txt");
    /**
     * The value stays empty until copyOptionsFile or load sets it.
     */
    private static String copyPath = "";

    public static void copyOptionsFile() {
        Path gameDir = FabricLoader.getInstance().getGameDir();
        Path optionsFile = gameDir.resolve("options.txt");

        if (!Files.exists(optionsFile)) {
            System.out.println("options.txt does not exist!");
            return;
        }
        Path copyFile = FabricLoader.getInstance().getConfigDir().resolve("settingSwapperOptions.txt");
        try {

            // Each save overwrites the previous copy.
            Files.copy(optionsFile, copyFile, StandardCopyOption.REPLACE_EXISTING);
            copyPath = copyFile.toString();
            save();
            System.out.println("Copied options.txt to: " + copyPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void save() {
        try {
            // The whole file is rewritten with one line each time.
            Files.writeString(CONFIG_PATH, "file=" + copyPath + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void load() {
        if (Files.exists(CONFIG_PATH)) {
            try {
                // The trim removes the trailing newline that save writes.
                String line = Files.readString(CONFIG_PATH).trim();
                if (line.startsWith("file=")) {
                    // The 5 skips the "file=" prefix. A line without that prefix leaves copyPath
                    // unchanged.
                    copyPath = line.substring(5);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static Path getCopyPath() {
        return Path.of(copyPath);
    }
}
