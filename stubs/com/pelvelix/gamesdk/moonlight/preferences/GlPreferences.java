// Stand-in for the streaming engine: the GL renderer name of this device, as kept in the app's preferences.
package com.pelvelix.gamesdk.moonlight.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class GlPreferences {
    private final SharedPreferences prefs;
    public String glRenderer;

    private GlPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
        this.glRenderer = prefs.getString("Renderer", "");
    }

    public static GlPreferences readPreferences(Context context) {
        return new GlPreferences(context.getSharedPreferences("GlPreferences", Context.MODE_PRIVATE));
    }

    public void writePreferences() {
        prefs.edit().putString("Renderer", glRenderer).apply();
    }
}
