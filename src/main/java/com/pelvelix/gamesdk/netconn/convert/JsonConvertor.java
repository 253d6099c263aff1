/*
 * Keeps one shared Gson set to pretty printing and uses it to turn a JsonElement into indented
 * JSON text. getInstance creates the shared object on its first call.
 */
package com.pelvelix.gamesdk.netconn.convert;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

/**
 * Formats JSON for reading (indented).
 */
public class JsonConvertor {
    public static JsonConvertor instance;
    public final Gson gson = new GsonBuilder().setPrettyPrinting().create();

    /**
     * synchronized, so two threads calling it for the first time at once still create only one
     * instance.
     */
    public static synchronized JsonConvertor getInstance() {
        if (instance == null) {
            instance = new JsonConvertor();
        }
        return instance;
    }

    public String toJson(JsonElement element) {
        return gson.toJson(element);
    }
}
