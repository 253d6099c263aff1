// Stand-in for the SDK's websocket manager (outside code, not in the first commit): an OkHttp WebSocket with the
// request headers given, status kept as WsStatus, the WsStatusListener calls, and reconnect with growing delay
// after a failure or a close that was not asked for.
package com.pelvelix.gamesdk.netconn.ws;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Status changes run under the manager's lock. Listener calls and reconnects from a socket that is
 * no longer the current one are dropped, so a late close of an old socket starts no second
 * reconnect. After each failure or unasked close the delay grows by 2 s per attempt, to at most 30
 * s (2, 4, 6 … 30 s), and the retry runs on the main looper. A successful open resets the count.
 * stopConnect sets manualClose, so lost() schedules nothing until startConnect clears it.
 */
public class WsManager implements IWsManager {
    public static final int CONNECTED = 1;
    public static final int CONNECTING = 0;
    public static final int RECONNECT = 2;
    public static final int DISCONNECTED = -1;
    private static final long RECONNECT_INTERVAL_MS = 2000;
    private static final long RECONNECT_MAX_MS = 30000;

    private final Context context;
    private final String wsUrl;
    private final OkHttpClient client;
    private final boolean needReconnect;
    private final Map<String, String> headers;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile WebSocket webSocket;
    private WsStatusListener listener;
    private int currentStatus = DISCONNECTED;
    private boolean manualClose;
    private int reconnectCount;

    private final Runnable reconnectRunnable = () -> {
        WsStatusListener l = listener;
        if (l != null) {
            l.onReconnect();
        }
        connect();
    };

    private final WebSocketListener socketListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket ws, Response response) {
            synchronized (WsManager.this) {
                if (ws != webSocket) {
                    return;
                }
                setCurrentStatus(CONNECTED);
                reconnectCount = 0;
                handler.removeCallbacks(reconnectRunnable);
            }
            if (listener != null) {
                listener.onOpen(response);
            }
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            if (listener != null && ws == webSocket) {
                listener.onMessage(text);
            }
        }

        @Override
        public void onMessage(WebSocket ws, ByteString bytes) {
            if (listener != null && ws == webSocket) {
                listener.onMessage(bytes);
            }
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            ws.close(code, reason);
            if (listener != null && ws == webSocket) {
                listener.onClosing(code, reason);
            }
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            if (ws != webSocket) {
                return;
            }
            if (listener != null) {
                listener.onClosed(code, reason);
            }
            lost();
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            if (ws != webSocket) {
                return;
            }
            if (listener != null) {
                listener.onFailure(t, response);
            }
            lost();
        }
    };

    private WsManager(Builder builder) {
        context = builder.context;
        wsUrl = builder.wsUrl;
        client = builder.client != null ? builder.client : new OkHttpClient();
        needReconnect = builder.needReconnect;
        headers = builder.headers;
    }

    public void setWsStatusListener(WsStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public synchronized WebSocket getWebSocket() {
        return webSocket;
    }

    @Override
    public synchronized void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    @Override
    public synchronized int getCurrentStatus() {
        return currentStatus;
    }

    @Override
    public synchronized boolean isWsConnected() {
        return currentStatus == CONNECTED;
    }

    /** Connects unless already connected or connecting. */
    @Override
    public void startConnect() {
        manualClose = false;
        connect();
    }

    private synchronized void connect() {
        if (manualClose || currentStatus == CONNECTED || currentStatus == CONNECTING) {
            return;
        }
        setCurrentStatus(CONNECTING);
        Request.Builder request = new Request.Builder().url(wsUrl);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            request.addHeader(e.getKey(), e.getValue());
        }
        webSocket = client.newWebSocket(request.build(), socketListener);
    }

    private synchronized void lost() {
        setCurrentStatus(DISCONNECTED);
        if (!needReconnect || manualClose) {
            return;
        }
        setCurrentStatus(RECONNECT);
        long delay = Math.min(RECONNECT_MAX_MS, RECONNECT_INTERVAL_MS * ++reconnectCount);
        handler.removeCallbacks(reconnectRunnable);
        handler.postDelayed(reconnectRunnable, delay);
    }

    /** Closes the socket; no reconnect follows. */
    @Override
    public synchronized void stopConnect() {
        manualClose = true;
        handler.removeCallbacks(reconnectRunnable);
        if (webSocket != null && currentStatus == CONNECTED) {
            webSocket.close(1000, "normal close");
        } else if (webSocket != null) {
            webSocket.cancel();
        }
        setCurrentStatus(DISCONNECTED);
    }

    @Override
    public synchronized boolean sendMessage(String msg) {
        return isWsConnected() && webSocket.send(msg);
    }

    @Override
    public synchronized boolean sendMessage(ByteString byteString) {
        return isWsConnected() && webSocket.send(byteString);
    }

    public static final class Builder {
        private final Context context;
        private String wsUrl;
        private OkHttpClient client;
        private boolean needReconnect = true;
        private Map<String, String> headers = new HashMap<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder wsUrl(String url) {
            this.wsUrl = url;
            return this;
        }

        public Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder needReconnect(boolean needReconnect) {
            this.needReconnect = needReconnect;
            return this;
        }

        public Builder setRequestHeader(Map<String, String> headers) {
            this.headers = headers != null ? new HashMap<>(headers) : new HashMap<>();
            return this;
        }

        public WsManager build() {
            return new WsManager(this);
        }
    }
}
