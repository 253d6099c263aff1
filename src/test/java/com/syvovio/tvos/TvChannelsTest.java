/*
 * Tests the ATV and DTV parts of the TV stack through TVManager after TvHost.start in each setup.
 * Scans report through listeners that post to the main looper, so each test calls idle() to
 * advance the looper clock before it asserts. ATV events are recorded as strings in a per-instance
 * list. For example, "channel 0 20 49750" is the channel number, then the percent, then the
 * frequency. DTV tests cast the player to PlayerImpl to register scan listeners. They start scans
 * through the scannedDtv helper or directly, then check channel tables, tuning, EPG, timers and
 * subtitles.
 */
package com.syvovio.tvos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Parcel;

import com.syvovio.tvos.atv.ATVChannelManager;
import com.syvovio.tvos.atv.IATVPlayer;
import com.syvovio.tvos.common.TVManager;
import com.syvovio.tvos.common.exception.ChannelNotFoundException;
import com.syvovio.tvos.impl.PlayerImpl;
import com.syvovio.tvos.model.ATVChannelInfo;
import com.syvovio.tvos.model.ChOsType.EnumATVScanMode;
import com.syvovio.tvos.model.ChOsType.EnumColorSystem;
import com.syvovio.tvos.model.ChOsType.EnumScanErrType;
import com.syvovio.tvos.model.DTVChannelInfo;
import com.syvovio.tvos.model.dtv.DTVChannelBaseInfo;
import com.syvovio.tvos.model.dtv.DTVDTTime;
import com.syvovio.tvos.model.dtv.DVBCCarrier;
import com.syvovio.tvos.model.dtv.EPGEvent;
import com.syvovio.tvos.model.dtv.ScanStatusInfo;
import com.syvovio.tvos.model.dtv.SubtTrack;
import com.syvovio.tvos.model.dtv.TimerInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** ATV and DTV: scans through the chip's callbacks, channel tables, playing, EPG, timers. */
@RunWith(RobolectricTestRunner.class)
public class TvChannelsTest {
    /**
     * Field initializers run once per test method, because JUnit creates a fresh instance for each
     * test; this also gives every test an empty events list.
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
        // The scan advances on the looper clock: a 250 ms idle in atvRules leaves it partly done,
        // and five seconds is enough for a full scan to report completion.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    private final IATVPlayer.IATVScanListener atvListener = new IATVPlayer.IATVScanListener() {
        public void onScanFreq(int percent, int freq) {
            events.add("freq " + percent + " " + freq);
        }

        public void onScanChannel(int channel, int percent, int freq) {
            // Negative channel numbers are not recorded, so the events list holds only reported
            // channels next to the frequency steps.
            if (channel >= 0) {
                events.add("channel " + channel + " " + percent + " " + freq);
            }
        }

        public void onScanCompleted() {
            events.add("completed");
        }

        public void onScanStopped() {
            events.add("stopped");
        }

        public void onScanError(EnumScanErrType err) {
            events.add("error");
        }
    };

    @Test
    public void atvScanReportsThroughTheCallbacksAndFillsTheTable() throws Exception {
        // values()[0] selects the first scan mode, whatever it is; the test depends only on the
        // results it produces.
        tv.getATVPlayer().startScan(EnumATVScanMode.values()[0], 0, atvListener);
        idle();
        assertEquals("freq 20 49750", events.get(0));
        // the found channel carries the step's frequency and percent (not swapped)
        assertEquals("channel 0 20 49750", events.get(1));
        // The last channel is reported at 100% and 543250, directly before "completed".
        assertEquals("channel 4 100 543250", events.get(events.size() - 2));
        assertEquals("completed", events.get(events.size() - 1));

        ATVChannelManager ch = tv.getATVChannelManager();
        // 4 equals the number of the last channel the scan reported.
        assertEquals(4, ch.getChannelMax());
        ATVChannelInfo info = ch.getChannelInfo(1);
        // Channel 1's frequency, 77250, moves to slot 0 after the swap in the next test.
        assertEquals(77250, info.miFreqz);
        assertEquals(EnumColorSystem.COLOR_SYSTEM_PAL, info.meColorSystem);
        assertTrue(info.mbAFT);
    }

    @Test
    public void atvChannelsPlaySwapAndKeepTheirAttributes() throws Exception {
        IATVPlayer atv = tv.getATVPlayer();
        atv.startScan(EnumATVScanMode.values()[0], 0, atvListener);
        idle();
        ATVChannelManager ch = tv.getATVChannelManager();
        assertTrue(atv.play(3));
        assertEquals(3, ch.getCurChannelNum());
        ch.skipChannel(4);
        // From channel 3, "next" passes over skipped channel 4 and wraps to 0; "previous" from 0
        // wraps back past 4 to 3.
        atv.playNextChannel(true);
        assertEquals(0, ch.getCurChannelNum());
        atv.playNextChannel(false);
        assertEquals(3, ch.getCurChannelNum());
        assertTrue(ch.swapChannel(0, 1));
        assertEquals(77250, ch.getChannelInfo(0).miFreqz);
        ch.lockChannel(2);
        ch.setChannelFavorite(1);
        ch.setChannelName(1, "News");
        assertTrue(ch.getChannelSkip(4));
        assertTrue(ch.getChannelLock(2));
        // Locking channel 2 leaves channel 1 unlocked, so the flags are stored per channel.
        assertFalse(ch.getChannelLock(1));
        assertTrue(ch.getChannelFavorite(1));
        assertEquals("News", ch.getChannelName(1));
        ch.unSkipChannel(4);
        assertFalse(ch.getChannelSkip(4));
    }

    @Test
    public void atvRules() throws Exception {
        IATVPlayer atv = tv.getATVPlayer();
        ATVChannelManager ch = tv.getATVChannelManager();
        try {
            // Before any scan the table is empty, so even channel 0 throws
            // ChannelNotFoundException.
            ch.getChannelInfo(0);
            fail("no channels before a scan");
        } catch (ChannelNotFoundException expected) {
        }
        atv.startScan(EnumATVScanMode.values()[0], 0, atvListener);
        // Only 250 ms of looper time passes before the stop, so the scan ends partway through with
        // a single channel stored.
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        atv.stopScan();
        idle();
        assertEquals("stopped", events.get(events.size() - 1));
        assertFalse(events.contains("completed"));
        assertEquals(1, ch.getChannelMax());
        // 2 is past the stored range and -1 is negative; both must throw rather than being
        // ignored.
        for (int bad : new int[] {2, -1}) {
            try {
                ch.lockChannel(bad);
                fail();
            } catch (ChannelNotFoundException expected) {
            }
        }
        try {
            // The ATV player throws for an unknown channel, whereas DTV playDTV(9) returns false.
            atv.play(7);
            fail();
        } catch (ChannelNotFoundException expected) {
        }
    }

    /**
     * The cast is needed because registerDtvScanListener and scanStart are called on PlayerImpl;
     * every ScanStatusInfo posted is appended to the caller's list.
     */
    private PlayerImpl scannedDtv(List<ScanStatusInfo> status) throws Exception {
        PlayerImpl dtv = (PlayerImpl) tv.getDTVPlayer();
        dtv.registerDtvScanListener(status::add);
        dtv.scanStart();
        idle();
        return dtv;
    }

    @Test
    public void dtvScanListsPlaysAndSorts() throws Exception {
        List<ScanStatusInfo> status = new ArrayList<>();
        PlayerImpl dtv = scannedDtv(status);
        assertEquals(2, dtv.getSourceList().length);
        assertEquals(4, dtv.getSourceList()[1].miSourceType);
        ScanStatusInfo last = status.get(status.size() - 1);
        assertEquals(ScanStatusInfo.COMPLETED, last.miStatus);
        // The last status is COMPLETED and carries the final count, 5, which matches
        // getDTVChannelList.
        assertEquals(5, last.miChannelCount);

        List<DTVChannelInfo> all = dtv.getDTVChannelList();
        assertEquals(5, all.size());
        assertEquals("Radio 1", dtv.getDTVRadioList().get(0).mstrServiceName);
        // The program list holds 4 of the 5 scanned services, and the radio list starts with
        // "Radio 1"; type -1 returns all 5.
        assertEquals(4, dtv.getDTVProgramList().size());
        assertEquals(5, tv.getDTVPlayer().getDTVChannelListType(-1).size());

        assertTrue(dtv.playDTV(2));
        assertEquals(2, dtv.getDTVCurrentChannel());
        assertTrue(dtv.isRadio());
        // Playing channel 2, a radio service, tunes 259000 and locks the tuner; stopPlayDTV
        // returns 0 and releases the lock.
        assertEquals(259000, dtv.getCurTunerInfo().miFrequency);
        assertTrue(dtv.getTunerStatus().mbLocked);
        assertEquals(0, dtv.stopPlayDTV());
        assertFalse(dtv.getTunerStatus().mbLocked);
        assertFalse(dtv.playDTV(9));
        // A failed play of channel 9 leaves no current channel, reported as -1.
        assertEquals(-1, dtv.getDTVCurrentChannel());

        DTVChannelBaseInfo[] list = dtv.getChannelListByTpye(-1);
        DTVChannelBaseInfo first = list[0];
        list[0] = list[4];
        list[4] = first;
        // Swapping the first and last entries and passing the array back makes the database follow
        // the array: "TV 4" is now first and is renumbered to channel 1.
        assertEquals(0, dtv.SortChannelList(list));
        assertEquals("TV 4", dtv.getDTVChannelList().get(0).mstrServiceName);
        assertEquals(1, dtv.getDTVChannelList().get(0).miChannelnumber);
        dtv.clearChannelDB();
        assertTrue(dtv.getDTVChannelList().isEmpty());
    }

    @Test
    public void dtvEpgTimersAndSubtitles() throws Exception {
        PlayerImpl dtv = scannedDtv(new ArrayList<>());
        EPGEvent[] pf = dtv.getPFEvent(3);
        // Present and following events: the second starts exactly when the first ends, and the
        // first spans the current time.
        assertEquals(2, pf.length);
        assertTrue(pf[0].mstrName.startsWith("TV 3 "));
        assertEquals(pf[0].mlEndTime, pf[1].mlStartTime);
        long now = System.currentTimeMillis();
        assertTrue(pf[0].mlStartTime <= now && now < pf[0].mlEndTime);
        DTVDTTime from = dtv.getTDTTime();
        DTVDTTime to = dtv.getTDTTime();
        // Both times start as the current TDT time; the end is moved to hour 0 of the next day, so
        // the window opens with the present event.
        to.miDay = from.miDay + 1;
        to.miHour = 0;
        EPGEvent[] schedule = dtv.getSchelueEventByTime(3, from, to);
        assertEquals(pf[0].mstrName, schedule[0].mstrName);
        // The extended info is the event name followed by " on TV 3".
        assertEquals(pf[0].mstrName + " on TV 3", dtv.getSchelueEventExtendInfo(3, pf[0].miEventId));

        TimerInfo a = new TimerInfo();
        TimerInfo b = new TimerInfo();
        dtv.addTimer(a);
        dtv.addTimer(b);
        // The argument caps the list: 1 returns one of the two timers, and 10 returns all that
        // remain.
        assertEquals(1, dtv.getTimerList(1).size());
        dtv.deleteTimer(a);
        assertEquals(b, dtv.getTimerList(10).get(0));
        dtv.deleteAllTimer();
        assertTrue(dtv.getTimerList(10).isEmpty());

        dtv.playDTV(0);
        // Channel 0 offers the subtitle languages "chi" and "eng"; selecting track 1 is read back
        // as miCurrSelect.
        dtv.setCurChannelSubtTrack(1);
        assertArrayEquals(new String[] {"chi", "eng"}, dtv.getCurChannelSubtTrack().mSubtLanguagelist);
        assertEquals(1, dtv.getCurChannelSubtTrack().miCurrSelect);
    }

    @Test
    public void subtitleTrackWithoutLanguagesKeepsItsSelection() {
        Parcel parcel = Parcel.obtain();
        // Even with an empty language array, the parcel round trip keeps selection 3.
        new SubtTrack(new String[0], 3).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(3, SubtTrack.CREATOR.createFromParcel(parcel).miCurrSelect);
        parcel.recycle();
    }

    @Test
    public void dtvScanOfChosenCarriersAndStop() throws Exception {
        PlayerImpl dtv = (PlayerImpl) tv.getDTVPlayer();
        DVBCCarrier c = new DVBCCarrier();
        c.miFrequency = 275000;
        // Restricting the scan to one carrier at 275000 yields 2 channels instead of the full 5.
        assertEquals(0, dtv.setScanParamDVBC(0, new DVBCCarrier[] {c}));
        List<ScanStatusInfo> status = new ArrayList<>();
        dtv.registerDtvScanListener(status::add);
        dtv.scanStart();
        idle();
        assertEquals(2, dtv.getDTVChannelList().size());

        dtv.setScanParamDVBC(0, new DVBCCarrier[] {c, c, c});
        status.clear();
        dtv.scanStart();
        // The stop comes before any looper time passes, so the only status delivered is STOPPED,
        // and the list still exists afterwards.
        dtv.scanStop();
        idle();
        assertEquals(1, status.size());
        assertEquals(ScanStatusInfo.STOPPED, status.get(0).miStatus);
        assertNotNull(dtv.getDTVChannelList());
    }
}
