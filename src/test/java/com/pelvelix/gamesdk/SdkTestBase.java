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

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import standin.game.GameServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The SDK as the app joins it: the stand-in game server on 127.0.0.1, the base-URL setting pointing
 * at it, and the app started (its YDSTBContentProvider has run).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    public static final String APP_ID = "YOUR_APP_ID", APP_SECRET = "YOUR_APP_SECRET";
    public static GameServer server;
    public Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new GameServer();
        server.start();
        System.setProperty(ApiConstant.BASE_URL_PROPERTY, server.getBaseUrl() + "/");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        System.clearProperty(ApiConstant.BASE_URL_PROPERTY);
        server.shutdown();
    }

    /** Android creates the manifest's provider when the app starts; Robolectric leaves it to the host. */
    @Before
    public void sdkStarted() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(YDSTBContentProvider.class, "com.belrotec.cloudgame.gamesdk.init");
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        await("the provider's start", () -> SaHelper.getInstance().mContext == app
                && shadowOf(alarms).peekNextScheduledAlarm() != null);
    }

    @After
    public void closeSocket() {
        WsClientManager.getInstance().onDestroy();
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
