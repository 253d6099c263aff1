/*
 * Covers the device-level managers reached from TVManager: input sources, resources and the video
 * window, CEC, hotel settings, 3D, the system scheduler and sleep timer, misc hardware IDs, and
 * config, database and event dispatch. Most checks set a value and read it back through the same
 * manager. Source, resource and TV-player interfaces are cast to PlayerImpl to register listeners.
 * Those listeners are delivered on the main looper, so assertions on the events list follow
 * idle(). The event test replaces the static system handler with a proxy and puts null back
 * afterwards.
 */
package com.syvovio.tvos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Message;
import android.provider.Settings;

import com.syvovio.tvos.common.CECManager;
import com.syvovio.tvos.common.HotelManager;
import com.syvovio.tvos.common.IResourceManager;
import com.syvovio.tvos.common.ISourceManager;
import com.syvovio.tvos.common.ITVPlayer;
import com.syvovio.tvos.common.MiscManager;
import com.syvovio.tvos.common.SystemManager;
import com.syvovio.tvos.common.TVManager;
import com.syvovio.tvos.common.ThreeDimensionManager;
import com.syvovio.tvos.common.exception.SourceNotFoundException;
import com.syvovio.tvos.impl.PlayerImpl;
import com.syvovio.tvos.model.ChOsType;
import com.syvovio.tvos.model.ChOsType.ENUM3DComfortable;
import com.syvovio.tvos.model.ChOsType.ENUM3DMode;
import com.syvovio.tvos.model.ChOsType.ENUMTaskType;
import com.syvovio.tvos.model.ChOsType.EnumPipInputSource;
import com.syvovio.tvos.model.ENUMPlayerScenes;
import com.syvovio.tvos.model.EnumInputSource;
import com.syvovio.tvos.model.EnumPipReturn;
import com.syvovio.tvos.model.EnumResource;
import com.syvovio.tvos.model.ScheduleTask;
import com.syvovio.tvos.model.VideoInfo;
import com.syvovio.tvos.model.VideoWindowInfo;
import com.syvovio.tvos.service.EnumTVEventType;
import com.syvovio.tvos.service.TVCallBackHandler;
import com.syvovio.tvos.service.TVEventHandler;
import com.syvovio.tvos.service.TVOSConfig;
import com.syvovio.tvos.service.TVOSDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Sources, CEC, hotel, 3D, system, misc, config, database and events, from TVManager. */
@RunWith(RobolectricTestRunner.class)
public class TvDevicesTest {
    /**
     * JUnit builds a new instance per test, so the context and the events list are fresh for each
     * method.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private TVManager tv;
    private final List<String> events = new ArrayList<>();

    @Before
    public void start() {
        TvHost.start(ctx);
        tv = TVManager.getInstance(ctx);
    }

    private static void idle() {
        // Five seconds of looper time runs every posted listener call and the 300 ms video mute
        // before the assertions.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    @Test
    public void sourcesSelectAndTellTheListener() throws Exception {
        ISourceManager src = tv.getSourceManager();
        ((PlayerImpl) src).registerSourceListener(s -> events.add(s.name()));
        List<EnumInputSource> inputs = src.getInputSourceList();
        assertTrue(inputs.contains(EnumInputSource.E_INPUT_SOURCE_HDMI4));
        assertTrue(inputs.contains(EnumInputSource.E_INPUT_SOURCE_NETPLAYER));
        // HDMI_MAX is part of the enum but is not offered as an input.
        assertFalse(inputs.contains(EnumInputSource.E_INPUT_SOURCE_HDMI_MAX));
        assertTrue(src.selectInputSource(EnumInputSource.E_INPUT_SOURCE_HDMI2));
        idle();
        // The listener has fired exactly once, for HDMI2, after the looper ran.
        assertEquals(Arrays.asList("E_INPUT_SOURCE_HDMI2"), events);
        assertEquals(EnumInputSource.E_INPUT_SOURCE_HDMI2, src.getCurInputSource(EnumPipInputSource.E_MAIN_INPUT_SOURCE));
        // The last main source is the one active before HDMI2, which is ATV; returning to it makes
        // ATV current again.
        assertEquals(EnumInputSource.E_INPUT_SOURCE_ATV, src.getLastMainInputSource());
        assertTrue(src.returnLastInputSource(EnumPipInputSource.E_MAIN_INPUT_SOURCE));
        assertEquals(EnumInputSource.E_INPUT_SOURCE_ATV, src.getCurInputSource(EnumPipInputSource.E_MAIN_INPUT_SOURCE));
        assertTrue(src.selectInputSource(EnumInputSource.E_INPUT_SOURCE_MEDIAPLAYER));
        // One selection of the media player gives a watched count of 1.
        assertEquals(1, ((PlayerImpl) src).getSourceWatchedTimes(EnumInputSource.E_INPUT_SOURCE_MEDIAPLAYER));
        assertTrue(src.getSmartSourceOnOff());
        src.setSmartSourceOnOff(false);
        assertFalse(src.getSmartSourceOnOff());
        try {
            // values()[1] is a PIP slot, which has no source, so the getter throws instead of
            // returning null.
            src.getCurInputSource(EnumPipInputSource.values()[1]);
            fail("no PIP source");
        } catch (SourceNotFoundException expected) {
        }
        try {
            // E_INPUT_SOURCE_NONE cannot be selected and throws SourceNotFoundException.
            src.selectInputSource(EnumInputSource.E_INPUT_SOURCE_NONE);
            fail();
        } catch (SourceNotFoundException expected) {
        }
        // PIP and POP both return E_PIP_NOT_SUPPORT instead of throwing.
        assertEquals(EnumPipReturn.E_PIP_NOT_SUPPORT, ((PlayerImpl) src).enablePip(EnumInputSource.E_INPUT_SOURCE_ATV,
                EnumInputSource.E_INPUT_SOURCE_HDMI, new VideoWindowInfo(0, 0, 320, 180)));
        assertEquals(EnumPipReturn.E_PIP_NOT_SUPPORT, ((PlayerImpl) src).enablePop(EnumInputSource.E_INPUT_SOURCE_ATV,
                EnumInputSource.E_INPUT_SOURCE_HDMI));
    }

    @Test
    public void resourceWindowVideoInfoFreezeAndMute() throws Exception {
        IResourceManager res = tv.getResourceManager();
        PlayerImpl player = (PlayerImpl) tv.getTVPlayer();
        // Before any source is active, the width equals that of a freshly built VideoInfo.
        assertEquals(new VideoInfo().miVideoWidth, player.getVideoInfo().miVideoWidth);
        assertTrue(res.requestResource(EnumResource.CH_RESOURCE_ATV, "atv"));
        ((PlayerImpl) res).registerResourceListener(() -> events.add("lost"));
        assertTrue(res.requestResource(EnumResource.CH_RESOURCE_MMP, "mmp"));
        // Requesting MMP switches the player scene to MMP and reports playing.
        assertEquals(ENUMPlayerScenes.EN_PLAYER_SCENES_MMP, player.getCurrentPlayerScenes());
        assertTrue(player.isPlaying());
        tv.getSourceManager().selectInputSource(EnumInputSource.E_INPUT_SOURCE_HDMI);
        VideoInfo v = player.getVideoInfo();
        // With HDMI selected, the video info reports 1920 wide and progressive.
        assertEquals(1920, v.miVideoWidth);
        assertTrue(v.mbProgressive);
        assertTrue(res.releaseResource());
        idle();
        assertEquals(Arrays.asList("lost"), events);
        // After the release the scene falls back to OTHER.
        assertEquals(ENUMPlayerScenes.EN_PLAYER_SCENES_OTHER, player.getCurrentPlayerScenes());

        ITVPlayer tvPlayer = tv.getTVPlayer();
        tvPlayer.setPlayWindow(new VideoWindowInfo(5, 6, 320, 240));
        assertEquals(320, tvPlayer.getPlayWindow().miWidth);
        // resetDisplayWindow clears the window set just before, so the width reads 0.
        assertTrue(player.resetDisplayWindow());
        assertEquals(0, tvPlayer.getPlayWindow().miWidth);
        player.freezeVideo();
        assertTrue(player.isFreezeVideo());
        // The mute is timed: 300 ms and then the idle restore it, so isMuteVideo is true before
        // the idle and false after.
        player.muteVideo(300);
        assertTrue(player.isMuteVideo());
        idle();
        assertFalse(player.isMuteVideo());
    }

    @Test
    public void cecHotelAnd3dReadBack() throws Exception {
        CECManager cec = tv.getCECManager();
        assertTrue(cec.setCecEnable(true));
        cec.setAutoPowerOff(true);
        // Enable flags read back as ints, 1 for on; auto power-on was never set and reads 0.
        assertEquals(1, cec.getCecEnable());
        assertEquals(1, cec.getAutoPowerOff());
        assertEquals(0, cec.getAutoPowerOn());
        // ARC reads as not working until setArcEnable(true) is called.
        assertFalse(cec.isArcWorking());
        cec.setArcEnable(true);
        assertTrue(cec.isArcWorking());

        HotelManager hotel = tv.getHotelManager();
        hotel.setHotelMode(true);
        hotel.setHotelPowerOnVolume(25);
        // The boolean picks one of two separate slots, so 9 and 4 are kept side by side.
        hotel.setHotelMusicChannel2(9, true);
        hotel.setHotelMusicChannel2(4, false);
        assertTrue(hotel.getHotelMode());
        assertEquals(25, hotel.getHotelPowerOnVolume());
        assertEquals(9, hotel.getHotelMusicChannel2(true));
        assertEquals(4, hotel.getHotelMusicChannel2(false));
        assertTrue(hotel.isMusicChannel(9, true));
        // Only the number stored for that slot counts as a music channel, so 99 does not.
        assertFalse(hotel.isMusicChannel(99, true));

        ThreeDimensionManager td = tv.getThreeDimensionManager();
        // Each of the three modes is selected and read back in turn.
        for (ENUM3DMode mode : new ENUM3DMode[] {ENUM3DMode.CH_3D_MODE_TP, ENUM3DMode.CH_3D_MODE_AUTO,
                ENUM3DMode.CH_3D_MODE_2DTO3D}) {
            assertTrue(td.select3DMode(mode));
            assertEquals(mode, td.get3DMode());
        }
        td.setComfortable(ENUM3DComfortable.CH_3D_COMFORTABLE_HIGH);
        assertEquals(ENUM3DComfortable.CH_3D_COMFORTABLE_HIGH, td.getComfortable());
        td.select3Ddepth(8);
        assertEquals(8, td.get3Ddepth());
    }

    @Test
    public void systemTasksSleepTimerVoiceAndResets() throws Exception {
        SystemManager sys = tv.getSystemManager();
        // A task holds its type, a UTC time in milliseconds and an extra int that reads back as
        // mExtraInfo.
        ScheduleTask once = new ScheduleTask(ENUMTaskType.CH_TASK_DTV_PLAY_TARGET_ONCE, 1700000000000L, 4);
        sys.addAnScheduleTask(once);
        sys.addAnScheduleTask(new ScheduleTask(ENUMTaskType.CH_TASK_DTV_PLAY_TARGET_EVERYDAY, 1700000600000L, 5));
        // getTaskList filters by type, so the EVERYDAY task is not counted here.
        List<ScheduleTask> tasks = sys.getTaskList(ENUMTaskType.CH_TASK_DTV_PLAY_TARGET_ONCE);
        assertEquals(1, tasks.size());
        assertEquals(1700000000000L, tasks.get(0).mUtcTime);
        assertEquals(4, tasks.get(0).mExtraInfo);
        // Deleting the ONCE task leaves the EVERYDAY task in place.
        sys.delAnScheduleTask(once);
        assertTrue(sys.getTaskList(ENUMTaskType.CH_TASK_DTV_PLAY_TARGET_ONCE).isEmpty());
        assertEquals(1, sys.getTaskList(ENUMTaskType.CH_TASK_DTV_PLAY_TARGET_EVERYDAY).size());

        sys.setUserSleepTimer(30);
        // Ten minutes of looper time pass: the timer still reports the 30 set, and the stage reads
        // 20, which is 30 minus the 10 minutes run.
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        assertEquals(30, sys.getUserSleepTimer());
        assertEquals(20, sys.getUserSleepTimerStage());
        sys.disableUserSleepTimer();
        // Disabling the timer resets the stage to 0.
        assertEquals(0, sys.getUserSleepTimerStage());

        assertTrue(sys.setXiriVoiceModualPowerSupplyEnable(true));
        assertTrue(sys.getXiriVoiceModualPowerSupplyEnable());
        assertTrue(sys.getCHMWSVersion().mstrVersion.startsWith("JNI-STANDIN"));

        // The reset also clears scheduled tasks, including the EVERYDAY task added above.
        assertTrue(sys.resetTVOSIntSettings(0));
        assertTrue(sys.getTaskList(ENUMTaskType.CH_TASK_DTV_PLAY_TARGET_EVERYDAY).isEmpty());
        assertEquals(0, sys.systemResetCheck());
    }

    @Test
    public void miscProductIdsEepromGpioLedAndPanel() throws Exception {
        MiscManager misc = tv.getMiscManager();
        misc.saveProductName("TV-55");
        assertEquals("TV-55", misc.getCurProductName());
        assertTrue(misc.setDeviceID("DEV-1"));
        assertEquals("DEV-1", misc.getDeviceID());
        assertEquals(ChOsType.ENUMPIDStatus.CH_PID_STATUS_VALID, misc.getPIDStatus());
        // A 24-character PID is stored and read back unchanged.
        misc.setPID("ABCDEFGHIJKLMNOPQRSTUVWX");
        assertEquals("ABCDEFGHIJKLMNOPQRSTUVWX", misc.getPID());
        // Writing three ints at 0x20 and reading three from the same address returns them in
        // order.
        misc.eepWrite(0x20, 3, new int[] {7, 8, 9});
        assertEquals(Arrays.toString(new int[] {7, 8, 9}), Arrays.toString(misc.eepRead(0x20, 3)));
        misc.eepWrite(0x40, "panel");
        // The string is written at 0x40 and a 3-byte read returns its first three characters,
        // "pan".
        assertEquals("pan", misc.eepReadStrig(0x40, 3));
        // Each GPIO pin keeps its own value: 3 reads 1 and 4 reads 0.
        misc.GPIOWrite(3, 1);
        misc.GPIOWrite(4, 0);
        assertEquals(1, misc.GPIORead(3));
        assertEquals(0, misc.GPIORead(4));
        misc.setLEDMode(ChOsType.EnumLedMode.E_LED_MODE_LEDSMART);
        assertEquals(ChOsType.EnumLedMode.E_LED_MODE_LEDSMART, misc.getLEDMode());
        misc.savePanelName("P55");
        assertEquals("P55", misc.getPanelInfo().mstrPanelName);
    }

    @Test
    public void configWritesItsDefaultAndAnswersLookups() throws Exception {
        TVOSConfig config = TVOSConfig.getInstance(ctx);
        // Getting the config instance writes the default config file, and its folder lies under
        // the build's target directory.
        assertTrue(new File(TVOSConfig.TVOS_DATA_DIR, TVOSConfig.TVOS_CONFIG_FILE).isFile());
        assertTrue(TVOSConfig.TVOS_DATA_DIR.startsWith(new File("target").getAbsolutePath()));
        // Before the apps are installed, the key-code lookup finds nothing and returns null.
        assertNull(config.getInstalledTvAppWithKeyCodeMatch(4119));
        TvHost.installApp(ctx, "com.syvovio.easysetting");
        TvHost.installApp(ctx, "com.syvovio.tvap.atv.activity");
        // After two installs the list holds 3 known apps, of which 2 are installed.
        assertTrue(config.initTvAppListInfo());
        assertEquals(3, config.mTvAppInfoList.size());
        assertEquals(2, config.getInstalledTvAppCount());
        // The DTV app is known by name but not installed, so isDtvAppInstalled is false.
        assertEquals("com.syvovio.tvos.dtv", config.getTvAppWithNameCount(TVOSConfig.DTV_APP_NAME, 1).strPackageName);
        assertFalse(config.isDtvAppInstalled());
        assertTrue(config.isAtvAppInstalled());
        assertEquals(TVOSConfig.ATV_APP_NAME,
                config.getInstalledTvAppWithSourceMatch(EnumInputSource.E_INPUT_SOURCE_ATV).strTvAppName);
        // The same key code that returned null before now finds the installed settings app.
        assertEquals(TVOSConfig.SETTINGS_APP_NAME, config.getInstalledTvAppWithKeyCodeMatch(4119).strTvAppName);
        assertEquals(ENUMPlayerScenes.EN_PLAYER_SCENES_ATV,
                config.getTvAppWithNameCount(TVOSConfig.ATV_APP_NAME, 1).ePlayerSense);

        TVOSDatabase db = TVOSDatabase.getInstance(ctx);
        // The database marks its setup by writing 0xaa55 under its flag key in Settings.System.
        assertEquals(0xaa55, Settings.System.getInt(ctx.getContentResolver(), TVOSDatabase.TVOS_DATABASE_FLG));
        // Smart source defaults to 1, which matches getSmartSourceOnOff returning true in the
        // source test.
        assertEquals(1, db.getItemIntVal(TVOSDatabase.SMART_SOURCE_ONOFF));
        tv.getATVChannelManager().setATVFavorite(true);
        // The ATV favorite setting is written straight through to Settings.System as 1.
        assertEquals(1, Settings.System.getInt(ctx.getContentResolver(), TVOSDatabase.ATV_FAVORITE));
    }

    @Test
    public void eventsReachTheirHandlers() throws Exception {
        // The proxy records each call as the method name followed by its arguments, with nothing
        // appended when there are none.
        TVEventHandler.SYS_EVENT_HANDLER = (TVEventHandler.SystemEventHandler) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {TVEventHandler.SystemEventHandler.class},
                (proxy, m, args) -> events.add(m.getName() + (args == null ? "" : Arrays.toString(args))));
        SystemManager sys = tv.getSystemManager();
        // The key event and standby calls arrive as onKeyEvent[26] and onShutDown, ahead of the
        // posted messages.
        assertTrue(sys.postSystemKeyEvent(26));
        sys.systemStandby(true);
        TVEventHandler handler = new TVEventHandler();
        // Message.obtain takes what, arg1 and arg2: COLLECT_SOURCE passes 3 and 1 through, and
        // UPDATE_ALARM turns arg1 1 into true.
        handler.sendMessage(Message.obtain(handler, EnumTVEventType.TV_EV_COLLECT_SOURCE.ordinal(), 3, 1));
        handler.sendMessage(Message.obtain(handler, EnumTVEventType.TV_EV_UPDATE_ALARM.ordinal(), 1, 0));
        idle();
        assertEquals(Arrays.asList("onKeyEvent[26]", "onShutDown", "onCollectSource[3, 1]", "onUpdateAlarmEvent[true]"),
                events);
        // SYS_EVENT_HANDLER is static, so it is reset to stop the proxy from outliving this test.
        TVEventHandler.SYS_EVENT_HANDLER = null;

        events.clear();
        tv.getThreeDimensionManager().add3DModeListener(mode -> events.add(mode.name()));
        ((PlayerImpl) tv.getTVPlayer()).registerHDRVideoStatusListener(s -> events.add("hdr " + s));
        // notifyDetected3D takes the mode's ordinal, and the 3D listener receives the enum again,
        // recorded by name.
        TVCallBackHandler.getInstance().notifyDetected3D(ENUM3DMode.CH_3D_MODE_SBS.ordinal());
        TVCallBackHandler.getInstance().notifyVideoStatus(2);
        idle();
        assertEquals(Arrays.asList("CH_3D_MODE_SBS", "hdr 2"), events);
    }
}
