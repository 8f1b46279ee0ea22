/*
 * Drives the mod's chat commands through the dispatcher that Main.start returns, with stdout and
 * stderr captured, and checks the printed replies and the files left in target/test-game. The
 * helper run optionally rewrites options.txt and has the game reload it before each command.
 * loadAfterChange uses run to save, change the options and then load. All tests share the game
 * directory, the client and the static config, so each writes the files it needs before acting.
 */
package com.lanrimex.settingswapper;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Starts the mod once, as the start does, and runs its commands. */
class SettingSwapperTest {
    static final Path GAME = Path.of("target/test-game");
    static final Path OPTIONS = GAME.resolve("options.txt");
    static final Path COPY = GAME.resolve("config/settingSwapperOptions.txt");
    /**
     * Options that a load must put back. SAVED adds the pack list separately because
     * loadoptionsnoresource must leave the packs as they are.
     */
    static final String KEPT = "fov:0.5\nguiScale:3\nmaxFps:9\nsimulationDistance:8\nchatScale:0.75\nautoJump:true\nkey_key.jump:key.keyboard.j\n";
    static final String SAVED = KEPT + "resourcePacks:[\"vanilla\",\"file/x.zip\"]\n";
    /**
     * Gathers stdout and, through the redirect in start, stderr too, so printed stack traces end
     * up in the returned text.
     */
    static final ByteArrayOutputStream PRINTED = new ByteArrayOutputStream();
    static CommandDispatcher<FabricClientCommandSource> dispatcher;
    static String startLog;

    @BeforeAll
    static void start() throws Exception {
        System.setOut(new PrintStream(PRINTED, true));
        System.setErr(System.out);
        dispatcher = Main.start(GAME);
        // Kept before run first resets the buffer, so the startup output stays checkable.
        startLog = PRINTED.toString();
    }

    /** Has the game load the options, if any, and runs the command. */
    static String run(String options, String command) throws Exception {
        if (options != null) {
            Files.writeString(OPTIONS, options);
            // Reloads the file into the stub options. Names the file lacks keep their earlier
            // values, because the stub never clears its map.
            class_310.method_1551().field_1690.method_1636();
        }
        PRINTED.reset();
        dispatcher.execute(command, new FabricClientCommandSource());
        return PRINTED.toString();
    }

    @Test
    void startRunsTheEntrypoints() throws Exception {
        assertTrue(startLog.contains("setting-swapper - Hello Fabric world!"), startLog);
        // The class name right after the opening bracket means the data generator is the first
        // fabric-datagen entrypoint.
        assertTrue(new String(getClass().getResourceAsStream("/fabric.mod.json").readAllBytes()).contains("\"fabric-datagen\": [\"" + SettingSwapperDataGenerator.class.getName()));
    }

    @Test
    void saveOptionsStoresTheCopyAndTheKeysAndKeepsThemWithoutOptionsTxt() throws Exception {
        assertTrue(run(SAVED, "saveoptions").endsWith("Options saved\n"));
        // A fresh Config makes the next assertion see only what load read from the JSON file.
        SettingSwapperKeyConfig.CONFIG = new Config();
        SettingSwapperKeyConfig.load();
        // Attack and forward keep the stub defaults, and jump comes from the key_key.jump line in
        // SAVED.
        assertArrayEquals(new String[] {"key.mouse.left", "key.keyboard.w", "key.keyboard.j"}, SettingSwapperKeyConfig.CONFIG.keys);
        Files.delete(OPTIONS);
        // With options.txt gone the command reports the error first; the copy and
        // settingSwapper.txt asserted below still hold the earlier save.
        assertTrue(run(null, "saveoptions").startsWith("options.txt does not exist!\n"));
        assertEquals(SAVED, Files.readString(COPY));
        assertEquals("file=" + COPY + "\n", Files.readString(GAME.resolve("config/settingSwapper.txt")));
    }

    static String loadAfterChange(String command) throws Exception {
        run(SAVED, "saveoptions");
        // fov, guiScale, chatScale, autoJump, the packs and the jump key all differ from SAVED, so
        // finding the KEPT lines afterwards shows the command wrote them back.
        run("fov:1.0\nguiScale:1\nchatScale:1.0\nautoJump:false\nresourcePacks:[]\nkey_key.jump:key.keyboard.k\n", command);
        String written = Files.readString(OPTIONS);
        for (String line : KEPT.split("\n")) {
            assertTrue(written.contains(line + "\n"), line);
        }
        return written;
    }

    @Test
    void loadOptionsBringsBackTheSavedOptions() throws Exception {
        assertTrue(loadAfterChange("loadoptions").contains("resourcePacks:[\"vanilla\",\"file/x.zip\"]\n"));
        // run resets the buffer, so it holds only this command's reply.
        assertEquals("Options loaded\n", PRINTED.toString());
        Files.delete(COPY);
        SettingSwapperKeyConfig.CONFIG = new Config();
        run(null, "loadoptions");
        assertTrue(class_310.method_1551().field_1690.field_1887.isEmpty());
    }

    @Test
    void loadOptionsNoResourceKeepsTheResourcePacks() throws Exception {
        assertTrue(loadAfterChange("loadoptionsnoresource").contains("resourcePacks:[]\n"));
        assertEquals("Options loaded without resource packs\n", PRINTED.toString());
    }

    @Test
    void convertToListReadsThePackList() {
        assertEquals(List.of("vanilla", "file/x.zip"), SettingSwapperClient.convertToList("[\"vanilla\",\"file/x.zip\"]"));
        assertEquals(List.of(), SettingSwapperClient.convertToList("[]"));
    }

    @Test
    void optionsParserSplitsAtTheFirstColon() throws Exception {
        Files.writeString(OPTIONS, "lastServer:localhost:25565\nno colon\n");
        // The value keeps every colon after the first, and the line without one is dropped.
        assertEquals(Map.of("lastServer", "localhost:25565"), OptionsParser.loadOptions(OPTIONS));
        assertEquals(Map.of(), OptionsParser.loadOptions(GAME.resolve("missing.txt")));
    }
}
