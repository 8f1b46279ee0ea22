/*
 * Builds a map from the file's lines. Lines without a colon are skipped. A read failure, such as a
 * missing file, is printed and leaves the map empty.
 */
package com.lanrimex.settingswapper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a copy of options.txt: "name:value" lines, split at the first ':'.
 */
public class OptionsParser {
    public static Map<String, String> loadOptions(Path path) {
        Map<String, String> options = new HashMap<>();
        try {
            for (String line : Files.readAllLines(path)) {
                int colon = line.indexOf(':');
                if (colon >= 0) {
                    // A repeated name keeps its last value, and everything after the first colon,
                    // further colons included, becomes the value.
                    options.put(line.substring(0, colon), line.substring(colon + 1));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return options;
    }
}
