/*
 * Wraps one multi-process MMKV key-value store behind typed put and get methods. The store lives
 * in the static field mv, which only the constructor assigns, so getInstance must run before any
 * method touches mv. Every put goes through encode, which picks the MMKV overload by the value's
 * runtime type. Getters supply fixed defaults for absent keys, and containsKey tells an absent key
 * apart from a stored default.
 */
package com.pelvelix.gamesdk.base.utils;

import android.os.Parcelable;

import com.pelvelix.gamesdk.invoke.SaHelper;
import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.Set;

public class SPUtils {

    public static MMKV mv;
    public static SPUtils mInstance;

    /**
     * Double-checked locking creates the instance once; since the constructor is public, any other
     * construction also reassigns the shared mv.
     */
    public static SPUtils getInstance() {
        if (mInstance == null) {
            synchronized (SPUtils.class) {
                if (mInstance == null) {
                    mInstance = new SPUtils();
                }
            }
        }
        return mInstance;
    }


    public SPUtils() {
        // MULTI_PROCESS_MODE lets other processes of the app share this store; MMKV must already
        // be initialised when defaultMMKV is called.
        mv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        LogUtil.i("MMKV>>>> SaHelper: " + SaHelper.getInstance());
        LogUtil.i("MMKV>>>> mContext:" + SaHelper.getInstance().getContext());
    }


    public void putInt(String key, int value) {
        encode(key, value);
    }

    public void putString(String key, String value) {
        encode(key, value);
    }

    public void putBoolean(String key, boolean value) {
        encode(key, value);
    }

    public void putDouble(String key, double value) {
        encode(key, value);
    }

    public void putLong(String key, long value) {
        encode(key, value);
    }

    public void putBytes(String key, byte[] value) {
        encode(key, value);
    }

    public void putFloat(String key, float value) {
        encode(key, value);
    }


    /**
     * The put methods autobox their argument, so the instanceof chain lands on the matching
     * primitive overload; e.g. putLong(k, 5L) reaches the Long branch. Any other type is stored as
     * its toString() text. A null value, such as putString(k, null), falls through to
     * value.toString() and throws NullPointerException.
     */
    public final void encode(String key, Object value) {
        if (value instanceof String) {
            mv.encode(key, (String) value);
        } else if (value instanceof Integer) {
            mv.encode(key, (int) value);
        } else if (value instanceof Boolean) {
            mv.encode(key, (boolean) value);
        } else if (value instanceof Float) {
            mv.encode(key, (float) value);
        } else if (value instanceof Long) {
            mv.encode(key, (long) value);
        } else if (value instanceof Double) {
            mv.encode(key, (double) value);
        } else if (value instanceof byte[]) {
            mv.encode(key, (byte[]) value);
        } else {
            mv.encode(key, value.toString());
        }
    }

    public void encodeSet(String key, Set<String> value) {
        mv.encode(key, value);
    }


    public void encodeParcelable(String key, Parcelable value) {
        mv.encode(key, value);
    }


    public Integer getInt(String key) {
        // An absent key reads back as 0; use containsKey to tell that apart from a stored 0.
        return mv.decodeInt(key, 0);
    }

    public Integer getInt(String key, int defaultValue) {
        return mv.decodeInt(key, defaultValue);
    }

    public Double getDouble(String key) {
        return mv.decodeDouble(key, 0.00);
    }

    public Long getLong(String key) {
        return mv.decodeLong(key, 0L);
    }

    public Long getLong(String key, long defaultValue) {
        return mv.decodeLong(key, defaultValue);
    }

    public Boolean getBoolean(String key) {
        return mv.decodeBool(key, false);
    }

    public Boolean getBoolean(String key, boolean defaultValue) {
        return mv.decodeBool(key, defaultValue);
    }

    public Float getFloat(String key) {
        return mv.decodeFloat(key, 0f);
    }

    public byte[] getBytes(String key) {
        return mv.decodeBytes(key);
    }

    public String getString(String key) {
        // A missing key gives the empty string here, while getStringDef returns "def", so callers
        // can tell a missing key from a stored empty string.
        return mv.decodeString(key, "");
    }

    public String getStringDef(String key) {
        return mv.decodeString(key, "def");
    }

    public String getString(String key, String defaultValue) {
        return mv.decodeString(key, defaultValue);
    }

    public Set<String> getStringSet(String key) {
        // A missing key yields an immutable empty set.
        return mv.decodeStringSet(key, Collections.<String>emptySet());
    }

    public <T extends Parcelable> T getParcelable(String key, Class<T> tClass) {
        return mv.decodeParcelable(key, tClass);
    }


    public void removeValue(String key) {
        mv.removeValueForKey(key);
    }

    /**
     * 清除所有缓存数据
     */
    public void clearAll() {
        mv.clearAll();
    }


    public boolean containsKey(String key) {
        return mv.containsKey(key);
    }

}
