// Stand-in for the game's and Fabric Loader's start; not the real game.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_746;

public class Main {
    /** Runs each chat line that starts with '/'. */
    public static void main(String[] args) throws Exception {
        CommandDispatcher<FabricClientCommandSource> dispatcher = start(Path.of(args.length > 0 ? args[0] : "run"));
        new BufferedReader(new InputStreamReader(System.in)).lines().filter(line -> line.startsWith("/")).forEach(line -> {
            try {
                dispatcher.execute(line.substring(1), new FabricClientCommandSource());
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        });
    }

    /** Calls the mod's entrypoints and fires the client command event. */
    public static CommandDispatcher<FabricClientCommandSource> start(Path gameDir) throws Exception {
        new FabricLoader(gameDir);
        class_310 client = new class_310(gameDir);
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        // Each entry must name a class with a public no-argument constructor; Fabric also accepts
        // method and field references.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        // Fired once here with null registry access, whereas Fabric fires it on joining a world,
        // with real access.
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
        client.field_1724 = new class_746();
        return dispatcher;
    }
}
