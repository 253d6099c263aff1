/*
 * Sends a user sign-out request along the same path as sign-off. PUAuthenBaseUrl.getUserSignoutUrl
 * builds the endpoint and signs pramts when a K1 is present, and fastjson turns pramts into the
 * request body. The shared HttpRequest then posts it with the signature and reports back through a
 * UserSignoutResponseHandler bound to this singleton and the listener.
 */
package cn.braletor.terminalsdk.authen;

import android.util.Log;

import cn.braletor.terminalsdk.authen.interfc.UserSignoutListener;
import cn.braletor.terminalsdk.base.jni.HttpRequest;
import cn.braletor.terminalsdk.bean.UserSignoutBean;
import cn.braletor.terminalsdk.bean.pramts.UserSignoutPramts;

import com.alibaba.fastjson.JSON;

/**
 *@desc 用户登出请求
 */
public class CibnUserSignoutRequest {

    final static String TAG = CibnUserSignoutRequest.class.getName();
    public static final int error_200 = -200;
    public static final int error_100 = -100;
    public static final int error_504 = -504;
    private static volatile CibnUserSignoutRequest instance;

    //回调错误，监听器为空时忽略
    static void notifyError(UserSignoutListener listener, int code, String msg) {
        if (listener != null) {
            listener.onError(code, msg);
        }
    }

    //回调成功，监听器为空时忽略
    static void notifySuccess(UserSignoutListener listener, UserSignoutBean bean) {
        if (listener != null) {
            listener.onSuccess(0, bean);
        }
    }

    public static CibnUserSignoutRequest getInstance() {
        // The first check skips the lock once the instance exists. The second check, under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (CibnUserSignoutRequest.class) {
                if (instance == null) {
                    instance = new CibnUserSignoutRequest();
                }
            }
        }
        return instance;
    }

    protected void getUserSignoutRequest(UserSignoutPramts pramts, final UserSignoutListener listener) {
        // Called first because signing may change pramts, and both the body and getSign() below
        // must see the result. A null pramts gives an empty URL here but then fails on getSign().
        String extendUrl = PUAuthenBaseUrl.getUserSignoutUrl(pramts);
        String json = JSON.toJSONString(pramts);
        Log.d(TAG, "-----json----->>length=" + json.length());

        HttpRequest.getInstance().excute("requestHeadEpgByPost", extendUrl, json, "54007", 0, "LogAuth", pramts.getSign(), new UserSignoutResponseHandler(this,listener));

    }

}
