/*
 * Keeps one shared WebSocket connection to a gateway and sends JSON messages over it. connWs loads
 * the cached token into headMap, builds the socket URL, builds a WsManager from a builder made
 * once, then attaches the single WsListener and starts connecting. sendMessage and startGame both
 * go through checkConnect, which retries the connection and drops the message if the socket is not
 * connected at that moment. onDestroy stops the socket and clears the client, manager, listener
 * and instance fields.
 */
package com.pelvelix.gamesdk.netconn;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvelix.gamesdk.base.constant.Constants;
import com.pelvelix.gamesdk.base.okhttp.log.HttpLoggingInterceptor;
import com.pelvelix.gamesdk.base.utils.LogUtil;
import com.pelvelix.gamesdk.base.utils.SPUtils;
import com.pelvelix.gamesdk.data.bean.WsSendStartGameBean;
import com.pelvelix.gamesdk.invoke.SaHelper;
import com.pelvelix.gamesdk.moonlight.bean.SteamGameBean;
import com.pelvelix.gamesdk.netconn.ws.WsManager;
import com.pelvelix.gamesdk.utils.UuidUtils;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class WsClientManager {
    public String TAG = "--" + this.getClass().getSimpleName() + "--->";
    public static WsClientManager instance;
    public WsManager manager;
    public WsListener wsListener;
    public WsManager.Builder client;

    public HashMap<String, String> headMap = new HashMap<>();
    public String URL_BASEURL = "v1/pelvelix-wsgateway/api/devicews/tvsdk";
    public String URL_DST_UUID = "pelvelix-wsgateway";

    /**
     * The object comes from WsClientHolder, whose field is never reset, so after onDestroy clears
     * instance this hands back the same object, with empty connection fields until connWs runs.
     */
    public static WsClientManager getInstance() {
        if (instance == null) {
            instance = WsClientHolder.instance;
        }
        return instance;
    }

    public static class WsClientHolder {
        public static WsClientManager instance = new WsClientManager();
    }

    public void connWs(Context context, String wsAddress) {
        if (Objects.isNull(context) || TextUtils.isEmpty(wsAddress)) {
            return;
        }
        initToken();
        // wsAddress is joined to the path with no separator added, so it must already end with a
        // slash.
        String wsl = wsAddress + URL_BASEURL + "?" +
                "dst_uuid=" + URL_DST_UUID + "&" +
                "src_uuid=" + UuidUtils.getUuid() + "&" +
                "requestid=" + UuidUtils.getUuid() + "&" +
                "timestamp=" + UuidUtils.getSendTime();

        // The builder, its OkHttpClient and the Context it keeps are made only on the first call
        // after construction or onDestroy; later calls only change its URL and headers.
        if (client == null) {
            //日志显示级别
            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
            //新建log拦截器
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> {
                LogUtil.i("****sdkWebSocket**** " + message);
            }).setLevel(level);
            // At level BODY headers are logged too, so the bearer token is masked in the log.
            loggingInterceptor.redactHeader("Authorization");
            client = new WsManager.Builder(context)
                    .needReconnect(true)
                    .client(
                            new OkHttpClient().newBuilder()
                                    .readTimeout(20, TimeUnit.SECONDS)
                                    .writeTimeout(20, TimeUnit.SECONDS)
                                    .connectTimeout(20, TimeUnit.SECONDS)
                                    .pingInterval(5, TimeUnit.SECONDS)
                                    .retryOnConnectionFailure(true)
                                    .addInterceptor(loggingInterceptor)
                                    .build());
        }
        LogUtil.i(TAG + "connWS,wsl:: " + wsl);
        // Headers are read now, so initToken must run first for the Authorization header to be
        // sent. The earlier socket is stopped unheard; the one listener hears each new socket.
        if (manager != null) {
            manager.setWsStatusListener(null);
            disconnect();
        }
        manager = client.wsUrl(wsl).setRequestHeader(headMap)
                .build();

        // The listener is created once and reused by every socket built here.
        if (wsListener == null) {
            wsListener = new WsListener();
        }
        manager.setWsStatusListener(wsListener);
        manager.startConnect();
    }

    public final void initToken() {
        String token = SPUtils.getInstance().getString(Constants.token);
        // only log whether a token is cached, never the token itself
        LogUtil.i(TAG + "缓存token> " + (TextUtils.isEmpty(token) ? "empty" : "***"));
        // A missing token removes the old header, so a stale bearer value is not sent on the next
        // connect.
        if (!TextUtils.isEmpty(token)) {
            headMap.put("Authorization", "Bearer " + token);
        } else {
            headMap.remove("Authorization");
        }
    }

    public void sendMessage(Object obj) {
        // Nothing is queued: if the socket is not connected, checkConnect only starts a reconnect
        // and the object is dropped.
        if (!checkConnect()) {
            return;
        }
        if (obj != null) {
            String jsonBody = new Gson().toJson(obj);
            if (!TextUtils.isEmpty(jsonBody)) {
                LogUtil.d(TAG + "sendMessage>>>>  " + jsonBody);
                manager.sendMessage(jsonBody);
            }
        }

    }

    public void startGame(SteamGameBean gameBean) {
        if (gameBean != null) {
            // The bean is stored before the send, so it is kept even when the message is dropped.
            SaHelper.getInstance().setStartGameBean(gameBean);
            WsSendStartGameBean wsBody = gameBean.getWsSendBean();
            if (wsBody != null) {
                sendMessage(wsBody);
                // checkConnect runs again here, so the tag is saved only if the socket reads as
                // connected after the send.
                if (wsListener != null && checkConnect()) {
                    wsListener.saveStartGameTag();
                }
            }
        }
    }


    /**
     * 检查连接
     */
    public final boolean checkConnect() {
        // Returns false without connecting when connWs has never run or onDestroy cleared the
        // manager.
        if (manager == null) return false;
        if (!manager.isWsConnected()) {
            manager.startConnect();
        }
        // The state is read again after startConnect, so true means connected at this moment.
        return manager.isWsConnected();
    }

    /**
     * 断开连接
     */
    public final void disconnect() {
        if (manager != null) {
            manager.stopConnect();
            LogUtil.i(TAG + " disconnect ");
        }
    }

    public void onDestroy() {
        LogUtil.i(TAG + "WebSocket,onDestroy ");
        // The socket is stopped before the fields are cleared; the next connWs then rebuilds the
        // builder and the listener and reads the token again.
        disconnect();
        if (client != null) {
            client = null;
        }
        if (wsListener != null) {
            wsListener = null;
        }
        if (manager != null) {
            manager = null;
        }
        if (instance != null) {
            instance = null;
        }
    }

}
