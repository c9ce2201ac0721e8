package com.fenravio.indoor.util;

import com.google.gson.Gson;

/**
 * Gson to and from JSON text for every bean the app sends or receives.
 */
public class JsonHelper {
    private static final Gson GSON = new Gson();

    public static String newtoJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T newfromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
