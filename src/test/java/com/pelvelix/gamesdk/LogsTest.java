/*
 * Checks log handling against the test server. Setup inits the device and takes the log directory
 * from Constants. Each test then either triggers the alarm or calls the uploader, and reads back
 * what the server received through uploaded. uploaded joins the contents of every received file
 * with a given suffix, so a check passes if any uploaded file contains the text.
 */
package com.pelvelix.gamesdk;

import android.content.Intent;

import com.pelvelix.gamesdk.base.constant.Constants;
import com.pelvelix.gamesdk.base.utils.LogUtil;
import com.pelvelix.gamesdk.data.api.GameListApi;
import com.pelvelix.gamesdk.invoke.SaHelper;
import com.pelvelix.gamesdk.logservice.AlarmReceiver;
import com.pelvelix.gamesdk.logservice.LogUploadUtils;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Logs: LogUtil writes files, the alarm rotates them, and they (and error texts) reach the upload URL. */
public class LogsTest extends SdkTestBase {
    /**
     * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
     */
    static final long HOUR = 60 * 60 * 1000L;
    File dir;

    @Before
    public void withToken() {
        assertEquals("ok", initDevice(APP_ID, APP_SECRET));
        dir = new File(Constants.LOG_SAVE_COMPLETE_PATH);
    }

    /** First tick: a log an hour old is rotated, and every log but the new one is uploaded and kept. */
    @Test
    public void firstAlarmRotatesTheLogAndUploadsTheOthers() {
        // The file name carries a timestamp two hours back, past the one-hour rotation age.
        String old = "GAME_SDK_XLOG-" + (System.currentTimeMillis() - 2 * HOUR);
        LogUtil.init(app, dir.getPath(), old);
        LogUtil.i("a line of the old log");
        // True selects the first-tick path of the alarm; the later-ticks test sets it false.
        Constants.initUploadLog.set(true);

        new AlarmReceiver().onReceive(app, new Intent());

        String current = SaHelper.getInstance().getSdkFileName();
        assertNotEquals(old, current);
        assertTrue(current.startsWith("GAME_SDK_XLOG-"));
        await("the old log's upload", () -> uploaded(".xlog").contains("a line of the old log"));
        assertFalse(uploaded(".xlog").contains(current));
        // The uploaded old log is still on disk with its line, so this path keeps files.
        assertTrue(SdkStartTest.read(dir, old).contains("a line of the old log"));
    }

    /** Later ticks: logs from 1 h to 3 days old are closed, uploaded and deleted; older ones deleted. */
    @Test
    public void laterAlarmsUploadRecentLogsAndDeleteStaleOnes() throws Exception {
        String recent = "GAME_SDK_XLOG-" + (System.currentTimeMillis() - 2 * HOUR);
        LogUtil.init(app, dir.getPath(), recent);
        LogUtil.i("a line of the recent log", recent);
        // Four days back, beyond the three-day limit, so this file is only deleted.
        File stale = new File(dir, "GAME_SDK_XLOG-" + (System.currentTimeMillis() - 4 * 24 * HOUR) + "_20200101.xlog");
        Files.write(stale.toPath(), "stale".getBytes());
        Constants.initUploadLog.set(false);

        LogUploadUtils.getInstance(app).uploadLog();

        await("the recent log's upload", () -> uploaded(".xlog").contains("a line of the recent log"));
        await("the stale log's deletion", () -> !stale.exists());
        // Waits until reading the recent log's name from the directory yields nothing.
        await("the uploaded log's deletion", () -> SdkStartTest.read(dir, recent).isEmpty());
        // The writer for the recent log must also be gone from xlogMap.
        assertTrue(LogUtil.xlogMap.keySet().stream().noneMatch(key -> key.getFileName().equals(recent)));
    }

    @Test
    public void upLoadObjectUploadsAText() {
        GameListApi.getInstance(app).upLoadObject("  UpLoadData{errorTitle='stream'}  ");
        await("the text's upload", () -> uploaded(".txt").contains("UpLoadData{errorTitle='stream'}"));
    }

    static String uploaded(String suffix) {
        StringBuilder text = new StringBuilder();
        // listFiles returns null when the directory is missing or unreadable, hence the
        // empty-array fallback.
        File[] files = server.getUploadDir().listFiles((d, name) -> name.endsWith(suffix));
        try {
            for (File file : files == null ? new File[0] : files) {
                text.append(new String(Files.readAllBytes(file.toPath()))).append('\n');
            }
        } catch (Exception e) {
            // Wrapping the checked exception lets callers use this inside await lambdas without
            // throws clauses.
            throw new IllegalStateException(e);
        }
        return text.toString();
    }
}
