/*
 * Drives the auth SDK end to end under Robolectric against an AuthServer it starts. run points the
 * SDK's URLs and key at that server, then calls each user and player method in an order where
 * later requests reuse the uuid and tokens from earlier replies. It also signs a play log with and
 * without a stored key, and waits for a permission report to reach the server. Each listener hands
 * its result to an Answer, whose latch blocks the test thread until the reply arrives. Last,
 * amsWindow shows the error window at levels 1 to 3 and prints its dialog after a click, a close
 * call and back presses.
 */
package cn.braletor.terminalsdk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.braletor.terminalsdk.ams.wigdets.AmsShowErrorWindow;
import cn.braletor.terminalsdk.authen.CibnPlayerAuthen;
import cn.braletor.terminalsdk.authen.CibnUserAuthen;
import cn.braletor.terminalsdk.authen.PUAuthenBaseUrl;
import cn.braletor.terminalsdk.authen.interfc.*;
import cn.braletor.terminalsdk.base.CibnBase;
import cn.braletor.terminalsdk.base.utils.SharePrefUtils;
import cn.braletor.terminalsdk.base.utils.Utils;
import cn.braletor.terminalsdk.bean.*;
import cn.braletor.terminalsdk.bean.pramts.*;

import com.alibaba.fastjson.JSON;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.auth.AuthServer;

/**
 * The auth SDK's example (README): starts the stand-in server, points the SDK at it with
 * PUAuthenBaseUrl.addAuthenUrl, makes each public call once and prints what each listener receives.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthExample {
    /**
     * The server, setK1New and every request all receive this one key.
     */
    static final String K1 = "example-k1";
    static final String CHANNEL = "001";

    /** Waits for one listener call and prints it. */
    static class Answer {
        /**
         * A count of one means the first set releases await. The latch also makes the text written
         * before countDown visible to the waiting thread.
         */
        final CountDownLatch latch = new CountDownLatch(1);
        String text;

        void set(String what, int code, Object value) {
            // String values are printed as they are and anything else as fastjson output, which is
            // the form Reply later parses.
            text = what + " code=" + code + " " + (value instanceof String ? value : JSON.toJSONString(value));
            latch.countDown();
        }

        Reply await(String label) throws InterruptedException {
            // Fails the test after 20 seconds without a reply rather than blocking forever.
            if (!latch.await(20, TimeUnit.SECONDS)) throw new AssertionError(label + ": no answer");
            System.out.println(label + " -> " + text);
            return new Reply(text);
        }
    }

    /** Reads a field of the "data" object of the printed answer. */
    static class Reply {
        final String text;

        Reply(String text) {
            this.text = text;
        }

        String data(String name) {
            // Parses from the first brace, so it needs a value serialized as JSON, as the beans
            // are. From onSuccess code=0 {"data":{"uuid":"u1"}}, data("uuid") gives u1. A reply
            // with no data object ends in an exception.
            return JSON.parseObject(text.substring(text.indexOf('{'))).getJSONObject("data").getString(name);
        }
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The SDK is initialised with the application before any other SDK call.
        CibnBase.init(app);
        AuthServer server = new AuthServer(K1);
        // start returns the server's base URL. All four SDK URLs below point at it, so each call
        // goes to this server.
        String base = server.start();
        try {
            System.out.println("stand-in server: " + base);
            AppParameterBean config = new AppParameterBean();
            config.setPlayerAuthenUrl(base);
            config.setUserAuthenUrl(base);
            config.setPostLogUrl(base);
            config.setProductUrl(base);
            // addAuthenUrl reads the config, and setK1New then sets the key. The getters below
            // print the URLs derived from both.
            PUAuthenBaseUrl.addAuthenUrl(config);
            PUAuthenBaseUrl.setK1New(K1);
            System.out.println("getOrdersyncUrl -> " + PUAuthenBaseUrl.getOrdersyncUrl());
            System.out.println("getPreorderUrl -> " + PUAuthenBaseUrl.getPreorderUrl());
            System.out.println("getPostLogUrl -> " + PUAuthenBaseUrl.getPostLogUrl());
            System.out.println("getUserBindthirdUrl -> " + PUAuthenBaseUrl.getUserBindthirdUrl(new UserBindthirdPramts()));
            System.out.println("getUserUnbindthirdUrl -> " + PUAuthenBaseUrl.getUserUnbindthirdUrl(new UserUnbindthirdPramts()));
            calls(server);
            playLog();
            System.out.println("DeviceAuthenBean -> " + JSON.toJSONString(new DeviceAuthenBean(app)));
            Utils.reportUsesPermission(app);
            // The report may arrive later, so this polls up to 100 times at 100 ms, about 10
            // seconds, and then prints whatever has arrived.
            for (int i = 0; i < 100 && server.reports.isEmpty(); i++) Thread.sleep(100);
            System.out.println("permission report received by the server -> " + server.reports);
        } finally {
            // Stopped in finally, so a failed call does not leave the server running. amsWindow
            // runs afterwards because it needs no server.
            server.stop();
        }
        amsWindow();
    }

    private void calls(AuthServer server) throws InterruptedException {
        CibnUserAuthen sdk = CibnUserAuthen.getInstance();
        // Seconds rather than milliseconds, shared by every request below.
        long ts = System.currentTimeMillis() / 1000;
        String phone = "13800000000";

        final Answer authen = new Answer();
        sdk.getUserAuthen(new UserAuthenPramts(K1, 1, CHANNEL, phone, "", ts), (code, msg) -> authen.set("onSuccess", code, msg));
        authen.await("getUserAuthen");

        final Answer player = new Answer();
        CibnPlayerAuthen.getInstance().getPlayerAuthen(new PlayerAuthenPramts(K1, CHANNEL, "TID1", "", "media-1", ts, "3"),
                (code, msg) -> player.set("onSuccess", code, msg));
        player.await("getPlayerAuthen");

        final Answer register = new Answer();
        sdk.getUserRegister(new UserRegisterPramts(K1, CHANNEL, 1, phone, "secret", phone, ts), new UserRegisterListener() {
            public void onError(int code, String msg) { register.set("onError", code, msg); }
            public void onSuccess(int code, UserRegisterBean bean) { register.set("onSuccess", code, bean); }
        });
        // The uuid from registration feeds the accesstoken, bind, unbind, ordersync and preorder
        // calls.
        String uuid = register.await("getUserRegister").data("uuid");

        UserSigninPramts signinPramts = new UserSigninPramts(K1, CHANNEL, 1, phone, ts,
                new UserSigninPramts.Srclogininfo(ts, "127.0.0.1", "TID1", "box", "viewer"));
        signinPramts.setPasswd("secret");
        final Answer signin = new Answer();
        sdk.getUserSignin(signinPramts, new UserSigninListener() {
            public void onError(int code, String msg) { signin.set("onError", code, msg); }
            public void onSuccess(int code, UserSigninBean bean) { signin.set("onSuccess", code, bean); }
        });
        // This signin token is used only by getUserSignout.
        String token = signin.await("getUserSignin").data("accesstoken");

        final Answer access = new Answer();
        sdk.getUserAccesstoken(new UserAccesstokenPramts(K1, CHANNEL, uuid, ts), new UserAccesstokenListener() {
            public void onError(int code, String msg) { access.set("onError", code, msg); }
            public void onSuccess(int code, UserAccesstokenBean bean) { access.set("onSuccess", code, bean); }
        });
        // token2 serves the details, ordersync, preorder and signoff calls.
        String token2 = access.await("getUserAccesstoken").data("accesstoken");

        final Answer details = new Answer();
        sdk.getUserDetails(new UserDetailsPramts(K1, CHANNEL, token2, ts), new UserDetailsListener() {
            public void onError(int code, String msg) { details.set("onError", code, msg); }
            public void onSuccess(int code, UserDetailsBean bean) { details.set("onSuccess", code, bean); }
        });
        details.await("getUserDetails");

        final Answer bind = new Answer();
        sdk.getUserBindthird(new UserBindthirdPramts(K1, 1, CHANNEL, uuid, phone, "wx-openid-1", ts), new UserBindthirdListener() {
            public void onError(int code, String msg) { bind.set("onError", code, msg); }
            public void onSuccess(int code, String result) { bind.set("onSuccess", code, result); }
        });
        bind.await("getUserBindthird");

        final Answer unbind = new Answer();
        sdk.getUserUnbindthird(new UserUnbindthirdPramts(K1, 1, CHANNEL, uuid, phone, "wx-openid-1", ts), new UserUnbindthirdListener() {
            public void onError(int code, String msg) { unbind.set("onError", code, msg); }
            public void onSuccess(int code, String result) { unbind.set("onSuccess", code, result); }
        });
        unbind.await("getUserUnbindthird");

        final Answer ordersync = new Answer();
        sdk.getUserOrdersync(new UserOrdersyncPramts(K1, CHANNEL, "TID1", "ORDER-1", uuid, uuid, "", "P1", "Monthly pass",
                1, 1500, "wechat", "2026-12-17 20:00:00", 3, ts, Collections.emptyList(), "R1", "games", "", "", token2),
                new UserOrdersyncListener() {
                    public void onError(int code, String msg) { ordersync.set("onError", code, msg); }
                    public void onSuccess(int code, UserOrdersyncBean bean) { ordersync.set("onSuccess", code, bean); }
                });
        ordersync.await("getUserOrdersync");

        final Answer preorder = new Answer();
        sdk.getUserPreorder(new UserPreorderPramts(K1, CHANNEL, "TID1", uuid, uuid, "", "P1", "Monthly pass", 1, 1500, 3, ts, token2),
                new UserPreorderListener() {
                    public void onError(int code, String msg) { preorder.set("onError", code, msg); }
                    public void onSuccess(int code, UserPreorderBean bean) { preorder.set("onSuccess", code, bean); }
                });
        preorder.await("getUserPreorder");

        // Signout and signoff come last, after every request that uses token and token2.
        final Answer signout = new Answer();
        sdk.getUserSignout(new UserSignoutPramts(K1, CHANNEL, token, ts), new UserSignoutListener() {
            public void onError(int code, String msg) { signout.set("onError", code, msg); }
            public void onSuccess(int code, UserSignoutBean bean) { signout.set("onSuccess", code, bean); }
        });
        signout.await("getUserSignout");

        final Answer signoff = new Answer();
        sdk.getUserSignoff(new UserSignoffPramts(K1, CHANNEL, token2, ts), new UserSignoffListener() {
            public void onError(int code, String msg) { signoff.set("onError", code, msg); }
            public void onSuccess(int code, UserSignoffBean bean) { signoff.set("onSuccess", code, bean); }
        });
        signoff.await("getUserSignoff");
    }

    private void playLog() {
        PlayEventBean event = new PlayEventBean("TID1", "U1", "event-1", 1, 0, "vod-9", "Space Race", "vol-1",
                "Episode 1", 1, 0, 0, 1800, System.currentTimeMillis());
        PlayerLogBeanI log = new PlayerLogBeanI();
        log.addPramts(new InforPlayEventBean(event));
        System.out.println("play log -> " + JSON.toJSONString(log));
        // addAuthenUrl keeps a k1 only for channels 001-003 (BaseUrlAuthen.getChnid is "000"): no key, no sign.
        System.out.println("getPlayerLogSign (no stored k1) -> " + PUAuthenBaseUrl.getPlayerLogSign(log));
        // Stores K1, encoded with Utils.encode, under the preference key, so the next signing call
        // finds a stored key.
        SharePrefUtils.saveString("CIBN_Url_Kone", Utils.encode(K1));
        System.out.println("getPlayerLogSign (k1 stored) -> " + PUAuthenBaseUrl.getPlayerLogSign(log));
    }

    private void amsWindow() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false); // a TV box: remote keys, no touch
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AmsShowErrorWindow window = AmsShowErrorWindow.getInstance();
        // Registers a callback that prints when the shield closes; it stays set for every window
        // shown below.
        window.closeShield(() -> System.out.println("  onCloseShield"));

        window.init(activity, bean(1, "This account may not play on this box."), true);
        printWindow("AMS level 1");
        // buttonOf picks the button in the dialog's layout. Idling the main looper runs whatever
        // the click posted before the state is read.
        buttonOf(ShadowDialog.getLatestDialog()).performClick();
        ShadowLooper.idleMainLooper();
        System.out.println("  after clicking the button: isShowDialog=" + window.isShowDialog());

        window.init(activity, bean(1, "Closed by the app."), true);
        printWindow("AMS level 1 again");
        // This time the window is closed from code rather than through the dialog.
        window.closeAmsWindow();
        ShadowLooper.idleMainLooper();
        System.out.println("  after closeAmsWindow: isShowDialog=" + window.isShowDialog());

        window.init(activity, bean(2, "Your subscription has ended."), true);
        printWindow("AMS level 2");
        pressBack(ShadowDialog.getLatestDialog());
        System.out.println("  after back: isShowDialog=" + window.isShowDialog());

        // Level 3 uses the two-argument init. The looper is advanced 3 seconds before the back
        // press, and isShow is called before printing.
        window.init(activity, bean(3, "This box is not licensed."));
        printWindow("AMS level 3");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        pressBack(ShadowDialog.getLatestDialog());
        window.isShow();
        printWindow("AMS level 3 after 3 s and a back press");
        System.out.println("  isShowDialog=" + window.isShowDialog());
    }

    static AmsAuthResultBean bean(int level, String message) {
        AmsAuthResultBean bean = new AmsAuthResultBean();
        bean.setLevel(level);
        bean.setMessage(message);
        return bean;
    }

    static Button buttonOf(Dialog dialog) {
        // Assumes the content view's first child is the window layout and that layout's second
        // child is a Button. Any other layout fails with a cast error.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        return (Button) root.getChildAt(1);
    }

    static void pressBack(Dialog dialog) {
        // Sends a full down and up pair, as a real key press does, then runs the work it posted.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    static void printWindow(String label) {
        // Idles first so that a dialog shown through the looper is on screen before it is read.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            // Button extends TextView, so button labels are printed along with the messages.
            if (child instanceof TextView) texts.append(" [").append(((TextView) child).getText()).append(']');
        }
        System.out.println(label + " (showing=" + dialog.isShowing() + "):" + texts);
    }
}
