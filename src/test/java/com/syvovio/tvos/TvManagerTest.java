/*
 * Asserts the TV library's start-up, picture and sound settings, range checks and MAC read under
 * Robolectric. Each test goes through the start helper, which rebuilds the service and singletons
 * through TvHost.start and fails at once if no TVManager results. Range tests use the call helper,
 * which passes only when IllegalValueException is thrown, and then check that the last valid value
 * is still in place.
 */
package com.syvovio.tvos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.provider.Settings;

import com.syvovio.tvos.common.PictureManager;
import com.syvovio.tvos.common.SoundManager;
import com.syvovio.tvos.common.TVManager;
import com.syvovio.tvos.common.exception.IllegalValueException;
import com.syvovio.tvos.common.exception.TVManagerNotInitException;
import com.syvovio.tvos.model.ChOsType.ENUMColorTempMode;
import com.syvovio.tvos.model.ChOsType.ENUMOverScanMode;
import com.syvovio.tvos.model.ChOsType.ENUMPictureMode;
import com.syvovio.tvos.model.ChOsType.ENUMSoundChannle;
import com.syvovio.tvos.model.ChOsType.ENUMSoundMode;
import com.syvovio.tvos.model.ChOsType.ENUMSpdifMode;
import com.syvovio.tvos.model.ChOsType.ENUMSpeckerMode;
import com.syvovio.tvos.model.ChOsType.ENUMZoomMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The TV library's start, picture and sound settings and the MAC read, through TVManager. */
@RunWith(RobolectricTestRunner.class)
public class TvManagerTest {
    /**
     * The Robolectric application context, passed to every TVManager.getInstance call in a test.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Starts the service and fails the test at once if getInstance still returns null.
     */
    private TVManager start() {
        TvHost.start(ctx);
        TVManager tv = TVManager.getInstance(ctx);
        assertNotNull(tv);
        return tv;
    }

    @Test
    public void startRegistersTheServiceAndReadiesTheDatabase() throws Exception {
        // Clears everything first, so the null check holds even after another test started the
        // service.
        TvHost.forget();
        assertNull(TVManager.getInstance(ctx));
        try {
            // A TVManager made directly, with no registered service, must refuse to hand out a
            // manager.
            new TVManager(ctx).getPictureManager();
            fail();
        } catch (TVManagerNotInitException expected) {
        }
        TVManager tv = start();
        assertSame(tv, TVManager.getInstance(ctx));
        assertNotNull(tv.getSoundManager());
        assertNotNull(tv.getTVPlayer());
        // The TV player and the source manager are one object.
        assertSame(tv.getTVPlayer(), tv.getSourceManager());
        // The database flag lands in Settings.System under tvos_database_flg; -1 is the default
        // returned if it was never written.
        assertEquals(0xaa55, Settings.System.getInt(ctx.getContentResolver(), "tvos_database_flg", -1));
    }

    @Test
    public void pictureSettingsReadBackAndResetRestores() throws Exception {
        PictureManager pic = start().getPictureManager();
        // Taken before any change, so the reset can be compared with the fresh value.
        int fresh = pic.getBrightness();
        assertTrue(pic.setPictureMode(ENUMPictureMode.CH_PICTURE_MODE_SOFT));
        assertTrue(pic.setBrightness(65));
        assertTrue(pic.setHue(-50));
        assertTrue(pic.setZoomMode(ENUMZoomMode.CH_ZOOM_MODE_4X3));
        assertTrue(pic.setOverScanMode(ENUMOverScanMode.CH_OVERSCAN_MODE_HIGH));
        assertTrue(pic.setColorTemperature(ENUMColorTempMode.CH_COLOR_TEMP_WARM));
        assertTrue(pic.setBlueOffset(30));
        assertTrue(pic.setBackLight(100));
        assertEquals(ENUMPictureMode.CH_PICTURE_MODE_SOFT, pic.getPictureMode());
        assertEquals(65, pic.getBrightness());
        assertEquals(-50, pic.getHue());
        assertEquals(ENUMZoomMode.CH_ZOOM_MODE_4X3, pic.getZoomMode());
        assertEquals(ENUMOverScanMode.CH_OVERSCAN_MODE_HIGH, pic.getOverScanMode());
        assertEquals(ENUMColorTempMode.CH_COLOR_TEMP_WARM, pic.getColorTemperature());
        assertEquals(30, pic.getBlueOffset());
        assertEquals(100, pic.getBackLight());
        assertTrue(pic.resetPictrue());
        assertEquals(fresh, pic.getBrightness());
        // After the reset the picture mode is USER, not the SOFT set above.
        assertEquals(ENUMPictureMode.CH_PICTURE_MODE_USER, pic.getPictureMode());
    }

    @Test
    public void pictureRangesAreChecked() throws Exception {
        PictureManager pic = start().getPictureManager();
        // A valid contrast is set first; the refused calls after it must leave it at 40.
        pic.setContrast(40);
        // Each value lies just past an end: 101 above, -1 below, and 51 and -51 for the signed
        // settings.
        call(() -> pic.setContrast(101));
        call(() -> pic.setBrightness(-1));
        call(() -> pic.setHue(51));
        call(() -> pic.setColorRoomR(-51));
        assertEquals(40, pic.getContrast());
    }

    @Test
    public void soundSettingsReadBackAndResetRestores() throws Exception {
        SoundManager snd = start().getSoundManager();
        assertTrue(snd.setSoundMode(ENUMSoundMode.CH_SOUND_MODE_THEATER));
        assertTrue(snd.setEQ120Hz(10));
        assertTrue(snd.setEQ10KHz(90));
        assertTrue(snd.setBalance(-50));
        assertTrue(snd.setVolume(35));
        assertTrue(snd.setMuteFlag(true));
        assertTrue(snd.setSPdifMode(ENUMSpdifMode.E_SOUND_SPDIFMODE_RAW));
        assertTrue(snd.setSpeaker(ENUMSpeckerMode.E_SOUND_EXTERNAL_SPEAKERTYPE));
        assertTrue(snd.setSoundChannel(ENUMSoundChannle.CH_SOUND_CHANNEL_LEFT));
        assertTrue(snd.setAVCFlag(true));
        assertEquals(ENUMSoundMode.CH_SOUND_MODE_THEATER, snd.getSoundMode());
        assertEquals(10, snd.getEQ120Hz());
        assertEquals(90, snd.getEQ10KHz());
        assertEquals(-50, snd.getBalance());
        assertEquals(35, snd.getVolume());
        assertTrue(snd.getMuteFlag());
        assertEquals(ENUMSpdifMode.E_SOUND_SPDIFMODE_RAW, snd.getSpdifMode());
        assertEquals(ENUMSpeckerMode.E_SOUND_EXTERNAL_SPEAKERTYPE, snd.getSpeaker());
        assertEquals(ENUMSoundChannle.CH_SOUND_CHANNEL_LEFT, snd.getSoundChannel());
        assertTrue(snd.getAVCFlag());
        assertTrue(snd.resetSound());
        // After resetSound the volume is 0 and mute is off.
        assertEquals(0, snd.getVolume());
        assertFalse(snd.getMuteFlag());
    }

    @Test
    public void soundRangesAreChecked() throws Exception {
        SoundManager snd = start().getSoundManager();
        // Set before the refused calls, which must leave the volume at 20.
        snd.setVolume(20);
        call(() -> snd.setVolume(101));
        call(() -> snd.setEQ500Hz(-1));
        call(() -> snd.setBalance(51));
        assertEquals(20, snd.getVolume());
    }

    @Test
    public void macReadAsTheSdkDoes() throws Exception {
        TVManager tv = start();
        // A fresh start reports an all-zero MAC; each read goes through getInstance, as an app
        // using the SDK would.
        assertEquals("00:00:00:00:00:00", TVManager.getInstance(ctx).getMiscManager().getMAC());
        assertTrue(tv.getMiscManager().setMAC("02:1a:2b:3c:4d:ef"));
        assertEquals("02:1a:2b:3c:4d:ef", TVManager.getInstance(ctx).getMiscManager().getMAC());
    }

    /**
     * Like Runnable but allowed to throw checked exceptions, so the setters can be passed as
     * lambdas.
     */
    interface Call {
        void run() throws Exception;
    }

    /** Asserts that the call is refused with IllegalValueException. */
    static void call(Call c) {
        // fail throws AssertionError, an Error rather than an Exception, so it escapes both
        // catches and the test fails when nothing was refused.
        try {
            c.run();
            fail("no IllegalValueException");
        } catch (IllegalValueException expected) {
        } catch (Exception e) {
            // Any other exception is wrapped, so the test fails with it as the cause.
            throw new AssertionError(e);
        }
    }
}
