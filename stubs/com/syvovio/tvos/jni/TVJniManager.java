package com.syvovio.tvos.jni;

import com.syvovio.tvos.jni.ChJniType.ENUMTVApiGrp;
import com.syvovio.tvos.jni.ChJniType.ENUMTVApiType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the TV chip (the native TV API behind the managers); there is no chip here.
 * It keeps what is written to it per group and item (and per key for keyed items) in memory and
 * answers reads from that; an item never written reads as 0 (or zeros). Directions: IN writes,
 * OUT reads, INOUT is a keyed read (the value is the key), NON runs an action. A write succeeds
 * with 1, a source switch with 0.
 */
public final class TVJniManager {
    private static TVJniManager INSTANCE;

    /** Items whose INOUT direction writes a value instead of reading a keyed one. */
    private static final Set<String> INOUT_WRITES = new HashSet<>(Arrays.asList("DOBLYDEMO_STATE",
            "POWER_ON_MUSIC_VOL", "BASS_BOOST", "TREBLE_BOOST", "DIALOG_CLARITY", "VCOM_VALUE",
            "FRC_BACKLIGHT", "MEMC_BYPASS"));
    /** Items whose IntArr IN writes {key, value} for the keyed INOUT read. */
    private static final Set<String> KEYED_ARRAYS = new HashSet<>(Arrays.asList("ATMOS_TESTMENU_VALUE",
            "CHANNEL_DELAY", "MUSIC_SNDMODE_PARAM", "CHANNEL_COLORSYS", "CHANNEL_SOUNDSYS"));

    private final Map<Long, Integer> mInts = new HashMap<>();
    private final Map<Long, int[]> mIntArrs = new HashMap<>();
    private final Map<Long, byte[]> mBytes = new HashMap<>();
    private final Map<Long, String> mStrings = new HashMap<>();
    private final Set<Integer> mCallbacks = new HashSet<>();

    public static synchronized TVJniManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TVJniManager();
        }
        return INSTANCE;
    }

    /** Power-cycles the chip: the next getInstance starts from an empty memory. */
    public static synchronized void reset() {
        INSTANCE = null;
    }

    private static long key(ENUMTVApiGrp grp, int api, int sub) {
        return ((long) grp.ordinal() << 48) | ((long) api << 32) | (sub & 0xffffffffL);
    }

    private static String name(ENUMTVApiGrp grp, int api) {
        switch (grp) {
            case PLAYER: return ChJniType.ENUMTVPlayerApi.values()[api].name();
            case ATV: return ChJniType.ENUMTVAtvApi.values()[api].name();
            case PICTURE: return ChJniType.ENUMTVPicApi.values()[api].name();
            case SOUND: return ChJniType.ENUMTVSoundApi.values()[api].name();
            case THREED: return ChJniType.ENUMTV3dApi.values()[api].name();
            case SYSTEM: return ChJniType.ENUMTVSystemApi.values()[api].name();
            case MISC: return ChJniType.ENUMTVMiscApi.values()[api].name();
            case HOTEL: return ChJniType.ENUMTVHotelApi.values()[api].name();
            case CEC: return ChJniType.ENUMTVCECApi.values()[api].name();
            default: return ChJniType.ENUMTVDtvApi.values()[api].name();
        }
    }

    private int get(ENUMTVApiGrp grp, int api, int sub) {
        Integer v = mInts.get(key(grp, api, sub));
        return v == null ? 0 : v;
    }

    private void put(ENUMTVApiGrp grp, int api, int sub, int value) {
        mInts.put(key(grp, api, sub), value);
    }

    /** Clears every item of the group whose name contains one of the words (all items: none). */
    private void reset(ENUMTVApiGrp grp, String... words) {
        for (Map<Long, ?> store : Arrays.<Map<Long, ?>>asList(mInts, mIntArrs, mBytes, mStrings)) {
            store.keySet().removeIf(k -> {
                if ((int) (k >>> 48) != grp.ordinal()) {
                    return false;
                }
                String item = name(grp, (int) ((k >>> 32) & 0xffff));
                if (words.length == 0) {
                    return true;
                }
                for (String w : words) {
                    if (item.contains(w)) {
                        return true;
                    }
                }
                return false;
            });
        }
    }

    /** Runs a NON action; resets restore the group's (or the items') start values. */
    private int action(ENUMTVApiGrp grp, int api, String item) {
        switch (item) {
            case "RESET_PICTURE_SETTING":
            case "RESET_SOUND":
                reset(grp);
                return 1;
            case "RESET_COLORSPACE_SETTING":
                reset(grp, "COLOR_ROOM", "COLORSPACE");
                return 1;
            case "RESET_OVERSCAN_WINDOW":
                reset(grp, "OVERSCAN");
                return 1;
            case "RESET_XIRIBG_VOL":
                reset(grp, "BG");
                return 1;
            case "RESET_WIN_POSITION":
                reset(grp, "WINDOW");
                return 0;
            default:
                // Items read with NON (flags, states) answer what was written to them.
                return get(grp, api, 0);
        }
    }

    public int chtvCommonApi(ENUMTVApiGrp grp, int api, ENUMTVApiType dir, int value) {
        String item = name(grp, api);
        synchronized (this) {
            switch (dir) {
                case IN:
                    if (grp == ENUMTVApiGrp.MISC && item.equals("CALLBACK_STATE")) {
                        mCallbacks.add(value);
                        return 1;
                    }
                    if (item.startsWith("RESET_")) {
                        return action(grp, api, item);
                    }
                    put(grp, api, 0, value);
                    return grp == ENUMTVApiGrp.PLAYER && item.equals("SOURCE") ? 0 : 1;
                case OUT:
                    return get(grp, api, 0);
                case INOUT:
                    if (grp == ENUMTVApiGrp.MISC && item.equals("CALLBACK_STATE")) {
                        mCallbacks.remove(value);
                        return 1;
                    }
                    if (INOUT_WRITES.contains(item)) {
                        put(grp, api, 0, value);
                        return 1;
                    }
                    return get(grp, api, value);
                default:
                    return action(grp, api, item);
            }
        }
    }

    public synchronized int chtvCommonApiIntArr(ENUMTVApiGrp grp, int api, ENUMTVApiType dir, int[] values) {
        String item = name(grp, api);
        if (dir == ENUMTVApiType.IN) {
            if (grp == ENUMTVApiGrp.HOTEL && item.startsWith("MUSIC_CHANNEL")) {
                put(grp, api, values[1], values[0]);
            } else if (KEYED_ARRAYS.contains(item)) {
                put(grp, api, values[0], values[1]);
            } else {
                mIntArrs.put(key(grp, api, 0), values.clone());
            }
            return 1;
        }
        int[] stored = mIntArrs.get(key(grp, api, dir == ENUMTVApiType.INOUT ? values[0] : 0));
        if (stored != null) {
            System.arraycopy(stored, 0, values, 0, Math.min(stored.length, values.length));
        }
        return 1;
    }

    public synchronized int chtvCommonApiByteArr(ENUMTVApiGrp grp, int api, ENUMTVApiType dir, byte[] bytes) {
        if (dir == ENUMTVApiType.IN) {
            mBytes.put(key(grp, api, 0), bytes.clone());
            return 1;
        }
        byte[] stored = mBytes.get(key(grp, api, 0));
        if (stored != null) {
            System.arraycopy(stored, 0, bytes, 0, Math.min(stored.length, bytes.length));
        }
        return 1;
    }

    public synchronized String chtvCommonApiGetString(ENUMTVApiGrp grp, int api, int maxLen) {
        String s = mStrings.get(key(grp, api, 0));
        if (s == null) {
            return "";
        }
        return s.length() > maxLen ? s.substring(0, maxLen) : s;
    }

    public synchronized int chtvCommonApiSetString(ENUMTVApiGrp grp, int api, String value) {
        mStrings.put(key(grp, api, 0), value);
        return 1;
    }

    public synchronized Object chtvCommonApiObj(ENUMTVApiGrp grp, int api, ENUMTVApiType dir,
                                                Object arg0, Object arg1, Object arg2) {
        return null;
    }

    public synchronized Object chtvCommonApiObjList(ENUMTVApiGrp grp, int api, ENUMTVApiType dir,
                                                    Object arg0, Object arg1, Object arg2) {
        return null;
    }
}
