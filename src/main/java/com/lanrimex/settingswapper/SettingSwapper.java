package com.lanrimex.settingswapper;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// This class is instantiated on both the server and the client.
public class SettingSwapper implements ModInitializer {

    // This logger is used to write text to the console and the log file.
    public static final String MOD_ID = "setting-swapper";
    /**
     * Logger named by MOD_ID, so this mod's log lines carry that name.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Hello Fabric world!");

    }
}
