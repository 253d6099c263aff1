package com.syvovio.tvos.jni;

import android.os.Handler;
import android.os.Looper;

import com.syvovio.tvos.jni.ChJniType.ENUMCallBackItem;
import com.syvovio.tvos.jni.ChJniType.ENUMTVApiGrp;
import com.syvovio.tvos.jni.ChJniType.ENUMTVApiType;
import com.syvovio.tvos.model.EnumInputSource;
import com.syvovio.tvos.model.dtv.DMBTHCarrier;
import com.syvovio.tvos.model.dtv.DTVChannelBaseInfo;
import com.syvovio.tvos.model.dtv.DTVChannelDetailInfo;
import com.syvovio.tvos.model.dtv.DTVDTTime;
import com.syvovio.tvos.model.dtv.DTVSource;
import com.syvovio.tvos.model.dtv.DTVTunerStatus;
import com.syvovio.tvos.model.dtv.DVBCCarrier;
import com.syvovio.tvos.model.dtv.DtvPlayStatus;
import com.syvovio.tvos.model.dtv.EPGEvent;
import com.syvovio.tvos.model.dtv.Operator;
import com.syvovio.tvos.model.dtv.ScanStatusInfo;
import com.syvovio.tvos.model.dtv.SubtTrack;
import com.syvovio.tvos.service.TVCallBackHandler;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the TV chip (the native TV API behind the managers); there is no chip here.
 * It keeps what is written to it per group and item (and per key for keyed items) in memory and
 * answers reads from that; an item never written reads as 0 (or zeros). Directions: IN writes,
 * OUT reads, INOUT is a keyed read (the value is the key), NON runs an action. A write succeeds
 * with 1, a source switch with 0. It also keeps the ATV and DTV channel tables, EEPROM and GPIO,
 * and scans the few carriers of its air (AIR_*), reporting through TVCallBackHandler the
 * callbacks that were enabled (MISC/CALLBACK_STATE).
 */
public final class TVJniManager {
    private static TVJniManager INSTANCE;

    /** The air the tuner receives: ATV picture carriers (kHz)... */
    static final int[] AIR_ATV = {49750, 77250, 175250, 471250, 543250};
    /** ...and DTV carriers (kHz) with the services each carries ("R:" marks a radio service). */
    static final int[] AIR_DTV = {259000, 267000, 275000};
    static final String[][] AIR_DTV_SERVICES = {{"TV 1", "TV 2", "R:Radio 1"}, {}, {"TV 3", "TV 4"}};
    static final long SCAN_STEP_MS = 100;

    /** Items whose INOUT direction writes a value instead of reading a keyed one. */
    private static final Set<String> INOUT_WRITES = new HashSet<>(Arrays.asList("DOBLYDEMO_STATE",
            "POWER_ON_MUSIC_VOL", "BASS_BOOST", "TREBLE_BOOST", "DIALOG_CLARITY", "VCOM_VALUE",
            "FRC_BACKLIGHT", "MEMC_BYPASS"));
    /** Items whose IntArr IN writes {key, value} for the keyed INOUT read. */
    private static final Set<String> KEYED_ARRAYS = new HashSet<>(Arrays.asList("ATMOS_TESTMENU_VALUE",
            "CHANNEL_DELAY", "MUSIC_SNDMODE_PARAM"));
    private static final int NONE = EnumInputSource.E_INPUT_SOURCE_NONE.ordinal();

    private final Map<Long, Integer> mInts = new HashMap<>();
    private final Map<Long, int[]> mIntArrs = new HashMap<>();
    private final Map<Long, byte[]> mBytes = new HashMap<>();
    private final Map<Long, String> mStrings = new HashMap<>();
    private final Map<String, byte[]> mEepByName = new HashMap<>();
    private final byte[] mEeprom = new byte[0x10000];
    private final Map<Integer, Byte> mGpio = new HashMap<>();
    private final Set<Integer> mCallbacks = new HashSet<>();

    /** One ATV channel of the table. */
    private static final class Atv {
        int freq, colour, sound, mts, volComp, flags;
        String name = "", logo = "";
    }

    private final List<Atv> mAtv = new ArrayList<>();
    private int mAtvCur = -1;
    /** Sources by PLAYER/SOURCE key: 0 current main, 1 PIP, 2 TV (ATV/DTV), 3 last main. */
    private final int[] mSources = {EnumInputSource.E_INPUT_SOURCE_ATV.ordinal(), NONE, NONE, NONE};

    private final List<DTVChannelDetailInfo> mDtv = new ArrayList<>();
    private final Map<Integer, Integer> mDtvFreq = new HashMap<>();
    private final Map<Integer, Integer> mDtvSoundMode = new HashMap<>();
    private final Map<Integer, Integer> mDtvSubtSelect = new HashMap<>();
    private int[] mDtvScanCarriers = AIR_DTV;
    private int mDtvCur = -1;
    private long mEpgBase;

    private final Handler mScanHandler = new Handler(Looper.getMainLooper());
    private Runnable mScan;
    private boolean mScanPaused;
    private boolean mScanDtv;

    private TVJniManager() {
        // The middleware version record names this stand-in (bytes 0-11: version text).
        byte[] version = new byte[48];
        byte[] name = "JNI-STANDIN".getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(name, 0, version, 0, name.length);
        mBytes.put(key(ENUMTVApiGrp.MISC, ChJniType.ENUMTVMiscApi.MW_VERSION.ordinal(), 0), version);
        // At power-on no player holds the video path.
        put(ENUMTVApiGrp.PLAYER, ChJniType.ENUMTVPlayerApi.SET_SCENES.ordinal(), 0,
                com.syvovio.tvos.model.EnumResource.CH_RESOURCE_OTHER.ordinal());
    }

    public static synchronized TVJniManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TVJniManager();
        }
        return INSTANCE;
    }

    /** Power-cycles the chip: the next getInstance starts from an empty memory. */
    public static synchronized void reset() {
        if (INSTANCE != null) {
            INSTANCE.stopScan(false);
        }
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

    private int get(ENUMTVApiGrp grp, String item) {
        for (int api = 0; ; api++) {
            if (name(grp, api).equals(item)) {
                return get(grp, api, 0);
            }
        }
    }

    private void put(ENUMTVApiGrp grp, int api, int sub, int value) {
        mInts.put(key(grp, api, sub), value);
    }

    private boolean enabled(ENUMCallBackItem item) {
        return mCallbacks.contains(item.ordinal());
    }

    /** Clears every item of the group whose name contains one of the words (all items: none). */
    private void reset(ENUMTVApiGrp grp, String... words) {
        for (Map<Long, ?> store : Arrays.<Map<Long, ?>>asList(mInts, mIntArrs, mBytes, mStrings)) {
            store.keySet().removeIf(k -> {
                if ((int) (k >>> 48) != grp.ordinal()) {
                    return false;
                }
                String item = name(grp, (int) ((k >>> 32) & 0xffff));
                for (String w : words) {
                    if (item.contains(w)) {
                        return true;
                    }
                }
                return words.length == 0;
            });
        }
    }

    // ---- scalar items

    public synchronized int chtvCommonApi(ENUMTVApiGrp grp, int api, ENUMTVApiType dir, int value) {
        String item = name(grp, api);
        switch (grp) {
            case PLAYER: {
                Integer r = player(item, dir, value);
                if (r != null) {
                    return r;
                }
                break;
            }
            case ATV: {
                Integer r = atv(item, dir, value);
                if (r != null) {
                    return r;
                }
                break;
            }
            case DTV:
                if (item.equals("SCAN")) {
                    if (dir == ENUMTVApiType.IN) {
                        startDtvScan();
                    } else {
                        stopScan(true);
                    }
                    return 0;
                }
                if (item.equals("CLEAR_CHANNE_LDB")) {
                    mDtv.clear();
                    mDtvCur = -1;
                    return 0;
                }
                if (item.equals("CUR_CHANNEL_SUBT_TRACK") && dir == ENUMTVApiType.IN) {
                    mDtvSubtSelect.put(mDtvCur, value);
                    return 0;
                }
                if (item.equals("SOUND_MODE") && dir == ENUMTVApiType.IN) {
                    mDtvSoundMode.put(mDtvCur, value);
                    return 0;
                }
                if (item.equals("DTV_BUSY")) {
                    return mScan != null ? 1 : 0;
                }
                break;
            case MISC:
                if (item.equals("CALLBACK_STATE")) {
                    if (dir == ENUMTVApiType.IN) {
                        mCallbacks.add(value);
                    } else {
                        mCallbacks.remove(value);
                    }
                    return 1;
                }
                if (item.equals("RESET_ATV")) {
                    mAtv.clear();
                    mAtvCur = -1;
                    return 1;
                }
                break;
            case CEC:
                if (item.startsWith("GET_")) {
                    return get(grp, "SET_" + item.substring(4));
                }
                if (item.equals("IS_ARC_WORKING")) {
                    return get(grp, "SET_ENABLE") == 1 && get(grp, "SET_ARC_ENABLE") == 1 ? 1 : 0;
                }
                if (dir == ENUMTVApiType.NON) {
                    // Sending a command on the bus (power off, language change, key) succeeds.
                    return 1;
                }
                break;
            default:
                break;
        }
        switch (dir) {
            case IN:
                if (item.startsWith("RESET_")) {
                    return action(grp, api, item);
                }
                put(grp, api, 0, value);
                return 1;
            case OUT:
                return get(grp, api, 0);
            case INOUT:
                if (INOUT_WRITES.contains(item)) {
                    put(grp, api, 0, value);
                    return 1;
                }
                return get(grp, api, value);
            default:
                return action(grp, api, item);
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
            default:
                // Items read with NON (flags, states) answer what was written to them.
                return get(grp, api, 0);
        }
    }

    private Integer player(String item, ENUMTVApiType dir, int value) {
        switch (item) {
            case "SOURCE":
                if (dir == ENUMTVApiType.IN) {
                    return selectSource(value);
                }
                if (dir == ENUMTVApiType.INOUT) {
                    return value == 4 ? mSources[0] : value >= 0 && value < 4 ? mSources[value] : NONE;
                }
                return mSources[0];
            case "SOURCE_PLUG_ON":
                // Every input of this chip has something plugged in.
                return value >= 0 && value < NONE ? 1 : 0;
            case "ATV_PLAY_CHANNEL":
                if (value < 0 || value >= mAtv.size()) {
                    return 0;
                }
                mAtvCur = value;
                if (enabled(ENUMCallBackItem.CH_CALLBACK_CHANNEL)) {
                    TVCallBackHandler.getInstance().notifyChannel(value, mAtv.size() - 1);
                }
                return 1;
            case "AUTO_SCAN":
                startAtvScan();
                return 1;
            case "PAUSE_SCAN":
                mScanPaused = true;
                return 1;
            case "RESUME_SCAN":
                mScanPaused = false;
                return 1;
            case "STOP_SCAN":
                stopScan(true);
                return 1;
            case "IS_SCANNING":
                return mScan != null ? 1 : 0;
            case "SET_SCENES":
                if (dir == ENUMTVApiType.IN) {
                    int old = get(ENUMTVApiGrp.PLAYER, ChJniType.ENUMTVPlayerApi.SET_SCENES.ordinal(), 0);
                    put(ENUMTVApiGrp.PLAYER, ChJniType.ENUMTVPlayerApi.SET_SCENES.ordinal(), 0, value);
                    // Another player took the scene: its user loses the player resource.
                    int other = com.syvovio.tvos.model.EnumResource.CH_RESOURCE_OTHER.ordinal();
                    if (old != value && old != other && value != other
                            && enabled(ENUMCallBackItem.CH_CALLBACK_RESOURCE)) {
                        TVCallBackHandler.getInstance().notifyResourceLose();
                    }
                    return 1;
                }
                return null;
            case "RESET_WIN_POSITION":
                mIntArrs.remove(key(ENUMTVApiGrp.PLAYER, ChJniType.ENUMTVPlayerApi.PLAY_WINDOW.ordinal(), 0));
                return 0;
            case "SIGNAL_STABLE":
            case "IS_VIDEO_PLAYING":
                return mSources[0] == EnumInputSource.E_INPUT_SOURCE_ATV.ordinal() ? (mAtvCur >= 0 ? 1 : 0)
                        : mSources[0] == EnumInputSource.E_INPUT_SOURCE_DTV.ordinal() ? (mDtvCur >= 0 ? 1 : 0) : 1;
            default:
                return null;
        }
    }

    /** Switches the main input; 0 = done. */
    private int selectSource(int source) {
        if (source < 0 || source >= NONE) {
            return 1;
        }
        if (source != mSources[0]) {
            mSources[3] = mSources[0];
        }
        mSources[0] = source;
        if (source <= EnumInputSource.E_INPUT_SOURCE_DTV.ordinal()) {
            mSources[2] = source;
        }
        if (enabled(ENUMCallBackItem.CH_CALLBACK_SOURCE)) {
            TVCallBackHandler.getInstance().notifySourceChange(source);
        }
        return 0;
    }

    private Integer atv(String item, ENUMTVApiType dir, int value) {
        switch (item) {
            case "CHANNEL_COUNT":
                return mAtv.size() - 1;
            case "VALID_CHANNEL_COUNT":
                int n = 0;
                for (Atv c : mAtv) {
                    n += (c.flags & 4) == 0 ? 1 : 0;
                }
                return n;
            case "CUR_CHANNELNUM":
                return mAtvCur;
            case "CHANNEL_COLORSYS":
                return value >= 0 && value < mAtv.size() ? mAtv.get(value).colour : 0;
            case "CHANNEL_SOUNDSYS":
                return value >= 0 && value < mAtv.size() ? mAtv.get(value).sound : 0;
            case "RESET_ALL_CHANNEL":
                mAtv.clear();
                mAtvCur = -1;
                return 1;
            case "UPDATE_CHANNEL_INFO":
                return 1;
            default:
                return null;
        }
    }

    // ---- int arrays

    public synchronized int chtvCommonApiIntArr(ENUMTVApiGrp grp, int api, ENUMTVApiType dir, int[] values) {
        String item = name(grp, api);
        if (grp == ENUMTVApiGrp.ATV) {
            return atvArr(item, dir, values);
        }
        if (grp == ENUMTVApiGrp.DTV && item.equals("LAST_CHANNEL")) {
            return nextDtv(values[0], values[1] == 0);
        }
        if (grp == ENUMTVApiGrp.HOTEL && item.equals("IS_MUSIC_CHANNEL")) {
            return isMusicChannel(values[0], values[1]);
        }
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
        if (grp == ENUMTVApiGrp.PLAYER && item.equals("VIDEOINFO") && stored == null) {
            stored = videoInfo();
        }
        if (stored != null) {
            System.arraycopy(stored, 0, values, 0, Math.min(stored.length, values.length));
        }
        return 1;
    }

    /** 1 when the channel is a music channel set for the flag (1 to 3, or from start to end), else 0. */
    private int isMusicChannel(int channel, int flag) {
        Integer start = music("MUSIC_CHANNEL_START", flag);
        Integer end = music("MUSIC_CHANNEL_END", flag);
        boolean music = Integer.valueOf(channel).equals(music("MUSIC_CHANNEL1", flag))
                || Integer.valueOf(channel).equals(music("MUSIC_CHANNEL2", flag))
                || Integer.valueOf(channel).equals(music("MUSIC_CHANNEL3", flag))
                || start != null && end != null && start <= channel && channel <= end;
        return music ? 1 : 0;
    }

    /** The channel set for the hotel music item and flag, or null when none was set. */
    private Integer music(String item, int flag) {
        return mInts.get(key(ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.valueOf(item).ordinal(), flag));
    }

    /** {width, height, interlaced, colour system, vesa, fps} of the picture the main input gives. */
    private int[] videoInfo() {
        int src = mSources[0];
        if (src == EnumInputSource.E_INPUT_SOURCE_ATV.ordinal()) {
            return mAtvCur < 0 ? new int[6] : new int[] {720, 576, 1, mAtv.get(mAtvCur).colour, 0, 50};
        }
        if (src == EnumInputSource.E_INPUT_SOURCE_DTV.ordinal()) {
            return mDtvCur < 0 ? new int[6] : new int[] {1920, 1080, 1, 0, 0, 50};
        }
        if (src >= EnumInputSource.E_INPUT_SOURCE_VGA.ordinal() && src < EnumInputSource.E_INPUT_SOURCE_VGA_MAX.ordinal()) {
            return new int[] {1024, 768, 0, 0, 1, 60};
        }
        if (src < EnumInputSource.E_INPUT_SOURCE_YPBPR.ordinal()) {
            return new int[] {720, 576, 1, 1, 0, 50};
        }
        return new int[] {1920, 1080, 0, 0, 0, 60};
    }

    private int atvArr(String item, ENUMTVApiType dir, int[] a) {
        switch (item) {
            case "NEXT_CHANNELNUM": {
                // {channel, up, skip the skipped ones}: the next channel, wrapping round.
                int n = mAtv.size();
                for (int i = 1; i <= n; i++) {
                    int c = Math.floorMod(a[0] + (a[1] == 1 ? i : -i), n);
                    if (a[2] != 1 || (mAtv.get(c).flags & 4) == 0) {
                        return c;
                    }
                }
                return -1;
            }
            case "SWAP_CHANNEL":
                if (!hasAtv(a[0]) || !hasAtv(a[1])) {
                    return 0;
                }
                Atv first = mAtv.get(a[0]);
                mAtv.set(a[0], mAtv.get(a[1]));
                mAtv.set(a[1], first);
                return 1;
            case "CHANNEL_ATTR": {
                // {selector 0 favourite / 1 lock / 2 skip, channel[, value]}
                if (!hasAtv(a[1])) {
                    return 0;
                }
                Atv c = mAtv.get(a[1]);
                int bit = 1 << a[0];
                if (dir == ENUMTVApiType.IN) {
                    c.flags = a[2] == 1 ? c.flags | bit : c.flags & ~bit;
                } else {
                    a[0] = (c.flags & bit) != 0 ? 1 : 0;
                }
                return 1;
            }
            case "CHANNEL_COLORSYS":
            case "CHANNEL_SOUNDSYS":
                if (!hasAtv(a[0])) {
                    return 0;
                }
                if (item.equals("CHANNEL_COLORSYS")) {
                    mAtv.get(a[0]).colour = a[1];
                } else {
                    mAtv.get(a[0]).sound = a[1];
                }
                return 1;
            default:
                return 0;
        }
    }

    private boolean hasAtv(int channel) {
        return channel >= 0 && channel < mAtv.size();
    }

    // ---- byte arrays

    public synchronized int chtvCommonApiByteArr(ENUMTVApiGrp grp, int api, ENUMTVApiType dir, byte[] b) {
        String item = name(grp, api);
        if (grp == ENUMTVApiGrp.ATV) {
            return atvBytes(item, dir, b);
        }
        if (grp == ENUMTVApiGrp.MISC) {
            switch (item) {
                case "EEP_DATA": {
                    int addr = le32(b, 0) & 0xffff;
                    int len = Math.min(le32(b, 4), mEeprom.length - addr);
                    if (dir == ENUMTVApiType.IN) {
                        System.arraycopy(b, 8, mEeprom, addr, Math.min(len, b.length - 8));
                    } else {
                        // The data comes back after the 8-byte header of the request.
                        System.arraycopy(mEeprom, addr, b, 8, Math.min(len, b.length - 8));
                    }
                    return 1;
                }
                case "EEP_BY_NAME": {
                    if (dir == ENUMTVApiType.IN) {
                        int len = b[0] & 0xff;
                        mEepByName.put(new String(b, 1, len, StandardCharsets.ISO_8859_1),
                                Arrays.copyOfRange(b, len + 2, b.length));
                        return 1;
                    }
                    int end = 0;
                    while (end < b.length && b[end] != 0) {
                        end++;
                    }
                    byte[] data = mEepByName.get(new String(b, 0, end, StandardCharsets.ISO_8859_1));
                    Arrays.fill(b, (byte) 0);
                    if (data == null) {
                        return 0;
                    }
                    System.arraycopy(data, 0, b, 0, Math.min(data.length, b.length));
                    return 1;
                }
                case "GPIO":
                    if (dir == ENUMTVApiType.IN) {
                        mGpio.put(le32(b, 0), b[4]);
                    } else {
                        Byte v = mGpio.get(le32(b, 0));
                        b[0] = v == null ? 0 : v;
                    }
                    return 1;
                default:
                    break;
            }
        }
        if (grp == ENUMTVApiGrp.CEC && item.equals("DEVICENAME")) {
            // No device answers on the bus: the name of every logical address is empty.
            Arrays.fill(b, 1, b.length, (byte) 0);
            return 1;
        }
        if (dir == ENUMTVApiType.IN) {
            mBytes.put(key(grp, api, 0), b.clone());
            return 1;
        }
        byte[] stored = mBytes.get(key(grp, api, 0));
        if (stored != null) {
            System.arraycopy(stored, 0, b, 0, Math.min(stored.length, b.length));
        }
        return 1;
    }

    private static int le32(byte[] b, int at) {
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8 | (b[at + 2] & 0xff) << 16 | (b[at + 3] & 0xff) << 24;
    }

    private int atvBytes(String item, ENUMTVApiType dir, byte[] b) {
        int ch = b[0] & 0xff;
        if (!hasAtv(ch)) {
            return 0;
        }
        Atv c = mAtv.get(ch);
        boolean write = dir == ENUMTVApiType.IN;
        switch (item) {
            case "CHANNEL_INFO":
                if (write) {
                    c.freq = le32(b, 1);
                    c.colour = b[5];
                    c.sound = b[6];
                    c.mts = b[7];
                    c.volComp = b[8];
                    c.flags = b[9];
                } else {
                    byte[] info = {(byte) ch, (byte) c.freq, (byte) (c.freq >> 8), (byte) (c.freq >> 16),
                            (byte) (c.freq >> 24), (byte) c.colour, (byte) c.sound, (byte) c.mts, (byte) c.volComp,
                            (byte) c.flags};
                    System.arraycopy(info, 0, b, 0, Math.min(info.length, b.length));
                }
                return 1;
            case "CHANNEL_NAME":
            case "LOGO_URL":
                if (write) {
                    int end = 1;
                    while (end < b.length && b[end] != 0) {
                        end++;
                    }
                    String text = new String(b, 1, end - 1, StandardCharsets.ISO_8859_1);
                    if (item.equals("CHANNEL_NAME")) {
                        c.name = text;
                    } else {
                        c.logo = text;
                    }
                } else {
                    byte[] text = (item.equals("CHANNEL_NAME") ? c.name : c.logo).getBytes(StandardCharsets.ISO_8859_1);
                    Arrays.fill(b, 1, b.length, (byte) 0);
                    System.arraycopy(text, 0, b, 1, Math.min(text.length, b.length - 2));
                }
                return 1;
            default:
                return 0;
        }
    }

    // ---- strings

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

    // ---- DTV objects

    public synchronized Object chtvCommonApiObj(ENUMTVApiGrp grp, int api, ENUMTVApiType dir,
                                                Object arg0, Object arg1, Object arg2) {
        int idx = arg0 instanceof Integer ? (Integer) arg0 : -1;
        DTVChannelDetailInfo ch = dtv(idx);
        switch (name(grp, api)) {
            case "PLAY_DTV":
                if (ch == null) {
                    return -1;
                }
                mDtvCur = idx;
                return 0;
            case "STOP_PLAY":
                mDtvCur = -1;
                return 0;
            case "SOUND_MODE": {
                Integer mode = mDtvSoundMode.get(idx);
                return mode == null ? 0 : mode;
            }
            case "GET_SOURCE": {
                DTVSource[] sources = sources();
                int id = get(ENUMTVApiGrp.DTV, ChJniType.ENUMTVDtvApi.SET_SOURCE.ordinal(), 0);
                return sources[id >= 0 && id < sources.length ? id : 0];
            }
            case "DVBC_CUR_TUNERINFO":
            case "DMBTH_CUR_TUNERINFO": {
                com.syvovio.tvos.model.dtv.CarrierInfo c = name(grp, api).startsWith("DVBC")
                        ? new DVBCCarrier() : new DMBTHCarrier();
                c.miFrequency = mDtvCur < 0 ? 0 : mDtvFreq.get(mDtvCur);
                return c;
            }
            case "TUNER_STATUS": {
                DTVTunerStatus s = new DTVTunerStatus();
                s.mbLocked = mDtvCur >= 0;
                s.miStrength = s.mbLocked ? 80 : 0;
                s.miQuality = s.mbLocked ? 90 : 0;
                return s;
            }
            case "CHANNEL_DETAILINFO":
                return ch;
            case "CHANNEL_BASEINFO":
                return ch == null ? null : base(ch);
            case "SCHELUE_EVENT_EXTEND_INFO": {
                EPGEvent e = ch == null ? null : event(ch, arg1 instanceof Integer ? (Integer) arg1 : -1);
                return e == null ? null : e.mstrName + " on " + ch.mstrServiceName;
            }
            case "LOCAL_TIME":
                return time(System.currentTimeMillis());
            case "CUR_CHANNEL_SUBT_TRACK": {
                if (ch == null) {
                    return null;
                }
                Integer sel = mDtvSubtSelect.get(idx);
                return new SubtTrack(new String[] {"chi", "eng"}, sel == null ? 0 : sel);
            }
            case "DTV_PLAY_STATUS":
                return new DtvPlayStatus(0, false, mDtvCur < 0, false, mDtv.isEmpty(), false);
            default:
                // Operator, operator features and version: no CA operator data on this chip.
                return null;
        }
    }

    public synchronized Object chtvCommonApiObjList(ENUMTVApiGrp grp, int api, ENUMTVApiType dir,
                                                    Object arg0, Object arg1, Object arg2) {
        int type = arg0 instanceof Integer ? (Integer) arg0 : -1;
        switch (name(grp, api)) {
            case "SOURCE_LIST":
                return sources();
            case "CHANNEL_LIST_BY_TPYE":
            case "CHANNEL_DETAILINFO_LIST_BY_TPYE": {
                List<DTVChannelDetailInfo> list = new ArrayList<>();
                for (DTVChannelDetailInfo c : mDtv) {
                    if (type == -1 || c.miServiceType == type) {
                        list.add(c);
                    }
                }
                if (name(grp, api).startsWith("CHANNEL_DETAIL")) {
                    return list.toArray(new DTVChannelDetailInfo[0]);
                }
                DTVChannelBaseInfo[] bases = new DTVChannelBaseInfo[list.size()];
                for (int i = 0; i < bases.length; i++) {
                    bases[i] = base(list.get(i));
                }
                return bases;
            }
            case "PF_EVENT": {
                DTVChannelDetailInfo ch = dtv(type);
                if (ch == null) {
                    return new EPGEvent[0];
                }
                int now = (int) ((System.currentTimeMillis() - mEpgBase) / 3600000L);
                return new EPGEvent[] {event(ch, now), event(ch, now + 1)};
            }
            case "SCHELUE_EVENT_BY_TIME": {
                DTVChannelDetailInfo ch = dtv(((Integer[]) arg2)[0]);
                List<EPGEvent> list = new ArrayList<>();
                long from = millis((DTVDTTime) arg0), to = millis((DTVDTTime) arg1);
                for (int i = 0; ch != null && i < 24; i++) {
                    EPGEvent e = event(ch, i);
                    if (e.mlEndTime > from && e.mlStartTime < to) {
                        list.add(e);
                    }
                }
                return list.toArray(new EPGEvent[0]);
            }
            case "DVBC_PARAM":
            case "DMBTH_PARAM": {
                com.syvovio.tvos.model.dtv.CarrierInfo[] carriers = (com.syvovio.tvos.model.dtv.CarrierInfo[]) arg2;
                mDtvScanCarriers = new int[carriers.length];
                for (int i = 0; i < carriers.length; i++) {
                    mDtvScanCarriers[i] = carriers[i].miFrequency;
                }
                return new Integer[] {0};
            }
            case "SORT_CHANNEL_LIST": {
                // The channels get numbers 1, 2, ... in the order given.
                DTVChannelBaseInfo[] order = (DTVChannelBaseInfo[]) arg2;
                for (int i = 0; i < order.length; i++) {
                    DTVChannelDetailInfo c = dtv(order[i].miChannelIndex);
                    if (c == null) {
                        return new Integer[] {-1};
                    }
                    c.miChannelnumber = i + 1;
                }
                mDtv.sort((a, b) -> a.miChannelnumber - b.miChannelnumber);
                return new Integer[] {0};
            }
            case "OPLIST":
                return new Operator[0];
            default:
                return null;
        }
    }

    private static DTVSource[] sources() {
        DTVSource dvbc = new DTVSource();
        dvbc.miSourceID = 0;
        dvbc.miSourceType = 0;
        DTVSource dmbth = new DTVSource();
        dmbth.miSourceID = 1;
        dmbth.miSourceType = 4;
        return new DTVSource[] {dvbc, dmbth};
    }

    private DTVChannelDetailInfo dtv(int index) {
        for (DTVChannelDetailInfo c : mDtv) {
            if (c.miChannelIndex == index) {
                return c;
            }
        }
        return null;
    }

    private int nextDtv(int cur, boolean up) {
        int n = mDtv.size();
        for (int i = 0; i < n; i++) {
            if (mDtv.get(i).miChannelIndex == cur) {
                return mDtv.get(Math.floorMod(i + (up ? 1 : -1), n)).miChannelIndex;
            }
        }
        return n == 0 ? -1 : mDtv.get(0).miChannelIndex;
    }

    private static DTVChannelBaseInfo base(DTVChannelDetailInfo c) {
        DTVChannelBaseInfo b = new DTVChannelBaseInfo();
        b.miChannelIndex = c.miChannelIndex;
        b.miChannelnumber = c.miChannelnumber;
        b.miServiceType = c.miServiceType;
        b.msLogo = "";
        return b;
    }

    /** The service's event in hour slot n after the scan's hour (one programme an hour). */
    private EPGEvent event(DTVChannelDetailInfo c, int n) {
        if (n < 0) {
            return null;
        }
        EPGEvent e = new EPGEvent();
        e.miEventId = n;
        e.mlStartTime = mEpgBase + n * 3600000L;
        e.mlEndTime = e.mlStartTime + 3600000L;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(e.mlStartTime);
        e.mstrName = String.format("%s %02d:00", c.mstrServiceName, cal.get(Calendar.HOUR_OF_DAY));
        return e;
    }

    private static DTVDTTime time(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        DTVDTTime t = new DTVDTTime();
        t.miYear = c.get(Calendar.YEAR);
        t.miMonth = c.get(Calendar.MONTH) + 1;
        t.miDay = c.get(Calendar.DAY_OF_MONTH);
        t.miHour = c.get(Calendar.HOUR_OF_DAY);
        t.miMinute = c.get(Calendar.MINUTE);
        t.miSecond = c.get(Calendar.SECOND);
        return t;
    }

    private static long millis(DTVDTTime t) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(t.miYear, t.miMonth - 1, t.miDay, t.miHour, t.miMinute, t.miSecond);
        return c.getTimeInMillis();
    }

    // ---- scans: one carrier per step, on the main looper

    private void startAtvScan() {
        stopScan(false);
        mAtv.clear();
        mAtvCur = -1;
        mScanDtv = false;
        runScan(AIR_ATV.length, i -> {
            int f = AIR_ATV[i];
            int percent = (i + 1) * 100 / AIR_ATV.length;
            Atv c = new Atv();
            c.freq = f;
            c.colour = 1; // PAL
            c.sound = 1; // DK
            c.flags = 8; // AFT on
            mAtv.add(c);
            if (enabled(ENUMCallBackItem.CH_CALLBACK_SCAN)) {
                TVCallBackHandler cb = TVCallBackHandler.getInstance();
                cb.notifyScanFreq(percent, f);
                cb.notifyScanChannel(percent, f, -1);
                cb.notifyScanChannel(percent, f, mAtv.size() - 1);
                if (i == AIR_ATV.length - 1) {
                    cb.notifyScanCompleted();
                }
            }
        });
    }

    private void startDtvScan() {
        stopScan(false);
        mDtv.clear();
        mDtvCur = -1;
        mEpgBase = System.currentTimeMillis() / 3600000L * 3600000L;
        final int[] carriers = mDtvScanCarriers;
        mScanDtv = true;
        runScan(carriers.length, i -> {
            for (int k = 0; k < AIR_DTV.length; k++) {
                if (AIR_DTV[k] != carriers[i]) {
                    continue;
                }
                for (String service : AIR_DTV_SERVICES[k]) {
                    DTVChannelDetailInfo c = new DTVChannelDetailInfo();
                    c.miChannelIndex = mDtv.size();
                    c.miChannelnumber = mDtv.size() + 1;
                    c.miServiceType = service.startsWith("R:") ? 2 : 1;
                    c.mstrServiceName = service.startsWith("R:") ? service.substring(2) : service;
                    c.msRating = "";
                    c.miVideoType = c.miServiceType == 1 ? 1 : -1;
                    c.miAudioType = 0;
                    mDtvFreq.put(c.miChannelIndex, carriers[i]);
                    mDtv.add(c);
                }
            }
            dtvScanStatus(i == carriers.length - 1 ? ScanStatusInfo.COMPLETED : ScanStatusInfo.SCANNING,
                    (i + 1) * 100 / carriers.length, carriers[i]);
        });
    }

    private void dtvScanStatus(int status, int progress, int freq) {
        if (enabled(ENUMCallBackItem.CH_CALLBACK_DTV_SCAN)) {
            ScanStatusInfo s = new ScanStatusInfo();
            s.miStatus = status;
            s.miProgress = progress;
            s.miFrequency = freq;
            s.miChannelCount = mDtv.size();
            TVCallBackHandler.getInstance().notifyDtvScan(s);
        }
    }

    private interface Step {
        void run(int i);
    }

    private void runScan(int steps, Step step) {
        mScanPaused = false;
        mScan = new Runnable() {
            int mNext;

            @Override
            public void run() {
                synchronized (TVJniManager.this) {
                    if (mScan != this) {
                        return;
                    }
                    if (!mScanPaused) {
                        step.run(mNext++);
                    }
                    if (mNext < steps) {
                        mScanHandler.postDelayed(this, SCAN_STEP_MS);
                    } else {
                        mScan = null;
                    }
                }
            }
        };
        mScanHandler.postDelayed(mScan, SCAN_STEP_MS);
    }

    /** Ends a running scan; told = report it stopped to the scan that ran. */
    private void stopScan(boolean told) {
        if (mScan == null) {
            return;
        }
        mScanHandler.removeCallbacks(mScan);
        mScan = null;
        if (!told) {
            return;
        }
        if (mScanDtv) {
            dtvScanStatus(ScanStatusInfo.STOPPED, 0, 0);
        } else if (enabled(ENUMCallBackItem.CH_CALLBACK_SCAN)) {
            TVCallBackHandler.getInstance().notifyScanStopped();
        }
    }
}
