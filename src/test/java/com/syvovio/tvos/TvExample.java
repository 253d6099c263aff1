package com.syvovio.tvos;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.syvovio.tvos.common.PictureManager;
import com.syvovio.tvos.common.SoundManager;
import com.syvovio.tvos.common.TVManager;
import com.syvovio.tvos.common.exception.IllegalValueException;
import com.syvovio.tvos.model.ChOsType.ENUMColorTempMode;
import com.syvovio.tvos.model.ChOsType.ENUMPictureMode;
import com.syvovio.tvos.model.ChOsType.ENUMSoundMode;
import com.syvovio.tvos.model.ChOsType.ENUMSpdifMode;
import com.syvovio.tvos.model.ChOsType.ENUMZoomMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Example of the TV library (README): starts the TV service, then uses the managers and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class TvExample {
    private static void p(String what, Object value) {
        System.out.println("  " + what + " -> " + value);
    }

    @Test
    public void run() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        System.out.println("TVManager before the service: " + TVManager.getInstance(ctx));
        TvHost.start(ctx);
        TVManager tv = TVManager.getInstance(ctx);
        System.out.println("TVManager after TvHost.start: " + (tv != null ? "ready" : "null"));

        System.out.println("Picture:");
        PictureManager pic = tv.getPictureManager();
        pic.setPictureMode(ENUMPictureMode.CH_PICTURE_MODE_STANDARD);
        pic.setBrightness(65);
        pic.setContrast(80);
        pic.setHue(-10);
        pic.setZoomMode(ENUMZoomMode.CH_ZOOM_MODE_4X3);
        pic.setColorTemperature(ENUMColorTempMode.CH_COLOR_TEMP_WARM);
        pic.setRedGain(60);
        pic.setBackLight(90);
        p("picture mode", pic.getPictureMode());
        p("brightness / contrast / hue", pic.getBrightness() + " / " + pic.getContrast() + " / " + pic.getHue());
        p("zoom", pic.getZoomMode());
        p("colour temperature / red gain", pic.getColorTemperature() + " / " + pic.getRedGain());
        p("backlight", pic.getBackLight());
        try {
            pic.setBrightness(101);
        } catch (IllegalValueException e) {
            p("setBrightness(101)", e.getClass().getSimpleName());
        }
        p("resetPictrue", pic.resetPictrue());
        p("brightness after reset", pic.getBrightness());

        System.out.println("Sound:");
        SoundManager snd = tv.getSoundManager();
        snd.setSoundMode(ENUMSoundMode.CH_SOUND_MODE_MUSIC);
        snd.setEQ1500Hz(70);
        snd.setBalance(-20);
        snd.setVolume(35);
        snd.setMuteFlag(true);
        snd.setSPdifMode(ENUMSpdifMode.E_SOUND_SPDIFMODE_PCM);
        snd.setAVCFlag(true);
        p("sound mode", snd.getSoundMode());
        p("EQ 1500 Hz / balance / volume", snd.getEQ1500Hz() + " / " + snd.getBalance() + " / " + snd.getVolume());
        p("mute / SPDIF / AVC", snd.getMuteFlag() + " / " + snd.getSpdifMode() + " / " + snd.getAVCFlag());
        try {
            snd.setBalance(51);
        } catch (IllegalValueException e) {
            p("setBalance(51)", e.getClass().getSimpleName());
        }

        System.out.println("Misc:");
        p("MAC", tv.getMiscManager().getMAC());
        tv.getMiscManager().setMAC("02:1a:2b:3c:4d:5e");
        p("MAC after setMAC", tv.getMiscManager().getMAC());
    }
}
