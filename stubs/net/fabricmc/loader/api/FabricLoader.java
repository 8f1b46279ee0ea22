// Stand-in for Fabric Loader's FabricLoader; not the real one.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
    private static FabricLoader instance;
    private final Path gameDir;

    public FabricLoader(Path gameDir) {
        this.gameDir = gameDir;
        instance = this;
    }

    /**
     * Null until constructed; Fabric's is set before mods load.
     */
    public static FabricLoader getInstance() {
        return instance;
    }

    public Path getGameDir() {
        return gameDir;
    }

    public Path getConfigDir() {
        gameDir.resolve("config").toFile().mkdirs();
        return gameDir.resolve("config");
    }
}
