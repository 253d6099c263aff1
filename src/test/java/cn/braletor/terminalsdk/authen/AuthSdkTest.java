/*
 * Runs the SDK's licence, account, billing and logging calls end to end against a local AuthServer
 * started once for the class, and also feeds handmade bodies straight into the response handlers.
 * Each networked call goes through call(). It hands the SDK a proxy listener that records the
 * callback's name, code and value into a Heard and then releases a latch. The test waits on that
 * latch before asserting. Several tests chain calls, reusing the uuid or accesstoken an earlier
 * answer returned.
 */
package cn.braletor.terminalsdk.authen;

import android.app.Application;

import cn.braletor.terminalsdk.authen.interfc.*;
import cn.braletor.terminalsdk.base.CibnBase;
import cn.braletor.terminalsdk.base.jni.HttpRequest;
import cn.braletor.terminalsdk.base.utils.SharePrefUtils;
import cn.braletor.terminalsdk.base.utils.Utils;
import cn.braletor.terminalsdk.bean.*;
import cn.braletor.terminalsdk.bean.pramts.*;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import standin.auth.AuthServer;

import static org.junit.Assert.*;

/** The SDK's calls against the stand-in server (one server for the class: the SDK keeps its URLs once read). */
@RunWith(RobolectricTestRunner.class)
public class AuthSdkTest {
    /**
     * Shared key: the server is built with it and the parameter objects carry it, so signatures
     * made from it are ones the server accepts.
     */
    static final String K1 = "test-k1";
    static AuthServer server;
    static String base;
    final CibnUserAuthen sdk = CibnUserAuthen.getInstance();
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Fixed timestamp passed to every parameter object, which keeps the requests and their
     * signatures repeatable.
     */
    final long ts = 1700000000L;

    /** What one listener heard. */
    static class Heard {
        final CountDownLatch latch = new CountDownLatch(1);
        /**
         * Volatile because the listener may run on a thread other than the test's, and some tests
         * reuse one Heard without waiting on its latch.
         */
        volatile String method;
        volatile int code;
        volatile Object value;

        String text() {
            // String answers are kept as they came; beans are serialised with fastjson so that
            // failure messages show their content.
            return value instanceof String ? (String) value : JSON.toJSONString(value);
        }

        JSONObject data() {
            // Only for bean or map values: JSON.toJSON turns them into a JSONObject and its data
            // object is returned; a String value fails the cast.
            return ((JSONObject) JSON.toJSON(value)).getJSONObject("data");
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T listener(Class<T> type, Heard heard) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Object methods such as toString or hashCode go to the Heard, so they are not
            // mistaken for an answer.
            if (method.getDeclaringClass() == Object.class) return method.invoke(heard, args);
            heard.method = method.getName();
            // Every listener method is taken as (code, value): the first argument must be an
            // Integer, and the second is kept as it is.
            heard.code = (Integer) args[0];
            heard.value = args[1];
            heard.latch.countDown();
            return null;
        });
    }

    static <T> Heard call(Class<T> type, Consumer<T> call) throws InterruptedException {
        Heard heard = new Heard();
        call.accept(listener(type, heard));
        // Waits at most ten seconds. Only the first callback releases the latch; any later one
        // just overwrites the fields.
        assertTrue("no answer", heard.latch.await(10, TimeUnit.SECONDS));
        return heard;
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AuthServer(K1);
        base = server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() {
        CibnBase.init(app);
        AppParameterBean config = new AppParameterBean();
        config.setPlayerAuthenUrl(base);
        config.setUserAuthenUrl(base);
        config.setPostLogUrl(base);
        config.setProductUrl(base);
        PUAuthenBaseUrl.addAuthenUrl(config);
    }

    Heard signin(String uniqid) throws InterruptedException {
        // Sends no source-login info; each test passes its own uniqid so that tests do not share a
        // user.
        UserSigninPramts p = new UserSigninPramts(K1, "001", 1, uniqid, ts, null);
        Heard heard = call(UserSigninListener.class, l -> sdk.getUserSignin(p, l));
        assertEquals(heard.text(), "onSuccess", heard.method);
        return heard;
    }

    @Test
    public void userAuthenIsRefused() throws Exception {
        Heard heard = call(UserAuthenListener.class, l -> sdk.getUserAuthen(new UserAuthenPramts(K1, 1, "001", "a", "", ts), l));
        // The server refuses this licence check, and the refusal arrives as code 403100 rather
        // than a pass.
        assertEquals(403100, heard.code);
    }

    @Test
    public void playerAuthenIsRefused() throws Exception {
        PlayerAuthenPramts p = new PlayerAuthenPramts(K1, "001", "TID", "u", "m", ts, "3");
        Heard heard = call(PlayerAuthenListener.class, l -> CibnPlayerAuthen.getInstance().getPlayerAuthen(p, l));
        // For the player check a refusal is reported as code 1; refusalsStayRefusals shows a data
        // result of 0 mapping to it.
        assertEquals(1, heard.code);
    }

    @Test
    public void signinFindsTheRegisteredUser() throws Exception {
        UserRegisterPramts p = new UserRegisterPramts(K1, "001", 1, "reg-1", "pw", "", ts);
        Heard registered = call(UserRegisterListener.class, l -> sdk.getUserRegister(p, l));
        // Registration answers code 0 with a uuid in its data, and signing in with the same uniqid
        // and password must return that uuid.
        assertEquals(registered.text(), 0, registered.code);
        UserSigninPramts in = new UserSigninPramts(K1, "001", 1, "reg-1", ts,
                new UserSigninPramts.Srclogininfo(ts, "127.0.0.1", "TID", "box", "nick"));
        in.setPasswd("pw");
        Heard signedIn = call(UserSigninListener.class, l -> sdk.getUserSignin(in, l));
        assertEquals(registered.data().getString("uuid"), signedIn.data().getString("uuid"));
        assertNotNull(signedIn.data().getString("accesstoken"));
    }

    @Test
    public void accesstokenGivesTheUsersDetails() throws Exception {
        // Chains three calls: the uuid from sign-in gets an accesstoken, and that token looks up
        // details that must name the same uuid.
        String uuid = signin("acc-1").data().getString("uuid");
        Heard token = call(UserAccesstokenListener.class,
                l -> sdk.getUserAccesstoken(new UserAccesstokenPramts(K1, "001", uuid, ts), l));
        String accesstoken = token.data().getString("accesstoken");
        Heard details = call(UserDetailsListener.class,
                l -> sdk.getUserDetails(new UserDetailsPramts(K1, "001", accesstoken, ts), l));
        assertEquals(details.text(), uuid, details.data().getString("uuid"));
    }

    @Test
    public void signoutEndsTheTokenAndSignoffTheUser() throws Exception {
        String token = signin("out-1").data().getString("accesstoken");
        Heard out = call(UserSignoutListener.class, l -> sdk.getUserSignout(new UserSignoutPramts(K1, "001", token, ts), l));
        assertEquals(0, ((UserSignoutBean) out.value).getErrcode());
        // A second signout with the same token gets errcode 401, so the first signout ended the
        // token.
        Heard again = call(UserSignoutListener.class, l -> sdk.getUserSignout(new UserSignoutPramts(K1, "001", token, ts), l));
        assertEquals(401, ((UserSignoutBean) again.value).getErrcode());

        // A fresh sign-in for the same uniqid gives a new token to sign off with; afterwards,
        // details for that token answer -200.
        String token2 = signin("out-1").data().getString("accesstoken");
        Heard off = call(UserSignoffListener.class, l -> sdk.getUserSignoff(new UserSignoffPramts(K1, "001", token2, ts), l));
        assertEquals(0, ((UserSignoffBean) off.value).getErrcode());
        Heard details = call(UserDetailsListener.class, l -> sdk.getUserDetails(new UserDetailsPramts(K1, "001", token2, ts), l));
        assertEquals(-200, details.code);
    }

    @Test
    public void bindAndUnbindThird() throws Exception {
        String uuid = signin("bind-1").data().getString("uuid");
        Heard bind = call(UserBindthirdListener.class,
                l -> sdk.getUserBindthird(new UserBindthirdPramts(K1, 1, "001", uuid, "bind-1", "wx-1", ts), l));
        // The bind answer's data lists the bound ids under third, and the id just bound must come
        // first.
        assertEquals(bind.text(), "wx-1", JSON.parseObject(bind.text()).getJSONObject("data").getJSONArray("third").get(0));
        Heard unbind = call(UserUnbindthirdListener.class,
                l -> sdk.getUserUnbindthird(new UserUnbindthirdPramts(K1, 1, "001", uuid, "bind-1", "wx-1", ts), l));
        assertEquals(unbind.text(), "unbound", JSON.parseObject(unbind.text()).getString("msg"));
    }

    @Test
    public void billingAnswersUnpaid() throws Exception {
        UserOrdersyncPramts order = new UserOrdersyncPramts(K1, "001", "TID", "O-1", "u", "u", "", "P1", "pass", 1, 1500,
                "wechat", "2026-01-01 00:00:00", 3, ts, Collections.emptyList(), "R1", "games", "", "", "tok");
        Heard sync = call(UserOrdersyncListener.class, l -> sdk.getUserOrdersync(order, l));
        // The server reports this order unpaid (paystatus 0) and echoes its id; the preorder for
        // the same product answers with msg unpaid.
        assertEquals(sync.text(), 0, sync.data().getIntValue("paystatus"));
        assertEquals("O-1", sync.data().getString("orderid"));
        UserPreorderPramts pre = new UserPreorderPramts(K1, "001", "TID", "u", "u", "", "P1", "pass", 1, 1500, 3, ts, "tok");
        Heard preorder = call(UserPreorderListener.class, l -> sdk.getUserPreorder(pre, l));
        assertEquals(preorder.text(), "unpaid", ((UserPreorderBean) preorder.value).getMsg());
    }

    @Test
    public void urlsFollowAddAuthenUrl() {
        // Each getter appends its fixed path to the registered base, for example base plus
        // /corp/1.0/ordersync.
        assertEquals(base + "/corp/1.0/ordersync", PUAuthenBaseUrl.getOrdersyncUrl());
        assertEquals(base + "/corp/1.0/preorder", PUAuthenBaseUrl.getPreorderUrl());
        assertEquals(base + "/corp/v1/report", PUAuthenBaseUrl.getPostLogUrl());
        assertEquals(base + "/openapi/channel/user/bindthird", PUAuthenBaseUrl.getUserBindthirdUrl(new UserBindthirdPramts()));
        assertEquals(base + "/openapi/channel/user/unbindthird", PUAuthenBaseUrl.getUserUnbindthirdUrl(new UserUnbindthirdPramts()));

        AppParameterBean moved = new AppParameterBean();
        moved.setPostLogUrl(base + "/moved");
        // A config that sets only the post-log URL moves that one URL; the other getters are not
        // checked after it.
        PUAuthenBaseUrl.addAuthenUrl(moved);
        assertEquals(base + "/moved/corp/v1/report", PUAuthenBaseUrl.getPostLogUrl());
    }

    @Test
    public void permissionReportReachesTheServer() throws Exception {
        int before = server.reports.size();
        Utils.reportUsesPermission(app);
        // The report goes out in the background, so this polls every 50 ms for up to 100 rounds
        // (five seconds) until the server holds one more report, then reads the first new one.
        for (int i = 0; i < 100 && server.reports.size() == before; i++) Thread.sleep(50);
        JSONObject report = JSON.parseObject(server.reports.get(before));
        assertTrue(report.toJSONString(), report.getJSONArray("appPermission").contains("android.permission.INTERNET"));
        assertNotNull(report.getString("model"));
    }

    @Test
    public void playLogIsSignedOnlyWithAStoredKey() {
        PlayEventBean event = new PlayEventBean("TID", "U1", "e1", 1, 0, "v", "name", "s", "sn", 2, 0, 0, 100, 5000L);
        PlayerLogBeanI log = new PlayerLogBeanI();
        log.addPramts(new InforPlayEventBean(event));
        // Adding the play event sets the log's cmdid to 29 and its begin time to the event's last
        // argument, 5000.
        assertEquals(29, log.getCmdid());
        assertEquals(5000L, log.getBgnTime());
        // With no key stored under CIBN_Url_Kone there is nothing to sign with, so the sign is
        // null; once the encoded K1 is saved, the sign is 64 lowercase hex characters.
        assertNull(PUAuthenBaseUrl.getPlayerLogSign(log));
        SharePrefUtils.saveString("CIBN_Url_Kone", Utils.encode(K1));
        assertTrue(PUAuthenBaseUrl.getPlayerLogSign(log).matches("[0-9a-f]{64}"));
    }

    @Test
    public void deviceSnapshot() {
        // The app channel is read back from the value saved under cibnkey1024.
        SharePrefUtils.saveString("cibnkey1024", "chan-7");
        DeviceAuthenBean device = new DeviceAuthenBean(app);
        assertEquals("chan-7", device.getAppChannel());
        assertEquals(app.getPackageName(), device.getAppPackageName());
        assertEquals("1.0.5.1", device.getSdkVersion());
        assertTrue(device.getTermResolution().matches("\\d+x\\d+"));
        assertEquals(1, device.getTermType());
    }

    // ---- rules the jobs rest on

    @Test
    public void refusalsStayRefusals() {
        Heard heard = new Heard();
        // Handlers are driven directly with a null first argument; an errcode of 403200 in the
        // body comes back as the code.
        new UserAuthenResponseHandler(null, listener(UserAuthenListener.class, heard)).onSuccess("{\"errcode\":403200,\"msg\":\"no\"}");
        assertEquals(403200, heard.code);
        new PlayerAuthenResponseHandler(CibnPlayerAuthen.getInstance(), listener(PlayerAuthenListener.class, heard))
                .onSuccess("{\"data\":{\"result\":0}}");
        assertEquals(1, heard.code);
    }

    @Test
    public void signedOnlyWithK1() throws Exception {
        UserAuthenPramts unsigned = new UserAuthenPramts(null, 1, "001", "a", "u", ts);
        // Without k1 the URL still ends with a sign parameter whose value is the text null; a sign
        // already set is used as given; otherwise K1 yields 64 hex characters.
        assertTrue(PUAuthenBaseUrl.getUserAuthenUrl(unsigned).endsWith("&sign=null"));
        UserAuthenPramts given = new UserAuthenPramts(K1, 1, "001", "a", "u", ts);
        given.setSign("given");
        assertTrue(PUAuthenBaseUrl.getUserAuthenUrl(given).endsWith("&sign=given"));
        UserAuthenPramts signed = new UserAuthenPramts(K1, 1, "001", "a", "u", ts);
        assertTrue(PUAuthenBaseUrl.getUserAuthenUrl(signed).matches(".*&sign=[0-9a-f]{64}"));

        // no k1: no sign and no LogAuth header; the server's 401 refusal body reaches the handler, not a transport error
        UserRegisterPramts p = new UserRegisterPramts(null, "001", 1, "nokey-1", "", "", ts);
        Heard heard = call(UserRegisterListener.class, l -> sdk.getUserRegister(p, l));
        assertNull(p.getSign());
        assertEquals(-200, heard.code);
        assertTrue(heard.text(), heard.text().contains("bad sign"));
    }

    @Test
    public void emptyBrokenOrFailedAnswers() throws Exception {
        Heard heard = new Heard();
        UserSigninResponseHandler signin = new UserSigninResponseHandler(null, listener(UserSigninListener.class, heard));
        // Each malformed body gets its own message: an empty one gives response is null, an
        // unparseable one gives -200 with a parse-failure text, and {} gives the data-is-null
        // text.
        signin.onSuccess("");
        assertEquals("response is null", heard.value);
        signin.onSuccess("{broken");
        assertEquals(-200, heard.code);
        assertTrue(heard.text().startsWith("responseBean 解析失败"));
        signin.onSuccess("{}");
        assertTrue(heard.text().startsWith("responseBean data is null"));
        // Signout accepts {} as a success, while bindthird treats an empty body as a failure with
        // -200.
        new UserSignoutResponseHandler(null, listener(UserSignoutListener.class, heard)).onSuccess("{}");
        assertEquals("onSuccess", heard.method);
        new UserBindthirdResponseHandler(null, listener(UserBindthirdListener.class, heard)).onSuccess("");
        assertEquals(-200, heard.code);
        // the licence checks pass on what they can't read, as the code says
        new UserAuthenResponseHandler(null, listener(UserAuthenListener.class, heard)).onSuccess("{broken");
        assertEquals(0, heard.code);
        new PlayerAuthenResponseHandler(CibnPlayerAuthen.getInstance(), listener(PlayerAuthenListener.class, heard)).onSuccess("{}");
        assertEquals(0, heard.code);

        int closedPort;
        // Binds port 0 to get a free port from the system and closes it at once, so the request
        // below is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Heard failed = new Heard();
        // The refused connection reaches the handler's failure path as code -504 with a message
        // that starts with 504:.
        HttpRequest.getInstance().excute("requestEpgByGet", "http://127.0.0.1:" + closedPort + "/x", 0,
                new UserSigninResponseHandler(null, listener(UserSigninListener.class, failed)));
        assertTrue(failed.latch.await(10, TimeUnit.SECONDS));
        assertEquals(-504, failed.code);
        assertTrue(failed.text().startsWith("504:"));
    }

    @Test
    public void nullPramtsOrListener() throws Exception {
        // With null pramts, sign-in fails with -100, while both licence checks pass: the user
        // check with a pass message and the player check with code 0.
        assertEquals(-100, call(UserSigninListener.class, l -> sdk.getUserSignin(null, l)).code);
        Heard authen = call(UserAuthenListener.class, l -> sdk.getUserAuthen(null, l));
        assertEquals("认证通过！pramts为空", authen.value);
        assertEquals(0, call(PlayerAuthenListener.class, l -> CibnPlayerAuthen.getInstance().getPlayerAuthen(null, l)).code);
        sdk.getUserRegister(new UserRegisterPramts(K1, "001", 1, "x", "", "", ts), null); // logged, nothing thrown
        sdk.getUserAuthen(null, null);
    }
}
