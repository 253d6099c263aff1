package cn.braletor.terminalsdk.base.jni;

import cn.braletor.terminalsdk.authen.PUAuthenBaseUrl;
import cn.braletor.terminalsdk.base.utils.Lg;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The SDK's HTTP calls, on OkHttp. Every call is asynchronous: the listener hears on OkHttp's thread.
 * A response body reaches onSuccess whatever its HTTP status, so that a refusal stays a refusal; only
 * a transport failure (or a URL that can't be parsed) reaches onError.
 */
public class HttpRequest {
    private static final String TAG = "HttpRequest";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static volatile HttpRequest instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();

    public static HttpRequest getInstance() {
        if (instance == null) {
            synchronized (HttpRequest.class) {
                if (instance == null) {
                    instance = new HttpRequest();
                }
            }
        }
        return instance;
    }

    /** "requestEpgByGet": GET of a full URL. */
    public void excute(String method, String url, int flag, HttpResponseListener listener) {
        send(method, url, null, null, null, listener);
    }

    /** "requestHeadEpgByPost": POST of a JSON body with one header pair (left out when its value is null). */
    public void excute(String method, String url, String json, String tag, int flag, String headName,
                       String headValue, HttpResponseListener listener) {
        send(method, url, json, headName, headValue, listener);
    }

    /** "comcaPermissionSdkLog": POST of the JSON body to the log report URL. */
    public void excute(String method, String json, HttpResponseListener listener) {
        send(method, PUAuthenBaseUrl.getPostLogUrl(), json, null, null, listener);
    }

    private void send(String method, final String url, String json, String headName, String headValue,
                      final HttpResponseListener listener) {
        Lg.d(TAG, method + " " + url);
        final HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            client.dispatcher().executorService().execute(new Runnable() {
                @Override
                public void run() {
                    listener.onError("bad url: " + url);
                }
            });
            return;
        }
        Request.Builder builder = new Request.Builder().url(httpUrl);
        if (json != null) {
            builder.post(RequestBody.create(JSON, json));
        }
        if (headName != null && headValue != null) {
            builder.header(headName, headValue);
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                listener.onSuccess(body);
            }
        });
    }
}
