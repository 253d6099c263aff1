/*
 * Binds and unbinds a third-party account with POST requests. Each request method builds the URL
 * from its parameters with PUAuthenBaseUrl, serialises the parameter object to JSON with fastjson,
 * logs only the JSON length, and posts it with the "LogAuth" label paired with the parameters'
 * sign. A response handler bound to this instance and the listener follows each request. The
 * static helpers in pairs serve the two listener types: onError and onSuccess for bind,
 * notifyError and notifySuccess for unbind, and each success reports code 0.
 */
package cn.braletor.terminalsdk.authen;

import cn.braletor.terminalsdk.authen.interfc.UserBindthirdListener;
import cn.braletor.terminalsdk.authen.interfc.UserUnbindthirdListener;
import cn.braletor.terminalsdk.base.jni.HttpRequest;
import cn.braletor.terminalsdk.base.utils.Lg;
import cn.braletor.terminalsdk.bean.pramts.UserBindthirdPramts;
import cn.braletor.terminalsdk.bean.pramts.UserUnbindthirdPramts;

import com.alibaba.fastjson.JSON;

/**
 * <p>Description: 鉴权服务
 */
public class CibnUserBindthirdRequest {
    static final String                 TAG = "cn.braletor.terminalsdk.authen.CibnUserBindthirdRequest";
    private static volatile CibnUserBindthirdRequest bindthirdInstance;

    /**
     * Passes the code and message through unchanged and skips a null listener.
     */
    static void onError(UserBindthirdListener listener, int code, String msg) {
        if (listener != null) {
            listener.onError(code, msg);
        }
    }

    /**
     * Success always carries code 0, whatever the server returned; the result text is passed as
     * given.
     */
    static void onSuccess(UserBindthirdListener listener, String result) {
        if (listener != null) {
            listener.onSuccess(0, result);
        }
    }

    /**
     * Error callback for the unbind listener, which is a separate interface from the bind
     * listener.
     */
    static void notifyError(UserUnbindthirdListener listener, int code, String msg) {
        if (listener != null) {
            listener.onError(code, msg);
        }
    }

    static void notifySuccess(UserUnbindthirdListener listener, String result) {
        if (listener != null) {
            listener.onSuccess(0, result);
        }
    }

    public static CibnUserBindthirdRequest getInstance() {
        if (bindthirdInstance == null) {
            synchronized (CibnUserBindthirdRequest.class) {
                if (bindthirdInstance == null) {
                    bindthirdInstance = new CibnUserBindthirdRequest();
                }
            }
        }
        return bindthirdInstance;
    }
    /**
     * CibnUserAuthen uses this value as the null-pramts error for both bind and unbind.
     */
    public static final int error_100 = -100;
    public static final int error_200 = -200;
    public static final int error_504 = -504;


    protected void getUserBindthirdRequest(UserBindthirdPramts pramts, final UserBindthirdListener listener){
        String url = PUAuthenBaseUrl.getUserBindthirdUrl(pramts);
        String json = JSON.toJSONString(pramts);
        // Only the length is logged, so the body, which holds the sign, does not reach the log.
        Lg.d(TAG, "-----json----->>length="+json.length());
        // The sign travels both inside the JSON body and as the value passed after "LogAuth";
        // pramts must be non-null, as the caller guarantees.
        HttpRequest.getInstance().excute("requestHeadEpgByPost", url, json, "54007",0, "LogAuth", pramts.getSign(), new UserBindthirdResponseHandler(this, listener));

    }

    /**
     * Has the same shape as binding, differing only in its URL and response handler.
     */
    protected void getUserUnbindthirdRequest(UserUnbindthirdPramts pramts, final UserUnbindthirdListener listener){
        String url = PUAuthenBaseUrl.getUserUnbindthirdUrl(pramts);
        String json = JSON.toJSONString(pramts);
        Lg.d(TAG, "-----json----->>length="+json.length());
        HttpRequest.getInstance().excute("requestHeadEpgByPost", url, json, "54007",0, "LogAuth", pramts.getSign(), new UserUnbindthirdResponseHandler(this, listener));

    }

}
