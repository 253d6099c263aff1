// Stand-in for MMKV (a key-value store whose native part loads only on Android devices): the members the SDK calls,
// kept for real in the app's SharedPreferences. A value read as another type than it was stored answers the default.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.HashSet;
import java.util.Set;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;
    private static final String DEFAULT_ID = "mmkv.default";
    private static Context appContext;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Must run before any store is opened; returns the folder the stores live in. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getParent() + "/shared_prefs";
    }

    /**
     * This stub ignores mode and cryptKey, so the default store is neither encrypted nor set up
     * for several processes, unlike real MMKV, which encrypts with a given cryptKey and honours
     * MULTI_PROCESS_MODE.
     */
    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(appContext.getSharedPreferences(mmapID, Context.MODE_PRIVATE));
    }

    /** An editor that first drops the key under every type it may have been stored as. */
    private SharedPreferences.Editor edit(String key) {
        return prefs.edit().remove(key).remove(key + "#double").remove(key + "#bytes").remove(key + "#parcel");
    }

    private Object get(String key) {
        return prefs.getAll().get(key);
    }

    public boolean encode(String key, String value) {
        return edit(key).putString(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return edit(key).putInt(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return edit(key).putBoolean(key, value).commit();
    }

    public boolean encode(String key, float value) {
        return edit(key).putFloat(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return edit(key).putLong(key, value).commit();
    }

    /** Doubles are kept as their bit pattern under a marked key. */
    public boolean encode(String key, double value) {
        return edit(key).putLong(key + "#double", Double.doubleToRawLongBits(value)).commit();
    }

    public boolean encode(String key, byte[] value) {
        return edit(key).putString(key + "#bytes", Base64.encodeToString(value, Base64.NO_WRAP)).commit();
    }

    public boolean encode(String key, Set<String> value) {
        return edit(key).putStringSet(key, value).commit();
    }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(value, 0);
            String data = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
            return edit(key).putString(key + "#parcel", data).commit();
        } finally {
            parcel.recycle();
        }
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = get(key);
        return v instanceof Long ? (Long) v : v instanceof Integer ? (Integer) v : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = get(key);
        return v instanceof Float ? (Float) v : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Object v = get(key + "#double");
        return v instanceof Long ? Double.longBitsToDouble((Long) v) : defaultValue;
    }

    public String decodeString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public byte[] decodeBytes(String key) {
        Object v = get(key + "#bytes");
        return v instanceof String ? Base64.decode((String) v, Base64.NO_WRAP) : null;
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        Object v = get(key + "#parcel");
        // The parcel is read as tClass, so without a class the default (null) is answered.
        if (tClass == null || !(v instanceof String)) {
            return null;
        }
        byte[] data = Base64.decode((String) v, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(data, 0, data.length);
            parcel.setDataPosition(0);
            return (T) parcel.readParcelable(tClass.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }

    public boolean containsKey(String key) {
        return prefs.contains(key) || prefs.contains(key + "#double") || prefs.contains(key + "#bytes")
                || prefs.contains(key + "#parcel");
    }

    public void removeValueForKey(String key) {
        edit(key).commit();
    }

    public void clearAll() {
        prefs.edit().clear().commit();
    }
}
