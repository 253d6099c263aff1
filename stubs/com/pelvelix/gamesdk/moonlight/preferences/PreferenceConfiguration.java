// Stand-in for the streaming engine's stream settings, kept for real in the app's default preferences. The default
// video format, resolution and frame rate take only the values of the SDK's arrays video_format, resolutions and
// fpsArr; readPreferences reads them back.
package com.pelvelix.gamesdk.moonlight.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.pelvelix.gamesdk.R;
import com.pelvelix.gamesdk.moonlight.nvstream.jni.MoonBridge;

import java.util.Arrays;

/**
 * Reads back a subset of the stream settings from the default preferences. The real configuration
 * reads many more settings than the fields here.
 */
public class PreferenceConfiguration {
    public enum FormatOption {AUTO, FORCE_AV1, FORCE_HEVC, FORCE_H264}

    public static final String VIDEO_FORMAT_PREF = "video_format";
    public static final String RESOLUTION_PREF = "list_resolution";
    public static final String FPS_PREF = "list_fps";
    public static final String BITRATE_PREF = "seekbar_bitrate_kbps";
    public static final String FRAME_PACING_PREF = "frame_pacing";
    public static final String AUDIO_CONFIG_PREF = "list_audio_config";
    public static final String DEFAULT_VIDEO_FORMAT = "auto";
    public static final String DEFAULT_RESOLUTION = "1280x720";
    public static final String DEFAULT_FPS = "60";
    public static final int FRAME_PACING_MIN_LATENCY = 0;
    public static final int FRAME_PACING_BALANCED = 1;
    public static final int FRAME_PACING_CAP_FPS = 2;
    public static final int FRAME_PACING_MAX_SMOOTHNESS = 3;
    private static final String TAG = "PreferenceConfiguration";

    public int width, height, fps;
    public int bitrate;
    public int framePacing;
    public FormatOption videoFormat;
    public MoonBridge.AudioConfiguration audioConfiguration;
    public boolean enableSops, playHostAudio, multiController, enableHdr, reduceRefreshRate, onscreenController;
    public boolean stretchVideo, enablePip, enableLatencyToast, disableWarnings, enableAudioFx, usbDriver;

    public static void setDefaultVideoFormat(Context context, String videoFormat) {
        store(context, VIDEO_FORMAT_PREF, R.array.video_format, videoFormat);
    }

    public static void setDefaultResolution(Context context, String resolution) {
        store(context, RESOLUTION_PREF, R.array.resolutions, resolution);
    }

    public static void setDefaultFps(Context context, String fps) {
        store(context, FPS_PREF, R.array.fpsArr, fps);
    }

    /** Stores the value when the array holds it; any other value is refused and the setting stays. */
    private static void store(Context context, String key, int arrayId, String value) {
        if (!Arrays.asList(context.getResources().getStringArray(arrayId)).contains(value)) {
            Log.w(TAG, key + ": refused value " + value);
            return;
        }
        prefs(context).edit().putString(key, value).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Only forceH265 and neverH265 are mapped, and any other string gives AUTO. So FORCE_AV1 is
     * never returned in this stub, while the real mapping can also choose AV1.
     */
    public static FormatOption formatOf(String videoFormat) {
        switch (videoFormat) {
            case "forceH265": return FormatOption.FORCE_HEVC;
            case "neverH265": return FormatOption.FORCE_H264;
            default: return FormatOption.AUTO;
        }
    }

    /** A default bitrate in kbps: 10 Mbps for 720p at 60 fps, scaled by pixels and frame rate. */
    public static int getDefaultBitrate(int width, int height, int fps) {
        // A straight formula here. For example, 1920x1080 at 60 fps gives scale 2.25 and 22500
        // kbps. 3840x2160 at 120 fps gives 18, so 180000, which is clamped to 150000.
        double scale = (double) width * height * fps / (1280.0 * 720 * 60);
        return (int) Math.max(1000, Math.min(150000, Math.round(10000 * scale)));
    }

    public static PreferenceConfiguration readPreferences(Context context) {
        SharedPreferences p = prefs(context);
        PreferenceConfiguration c = new PreferenceConfiguration();
        // A stored value without an x, or with non-numbers, throws NumberFormatException or
        // ArrayIndexOutOfBoundsException here. The setDefault methods only store values found in
        // the SDK arrays.
        String[] res = p.getString(RESOLUTION_PREF, DEFAULT_RESOLUTION).split("x");
        c.width = Integer.parseInt(res[0]);
        c.height = Integer.parseInt(res[1]);
        c.fps = Integer.parseInt(p.getString(FPS_PREF, DEFAULT_FPS));
        c.videoFormat = formatOf(p.getString(VIDEO_FORMAT_PREF, DEFAULT_VIDEO_FORMAT));
        c.bitrate = p.getInt(BITRATE_PREF, getDefaultBitrate(c.width, c.height, c.fps));
        c.framePacing = p.getInt(FRAME_PACING_PREF, FRAME_PACING_BALANCED);
        switch (p.getString(AUDIO_CONFIG_PREF, "2")) {
            case "51": c.audioConfiguration = MoonBridge.AudioConfiguration.SURROUND_51; break;
            case "71": c.audioConfiguration = MoonBridge.AudioConfiguration.SURROUND_71; break;
            default: c.audioConfiguration = MoonBridge.AudioConfiguration.STEREO; break;
        }
        c.enableSops = p.getBoolean("checkbox_enable_sops", true);
        c.playHostAudio = p.getBoolean("checkbox_host_audio", false);
        c.multiController = p.getBoolean("checkbox_multi_controller", true);
        c.enableHdr = p.getBoolean("checkbox_enable_hdr", false);
        c.reduceRefreshRate = p.getBoolean("checkbox_reduce_refresh_rate", false);
        c.onscreenController = p.getBoolean("checkbox_show_onscreen_controls", false);
        c.stretchVideo = p.getBoolean("checkbox_stretch_video", false);
        c.enablePip = p.getBoolean("checkbox_enable_pip", false);
        c.enableLatencyToast = p.getBoolean("checkbox_enable_post_stream_toast", false);
        c.disableWarnings = p.getBoolean("checkbox_disable_warnings", false);
        c.enableAudioFx = p.getBoolean("checkbox_enable_audiofx", false);
        c.usbDriver = p.getBoolean("checkbox_usb_driver", false);
        return c;
    }

    /** A screen whose long side is less than 1.3 times its short side. */
    public static boolean isSquarishScreen(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        return shortSide > 0 && (float) longSide / shortSide < 1.3f;
    }

    /** A resolution that is none of the standard 16:9 stream sizes (the device's own screen size). */
    public static boolean isNativeResolution(int width, int height) {
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        switch (shortSide) {
            case 360: return longSide != 640;
            case 480: return longSide != 854;
            case 720: return longSide != 1280;
            case 1080: return longSide != 1920;
            case 1440: return longSide != 2560;
            case 2160: return longSide != 3840;
            default: return true;
        }
    }
}
