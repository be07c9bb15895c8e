/*
 * Holds one process-wide string map of config values. Callers fill it through getConfigMap, which
 * returns the live map, and read it with getValue.
 */
package com.jaldalin.lib.oceanengine.d;

import androidx.collection.ArrayMap;

import java.util.Map;

public class ConfigStore {
    private static final String TAG = "TTConfig";
    private static Map<String, String> configMap = new ArrayMap<>();

    public static String getValue(String key) {
        // Returns null for a key that was never stored.
        return configMap.get(key);
    }

    public static Map<String, String> getConfigMap() {
        return configMap;
    }
}
