// Stand-in for the streaming engine: the platform's client identity, a random id kept in the app's preferences.
package com.pelvelix.gamesdk.moonlight.binding;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvelix.gamesdk.moonlight.nvstream.http.CryptoProvider;

import java.security.SecureRandom;

public class PlatformBinding {
    public static CryptoProvider getCryptoProvider(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("stream_identity", Context.MODE_PRIVATE);
        String id = prefs.getString("client_id", null);
        if (id == null) {
            id = String.format("%016x", new SecureRandom().nextLong());
            prefs.edit().putString("client_id", id).apply();
        }
        return new CryptoProvider(id);
    }
}
