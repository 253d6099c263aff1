package com.pelvelix.gamesdk;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.pelvelix.gamesdk.base.constant.ApiConstant;
import com.pelvelix.gamesdk.base.constant.Constants;
import com.pelvelix.gamesdk.base.okhttp.listener.IOkHttpResult;
import com.pelvelix.gamesdk.base.utils.SPUtils;
import com.pelvelix.gamesdk.data.api.GameListApi;
import com.pelvelix.gamesdk.invoke.SaHelper;
import com.pelvelix.gamesdk.netconn.WsClientManager;
import com.pelvelix.gamesdk.utils.UuidUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.Call;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The SDK as the app joins it: the stand-in game server on 127.0.0.1, the base-URL setting pointing
 * at it, and the app started (its YDSTBContentProvider has run).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    public static final String APP_ID = "YOUR_APP_ID", APP_SECRET = "YOUR_APP_SECRET";
    public static TestGameServer server;
    public Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new TestGameServer();
        server.start();
        System.setProperty(ApiConstant.BASE_URL_PROPERTY, server.getBaseUrl() + "/");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        System.clearProperty(ApiConstant.BASE_URL_PROPERTY);
        server.shutdown();
    }

    /**
     * A new app process: a fresh EventBus and SaHelper (statics outlive a Robolectric test, and a
     * main-thread event dropped with the last test's looper would stall the bus). Android creates
     * the manifest's provider when the app starts; Robolectric leaves it to the host.
     */
    @Before
    public void sdkStarted() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        SaHelper.helper = null;
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(YDSTBContentProvider.class, "com.belrotec.cloudgame.gamesdk.init");
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        await("the provider's start", () -> SaHelper.getInstance().mContext == app
                && shadowOf(alarms).peekNextScheduledAlarm() != null);
    }

    /**
     * Closes the socket, then delivers what is still due on the main looper: EventBus keeps its
     * main-thread poster across tests, and a message dropped with the test's looper would stall it.
     */
    @After
    public void closeSocket() {
        WsClientManager.getInstance().onDestroy();
        long end = System.currentTimeMillis() + 500;
        await("the socket's last messages", () -> System.currentTimeMillis() > end);
        Constants.wsOnline.set(false);
    }

    /** Runs the main looper (and its clock) until the condition holds; fails after 30 s. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Device init with these credentials; returns "ok" or the error's message once a callback came. */
    public String initDevice(String appId, String secret) {
        AtomicReference<String> outcome = new AtomicReference<>();
        GameListApi.getInstance(app).initDevices(UuidUtils.getDeviceId(), appId, secret, new IOkHttpResult() {
            @Override
            public void onError(Call call, Exception e, int id) {
                outcome.set("error: " + e.getMessage());
            }

            @Override
            public void onSuccessful(String response) {
                outcome.set("ok");
            }
        });
        await("the init's answer", () -> outcome.get() != null);
        return outcome.get();
    }

    public static String token() {
        return SPUtils.getInstance().getString(Constants.token);
    }
}
