/*
 * Wraps one private SharedPreferences file of string settings. getValue reads a key and setValue
 * writes it with apply, which saves in the background.
 */
package com.pelvelix.gamesdk.input.advance_setting;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the float keyboard, kept in the "advance_setting" preferences.
 */
public class AdvanceSettingPreference {
    public final SharedPreferences preferences;

    public AdvanceSettingPreference(Context context) {
        preferences = context.getSharedPreferences("advance_setting", Context.MODE_PRIVATE);
    }

    public String getValue(String key) {
        // An absent key returns the default given here and never null.
        return preferences.getString(key, "");
    }

    public void setValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
