/*
 * Sends an order-sync request as a POST whose body is the parameter object in JSON, with the token
 * also passed separately next to the "token" label. The order of steps in getUserOrdersyncRequest
 * matters: the body is serialised first, then the token is copied out and cleared on the caller's
 * object, and only then is the object logged. The static notify helpers report an error as given
 * or a UserOrdersyncBean with code 0.
 */
package cn.braletor.terminalsdk.authen;

import android.util.Log;

import cn.braletor.terminalsdk.authen.interfc.UserOrdersyncListener;
import cn.braletor.terminalsdk.base.jni.HttpRequest;
import cn.braletor.terminalsdk.bean.UserOrdersyncBean;
import cn.braletor.terminalsdk.bean.pramts.UserOrdersyncPramts;

import com.alibaba.fastjson.JSON;

/**
 * <p>Description: 鉴权服务
 */
public class CibnUserOrdersyncRequest {
    static final String                 TAG = "cn.braletor.terminalsdk.authen.CibnUserOrdersyncRequest";
    private static volatile CibnUserOrdersyncRequest ordersyncInstance;

    static void notifyError(UserOrdersyncListener listener, int code, String msg) {
        if (listener != null) {
            listener.onError(code, msg);
        }
    }

    static void notifySuccess(UserOrdersyncListener listener, UserOrdersyncBean bean) {
        if (listener != null) {
            listener.onSuccess(0, bean);
        }
    }

    public static CibnUserOrdersyncRequest getInstance() {
        if (ordersyncInstance == null) {
            synchronized (CibnUserOrdersyncRequest.class) {
                if (ordersyncInstance == null) {
                    ordersyncInstance = new CibnUserOrdersyncRequest();
                }
            }
        }
        return ordersyncInstance;
    }
    public static final int error_100 = -100;
    public static final int error_200 = -200;
    public static final int error_504 = -504;


    protected void getUserOrdersyncRequest(UserOrdersyncPramts pramts, final UserOrdersyncListener listener){
        String url = PUAuthenBaseUrl.getUserOrdersyncUrl(pramts);
        // Serialised before the token is cleared, so the body that is sent still carries the
        // original token.
        String json = JSON.toJSONString(pramts);
        // A null token becomes an empty string, so excute always receives a non-null value.
        String token = pramts.getToken() != null ? pramts.getToken() : "";
        // Changes the caller's object: if a token of "abc" is sent once and the same pramts is
        // reused, the second call sends "" both in the body and next to "token".
        pramts.setToken("");
        // logged after the token is cleared so it never reaches the log
        Log.d(TAG, "-----json----->>"+JSON.toJSONString(pramts));
        // json is the string built before clearing, not the logged one, so the cleared token
        // affects only the log and any later reuse of pramts.
        HttpRequest.getInstance().excute("requestHeadEpgByPost", url, json,  "54007",0, "token", token, new UserOrdersyncResponseHandler(this, listener));

    }

}
