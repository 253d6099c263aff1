/*
 * Runs the TV library end to end in one Robolectric test and prints each result instead of
 * asserting it. It starts the service through TvHost.start and takes the TVManager. It then works
 * through the picture, sound and misc managers inline, and hands the same manager to helpers for
 * sources, ATV, DTV and the other managers, and finally config, database and events. Calls whose
 * effects may come back through the main looper, such as source selection, scans, the timed video
 * mute and event messages, are followed by idle so their callbacks print before the next read. The
 * helpers share state left by earlier ones, so their order matters.
 */
package com.syvovio.tvos;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import com.syvovio.tvos.atv.ATVChannelManager;
import com.syvovio.tvos.atv.IATVPlayer;
import com.syvovio.tvos.common.CECManager;
import com.syvovio.tvos.common.HotelManager;
import com.syvovio.tvos.common.IResourceManager;
import com.syvovio.tvos.common.ISourceManager;
import com.syvovio.tvos.common.MiscManager;
import com.syvovio.tvos.common.PictureManager;
import com.syvovio.tvos.common.SoundManager;
import com.syvovio.tvos.common.SystemManager;
import com.syvovio.tvos.common.TVManager;
import com.syvovio.tvos.common.ThreeDimensionManager;
import com.syvovio.tvos.common.exception.ChannelNotFoundException;
import com.syvovio.tvos.common.exception.IllegalValueException;
import com.syvovio.tvos.impl.PlayerImpl;
import com.syvovio.tvos.model.ATVChannelInfo;
import com.syvovio.tvos.model.ChOsType;
import com.syvovio.tvos.model.ChOsType.ENUM3DMode;
import com.syvovio.tvos.model.ChOsType.ENUMColorTempMode;
import com.syvovio.tvos.model.ChOsType.ENUMPictureMode;
import com.syvovio.tvos.model.ChOsType.ENUMSoundMode;
import com.syvovio.tvos.model.ChOsType.ENUMSpdifMode;
import com.syvovio.tvos.model.ChOsType.ENUMTaskType;
import com.syvovio.tvos.model.ChOsType.ENUMZoomMode;
import com.syvovio.tvos.model.ChOsType.EnumATVScanMode;
import com.syvovio.tvos.model.ChOsType.EnumPipInputSource;
import com.syvovio.tvos.model.ChOsType.EnumScanErrType;
import com.syvovio.tvos.model.DTVChannelInfo;
import com.syvovio.tvos.model.EnumInputSource;
import com.syvovio.tvos.model.EnumResource;
import com.syvovio.tvos.model.ScheduleTask;
import com.syvovio.tvos.model.VideoInfo;
import com.syvovio.tvos.model.VideoWindowInfo;
import com.syvovio.tvos.model.dtv.DTVChannelBaseInfo;
import com.syvovio.tvos.model.dtv.DTVDTTime;
import com.syvovio.tvos.model.dtv.DTVSource;
import com.syvovio.tvos.model.dtv.EPGEvent;
import com.syvovio.tvos.model.dtv.SubtTrack;
import com.syvovio.tvos.model.dtv.TimerInfo;
import com.syvovio.tvos.service.EnumTVEventType;
import com.syvovio.tvos.service.TVEventHandler;
import com.syvovio.tvos.service.TVOSConfig;
import com.syvovio.tvos.service.TVOSDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Example of the TV library (README): starts the TV service, then uses each manager and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class TvExample {
    /**
     * Prints one indented "label -> value" line; the value goes through string concatenation, so a
     * null prints as "null" rather than throwing.
     */
    private static void p(String what, Object value) {
        System.out.println("  " + what + " -> " + value);
    }

    /**
     * There are no assertions: the test passes unless a call throws, and the printed output is the
     * result to read.
     */
    @Test
    public void run() throws Exception {
        // Robolectric's application context, used by TvHost, the managers and the config below.
        Context ctx = RuntimeEnvironment.getApplication();
        // Shows what getInstance yields before the service exists; TvManagerTest expects null here
        // once TvHost.forget has cleared the singletons.
        System.out.println("TVManager before the service: " + TVManager.getInstance(ctx));
        // TvHost.start first clears the static singletons and then registers the service binder
        // with Robolectric's ShadowServiceManager; getInstance only works after this.
        TvHost.start(ctx);
        TVManager tv = TVManager.getInstance(ctx);
        System.out.println("TVManager after TvHost.start: " + (tv != null ? "ready" : "null"));

        System.out.println("Picture:");
        PictureManager pic = tv.getPictureManager();
        // Settings are all written first and read back together afterwards, so each printed value
        // shows what its setter stored.
        pic.setPictureMode(ENUMPictureMode.CH_PICTURE_MODE_STANDARD);
        pic.setBrightness(65);
        pic.setContrast(80);
        // Hue is signed; TvManagerTest accepts -50 and refuses 51, so -10 is within range.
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
            // 101 is past the range (TvManagerTest refuses 101 for contrast and volume), so
            // IllegalValueException is expected; the catch prints only the exception's class name.
            pic.setBrightness(101);
        } catch (IllegalValueException e) {
            p("setBrightness(101)", e.getClass().getSimpleName());
        }
        // TvManagerTest shows that resetPictrue restores the brightness read before any change and
        // sets the picture mode to CH_PICTURE_MODE_USER, so 65 is not what prints next.
        p("resetPictrue", pic.resetPictrue());
        p("brightness after reset", pic.getBrightness());

        System.out.println("Sound:");
        SoundManager snd = tv.getSoundManager();
        snd.setSoundMode(ENUMSoundMode.CH_SOUND_MODE_MUSIC);
        snd.setEQ1500Hz(70);
        // Balance is signed; TvManagerTest accepts -50 and refuses 51.
        snd.setBalance(-20);
        snd.setVolume(35);
        snd.setMuteFlag(true);
        snd.setSPdifMode(ENUMSpdifMode.E_SOUND_SPDIFMODE_PCM);
        snd.setAVCFlag(true);
        p("sound mode", snd.getSoundMode());
        p("EQ 1500 Hz / balance / volume", snd.getEQ1500Hz() + " / " + snd.getBalance() + " / " + snd.getVolume());
        p("mute / SPDIF / AVC", snd.getMuteFlag() + " / " + snd.getSpdifMode() + " / " + snd.getAVCFlag());
        try {
            // 51 is one past the balance accepted in TvManagerTest, so IllegalValueException is
            // expected here and only its class name prints.
            snd.setBalance(51);
        } catch (IllegalValueException e) {
            p("setBalance(51)", e.getClass().getSimpleName());
        }

        System.out.println("Misc:");
        MiscManager misc = tv.getMiscManager();
        // Read before setMAC, so the first line shows the fresh value, which TvManagerTest expects
        // to be all zeros.
        p("MAC", misc.getMAC());
        misc.setMAC("02:1a:2b:3c:4d:5e");
        p("MAC after setMAC", misc.getMAC());
        misc.setDeviceID("DEV-0042");
        misc.setPID("PID123456789");
        // The PID is trimmed before printing; the device ID prints as returned.
        p("device ID / PID", misc.getDeviceID() + " / " + misc.getPID().trim());
        // Writes the five characters of "hello" at address 0x100 and reads the same count back
        // from the same address, so the two calls must agree on address and length.
        misc.eepWrite(0x100, "hello");
        p("EEPROM @0x100", misc.eepReadStrig(0x100, 5));
        misc.GPIOWrite(12, 1);
        p("GPIO 12", misc.GPIORead(12));
        // Picks the second constant of EnumLedMode by position, so reordering that enum changes
        // what is set.
        misc.setLEDMode(ChOsType.EnumLedMode.values()[1]);
        p("LED mode", misc.getLEDMode());
        // Quotes mark the value's ends, so an empty or padded name shows in the output.
        p("product name", "'" + misc.getCurProductName() + "'");
        p("panel info name", "'" + misc.getPanelInfo().mstrPanelName + "'");

        // The helpers share this TVManager and the state each one leaves; DTV clears its channel
        // database at the end and configAndEvents installs an app, so they run in this order.
        sources(tv);
        atv(tv);
        dtv(tv);
        others(tv);
        configAndEvents(ctx);
    }

    private static void sources(TVManager tv) throws Exception {
        System.out.println("Sources and resources:");
        ISourceManager src = tv.getSourceManager();
        ((PlayerImpl) src).registerSourceListener(s -> p("  source listener", s));
        // The list is fetched twice, once for its size and once for its first entry; an empty list
        // would throw on get(0).
        p("sources", src.getInputSourceList().size() + " inputs, first " + src.getInputSourceList().get(0));
        src.selectInputSource(EnumInputSource.E_INPUT_SOURCE_HDMI);
        // Runs the main looper so anything selectInputSource queued, such as the listener's
        // callback, happens before the current source is read.
        idle();
        p("current / last main", src.getCurInputSource(EnumPipInputSource.E_MAIN_INPUT_SOURCE) + " / "
                + src.getLastMainInputSource());
        src.setSmartSourceOnOff(false);
        p("smart source", src.getSmartSourceOnOff());
        ((PlayerImpl) src).setSourceWatchedTimes(EnumInputSource.E_INPUT_SOURCE_HDMI, 5);
        p("HDMI watched times", ((PlayerImpl) src).getSourceWatchedTimes(EnumInputSource.E_INPUT_SOURCE_HDMI));
        IResourceManager res = tv.getResourceManager();
        // The requester name "example" goes with the request; the video info below is read while
        // the DTV resource is held, and the release prints the scene again to show what changed.
        p("request DTV resource", res.requestResource(EnumResource.CH_RESOURCE_DTV, "example"));
        PlayerImpl player = (PlayerImpl) tv.getTVPlayer();
        p("scene", player.getCurrentPlayerScenes());
        // VideoWindowInfo takes left, top, width and height, read back as 10,20 640x360.
        player.setPlayWindow(new VideoWindowInfo(10, 20, 640, 360));
        VideoWindowInfo w = player.getPlayWindow();
        p("play window", w.miLeft + "," + w.miTop + " " + w.miWidth + "x" + w.miHeight);
        VideoInfo v = player.getVideoInfo();
        p("video info (HDMI, resource held)", v.miVideoWidth + "x" + v.miVideoHeight + " progressive=" + v.mbProgressive + " " + v.miFrameRate + "Hz");
        p("release resource", res.releaseResource() + ", scene " + player.getCurrentPlayerScenes());
        player.freezeVideo();
        // The idle after the print advances the looper clock by five seconds, well past 500 ms, so
        // the second read shows the mute state after that time.
        player.muteVideo(500);
        p("frozen / muted", player.isFreezeVideo() + " / " + player.isMuteVideo());
        idle();
        p("muted after 500 ms", player.isMuteVideo());
    }

    private static void atv(TVManager tv) throws Exception {
        System.out.println("ATV:");
        IATVPlayer atv = tv.getATVPlayer();
        // Uses the first EnumATVScanMode constant by position and 0 as the second argument;
        // results arrive through the listener and print as they come.
        atv.startScan(EnumATVScanMode.values()[0], 0, new IATVPlayer.IATVScanListener() {
            public void onScanFreq(int percent, int freq) {
                p("  scan", percent + "% at " + freq + " kHz");
            }

            public void onScanChannel(int channel, int percent, int freq) {
                // A negative channel is skipped, so only found channels print.
                if (channel >= 0) {
                    p("  found channel", channel + " at " + freq + " kHz");
                }
            }

            public void onScanCompleted() {
                p("  scan", "completed");
            }

            public void onScanStopped() {
                p("  scan", "stopped");
            }

            public void onScanError(EnumScanErrType err) {
                p("  scan error", err);
            }
        });
        // Lets the scan's queued callbacks run, so channel data exists before the channel manager
        // is read.
        idle();
        ATVChannelManager ch = tv.getATVChannelManager();
        // Printed as the highest index, as the label says, not as a count.
        p("channels (max index)", ch.getChannelMax());
        // Channel 1 must exist after the scan; an index without a channel throws
        // ChannelNotFoundException, as the index-9 check below shows.
        ATVChannelInfo info = ch.getChannelInfo(1);
        p("channel 1", info.miFreqz + " kHz " + info.meColorSystem + " " + info.meSoundSystem);
        atv.play(1);
        // The current channel number printed is where play(1) followed by playNextChannel(true)
        // leaves it.
        atv.playNextChannel(true);
        p("playing after play(1) + next", ch.getCurChannelNum());
        // Channel 0 is read again after the swap to show what moved there.
        ch.swapChannel(0, 1);
        p("channel 0 after swap", ch.getChannelInfo(0).miFreqz + " kHz");
        // Skip, lock, favourite and name are each set on a different channel and read back from
        // that same index.
        ch.skipChannel(3);
        ch.lockChannel(0);
        ch.setChannelFavorite(4);
        ch.setChannelName(0, "News");
        p("skip 3 / lock 0 / fav 4 / name 0", ch.getChannelSkip(3) + " / " + ch.getChannelLock(0) + " / "
                + ch.getChannelFavorite(4) + " / " + ch.getChannelName(0));
        try {
            // Index 9 is expected to have no channel, so the exception's name prints; any other
            // exception escapes the test.
            ch.getChannelInfo(9);
        } catch (ChannelNotFoundException e) {
            p("getChannelInfo(9)", e.getClass().getSimpleName());
        }
    }

    private static void dtv(TVManager tv) throws Exception {
        System.out.println("DTV:");
        // Cast to PlayerImpl for the source list, scan listener, EPG, timer and sort calls used
        // below.
        PlayerImpl dtv = (PlayerImpl) tv.getDTVPlayer();
        for (DTVSource s : dtv.getSourceList()) {
            p("DTV source", s.miSourceID + " type " + s.miSourceType);
        }
        // Prints status, progress and channel count from each scan update.
        dtv.registerDtvScanListener(s -> p("  scan", "status " + s.miStatus + " " + s.miProgress + "% "
                + s.miChannelCount + " channels"));
        dtv.scanStart();
        // Lets the scan updates run before the channel list is read.
        idle();
        for (DTVChannelInfo c : dtv.getDTVChannelList()) {
            p("channel", c.miChannelnumber + " " + c.mstrServiceName + " " + c.meServiceType);
        }
        p("radio list", dtv.getDTVRadioList().size());
        // playDTV's return value prints alongside the current channel it leaves.
        p("play channel 1", dtv.playDTV(1) + ", current " + dtv.getDTVCurrentChannel());
        p("tuner", dtv.getCurTunerInfo().miFrequency + " kHz, locked " + dtv.getTunerStatus().mbLocked);
        for (EPGEvent e : dtv.getPFEvent(1)) {
            p("EPG p/f", e.mstrName);
        }
        // The second read becomes the window's end; its hour moves forward by three and is held at
        // 23 so the window stays within the day: 10 gives 13, 22 gives 23.
        DTVDTTime now = dtv.getTDTTime();
        DTVDTTime later = dtv.getTDTTime();
        later.miHour = now.miHour + 3 > 23 ? 23 : now.miHour + 3;
        p("schedule events, next hours", dtv.getSchelueEventByTime(1, now, later).length);
        // An empty TimerInfo is added and then deleted by the same reference; the two counts show
        // the list with and without it.
        TimerInfo timer = new TimerInfo();
        dtv.addTimer(timer);
        p("timers", dtv.getTimerList(10).size());
        dtv.deleteTimer(timer);
        p("timers after delete", dtv.getTimerList(10).size());
        dtv.setCurChannelSubtTrack(1);
        SubtTrack subt = dtv.getCurChannelSubtTrack();
        // Joins the subtitle languages with commas, followed by the selected index.
        p("subtitles", String.join(",", subt.mSubtLanguagelist) + " selected " + subt.miCurrSelect);
        // -1 is passed as the type; Arrays.asList is a view over the array, so Collections.reverse
        // reverses the array itself before it goes to SortChannelList.
        DTVChannelBaseInfo[] list = dtv.getChannelListByTpye(-1);
        java.util.Collections.reverse(java.util.Arrays.asList(list));
        dtv.SortChannelList(list);
        // Reads the list back to show which channel comes first after SortChannelList received the
        // reversed array.
        p("first after reverse sort", dtv.getDTVChannelList().get(0).mstrServiceName);
        p("stop", dtv.stopPlayDTV());
        // Clears the channel database only after every DTV read, so the count after it shows the
        // cleared state.
        dtv.clearChannelDB();
        p("channels after clear", dtv.getDTVChannelList().size());
    }

    private static void others(TVManager tv) throws Exception {
        System.out.println("CEC, hotel, 3D:");
        CECManager cec = tv.getCECManager();
        cec.setCecEnable(true);
        cec.setArcEnable(true);
        p("CEC enable / ARC / ARC working", cec.getCecEnable() + " / " + cec.getArcEnable() + " / " + cec.isArcWorking());
        HotelManager hotel = tv.getHotelManager();
        hotel.setHotelMode(true);
        hotel.setHotelMaxVolume(60);
        // Music channel 1 is set to 7 with true as the second argument and read back with the same
        // true.
        hotel.setHotelMusicChannel1(7, true);
        p("hotel mode / max volume / music channel 1", hotel.getHotelMode() + " / " + hotel.getHotelMaxVolume()
                + " / " + hotel.getHotelMusicChannel1(true));
        ThreeDimensionManager td = tv.getThreeDimensionManager();
        td.select3DMode(ENUM3DMode.CH_3D_MODE_SBS);
        td.select3Ddepth(12);
        p("3D mode / depth", td.get3DMode() + " / " + td.get3Ddepth());

        System.out.println("System:");
        SystemManager sys = tv.getSystemManager();
        // A once-only DTV play task with a fixed millisecond value and 3 as its last argument; the
        // list is then read for that same task type.
        sys.addAnScheduleTask(new ScheduleTask(ENUMTaskType.CH_TASK_DTV_PLAY_TARGET_ONCE, 1700000000000L, 3));
        p("schedule tasks", sys.getTaskList(ENUMTaskType.CH_TASK_DTV_PLAY_TARGET_ONCE).size());
        // Sleep timer set to 30; the stage is printed as the minutes left, as the label reads it.
        sys.setUserSleepTimer(30);
        p("sleep timer / minutes left", sys.getUserSleepTimer() + " / " + sys.getUserSleepTimerStage());
        sys.setXiriVoiceSupportWakeupTv(true);
        p("voice wake-up", sys.getXiriVoiceSupportWakeupTv());
        // The version string is trimmed and quoted, so padding or an empty value shows.
        p("MW version", "'" + sys.getCHMWSVersion().mstrVersion.trim() + "'");
        p("postSystemKeyEvent", sys.postSystemKeyEvent(26));
        sys.systemStandby(true);
        // Resets with argument 0 and prints the task count again, to show whether the scheduled
        // task remains.
        p("resetTVOSIntSettings", sys.resetTVOSIntSettings(0) + ", tasks " + sys.getTaskList(ENUMTaskType.CH_TASK_DTV_PLAY_TARGET_ONCE).size());
    }

    private static void configAndEvents(Context ctx) {
        System.out.println("Config and database:");
        TVOSConfig config = TVOSConfig.getInstance(ctx);
        // Installs, as an empty package, the package named by the first DTV app entry before
        // initTvAppListInfo runs, so the installed-app count and source match below have an
        // installed package among the entries.
        TvHost.installApp(ctx, config.getTvAppWithNameCount(TVOSConfig.DTV_APP_NAME, 1).strPackageName);
        p("initTvAppListInfo", config.initTvAppListInfo());
        p("Atv_app", config.getTvAppWithNameCount(TVOSConfig.ATV_APP_NAME, 1).strPackageName);
        p("installed apps", config.getInstalledTvAppCount());
        p("app for DTV source", config.getInstalledTvAppWithSourceMatch(EnumInputSource.E_INPUT_SOURCE_DTV).strTvAppName);
        // Printed in hex; TvManagerTest expects 0xaa55 in the system setting tvos_database_flg
        // after start.
        p("database flag", Integer.toHexString(TVOSDatabase.getInstance(ctx).getItemIntVal(TVOSDatabase.TVOS_DATABASE_FLG)));
        System.out.println("Events:");
        // A dynamic proxy stands in for the system event handler: every method called on it prints
        // its name and arguments and returns null.
        TVEventHandler.SYS_EVENT_HANDLER = (TVEventHandler.SystemEventHandler) java.lang.reflect.Proxy.newProxyInstance(
                TvExample.class.getClassLoader(), new Class<?>[] {TVEventHandler.SystemEventHandler.class},
                (proxy, m, args) -> {
                    p("  system event", m.getName() + (args == null ? "" : java.util.Arrays.toString(args)));
                    return null;
                });
        // Builds a message whose what is TV_EV_UNMUTE's ordinal and sends it through a new
        // TVEventHandler; the idle after it lets the handler process it on the main looper.
        new TVEventHandler().sendMessage(android.os.Message.obtain(null, EnumTVEventType.TV_EV_UNMUTE.ordinal()));
        idle();
    }

    private static void idle() {
        // Runs the paused main looper's due tasks while advancing its clock five seconds, so
        // delayed work within that span runs too.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }
}
