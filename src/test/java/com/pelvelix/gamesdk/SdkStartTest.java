/*
 * Checks what SDK start leaves behind once SdkTestBase has run the content provider. The checks
 * cover the SaHelper context, the default crash handler, the DeviceInterface instance, a log file
 * under the app's files folder, and a repeating alarm aimed at AlarmReceiver. The read helper
 * joins every file in the log folder whose name starts with the log file name. A log split over
 * several files therefore still matches.
 */
package com.pelvelix.gamesdk;

import android.app.AlarmManager;
import android.content.Context;

import com.pelvelix.gamesdk.base.constant.Constants;
import com.pelvelix.gamesdk.base.utils.LogUtil;
import com.pelvelix.gamesdk.invoke.DeviceInterface;
import com.pelvelix.gamesdk.invoke.SaHelper;
import com.pelvelix.gamesdk.logservice.AlarmReceiver;
import com.pelvelix.gamesdk.utils.CrashHandler;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SDK start: the manifest's YDSTBContentProvider starts the SDK with the app. */
public class SdkStartTest extends SdkTestBase {

    @Test
    public void providerStartsTheSdkWithTheApp() throws Exception {
        // assertSame checks identity, so the helper must hold the very Application that
        // Robolectric created, not another context.
        assertSame(app, SaHelper.getInstance().getContext());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertNotNull(DeviceInterface.instance);

        // The log file of this start, in the app's private log folder, holds the provider's lines.
        String logFile = SaHelper.getInstance().getSdkFileName();
        assertTrue(logFile, logFile.startsWith("GAME_SDK_XLOG-"));
        File dir = new File(Constants.LOG_SAVE_COMPLETE_PATH);
        assertTrue(dir.getPath().startsWith(app.getFilesDir().getPath()));
        // The provider's line may be written after start, so it is awaited while the looper runs
        // rather than read once.
        await("the provider's log line", () -> read(dir, logFile).contains("InitContentProvider"));
        LogUtil.i("a line of the app");
        // Unlike the provider's line, this one is read right after LogUtil.i with no wait, so the
        // write must be visible immediately.
        assertTrue(read(dir, logFile).contains("a line of the app"));

        // The hourly log-upload alarm goes to AlarmReceiver.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // 60 * 60 * 1000 is 3,600,000 ms, one hour between uploads.
        assertEquals(60 * 60 * 1000, alarm.interval);
        // The alarm's PendingIntent is unwrapped through its shadow to reach the saved intent and
        // its component class.
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    static String read(File dir, String prefix) {
        StringBuilder text = new StringBuilder();
        // listFiles returns null when the folder is missing or unreadable; that case becomes an
        // empty array, so the result is an empty string.
        File[] files = dir.listFiles((d, name) -> name.startsWith(prefix));
        try {
            for (File file : files == null ? new File[0] : files) {
                text.append(new String(Files.readAllBytes(file.toPath())));
            }
        } catch (Exception e) {
            // The checked exception is wrapped so that read can be called inside the
            // BooleanSupplier lambda used by await.
            throw new IllegalStateException(e);
        }
        return text.toString();
    }
}
