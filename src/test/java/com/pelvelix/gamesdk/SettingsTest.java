/*
 * Sets the stream defaults through SaHelper and reads them back with
 * PreferenceConfiguration.readPreferences, which shows that both sides use the same stored
 * preferences. It also checks that SPUtils returns a stored Parcelable as the requested class.
 * Finally it runs AlarmReceiver.onReceive directly, with initSteamSet raised, and checks that the
 * codec changes while the resolution and the flag behave as required.
 */
package com.pelvelix.gamesdk;

import android.content.Intent;

import com.pelvelix.gamesdk.base.constant.Constants;
import com.pelvelix.gamesdk.base.utils.SPUtils;
import com.pelvelix.gamesdk.invoke.SaHelper;
import com.pelvelix.gamesdk.logservice.AlarmReceiver;
import com.pelvelix.gamesdk.moonlight.preferences.PreferenceConfiguration;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Stream settings: the SDK's lists, and the defaults it stores for the stream to read. */
public class SettingsTest extends SdkTestBase {

    @Test
    public void defaultsRoundTripToTheStreamSettings() {
        SaHelper helper = SaHelper.getInstance();
        // Arrays.toString fixes the exact order of the three format names, not just their
        // presence.
        assertEquals("[auto, forceH265, neverH265]", Arrays.toString(helper.getVideoFormatList()));
        assertTrue(Arrays.asList(helper.getResolutionList()).contains("1920x1080"));
        assertTrue(Arrays.asList(helper.getFPSList()).contains("30"));

        // The stream side stores no string "neverH265"; it reads this choice back as FORCE_H264.
        helper.setDefaultVideoFormat("neverH265");
        helper.setDefaultResolution("1920x1080");
        helper.setDefaultFps("30");

        PreferenceConfiguration config = PreferenceConfiguration.readPreferences(app);
        assertEquals(PreferenceConfiguration.FormatOption.FORCE_H264, config.videoFormat);
        // "1920x1080" is split at the x into width 1920 and height 1080.
        assertEquals(1920, config.width);
        assertEquals(1080, config.height);
        assertEquals(30, config.fps);
    }

    /** A stored parcelable reads back as the class it is asked for. */
    @Test
    public void storedParcelableReadsBack() {
        // Intent is Parcelable, so it can be stored under a key and read back with its action
        // intact.
        SPUtils.getInstance().encodeParcelable("lastIntent", new Intent("play"));
        assertEquals("play", SPUtils.getInstance().getParcelable("lastIntent", Intent.class).getAction());
    }

    /** The first alarm sets the codec (H.265 above Android 9), and leaves the resolution alone. */
    @Test
    public void firstAlarmSetsTheCodecOnce() {
        SaHelper.getInstance().setDefaultResolution("1920x1080");
        Constants.initSteamSet.set(true);

        new AlarmReceiver().onReceive(app, new Intent());

        PreferenceConfiguration config = PreferenceConfiguration.readPreferences(app);
        assertEquals(PreferenceConfiguration.FormatOption.FORCE_HEVC, config.videoFormat);
        assertEquals(1920, config.width);
        assertFalse(Constants.initSteamSet.get());
    }
}
