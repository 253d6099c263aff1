/*
 * Sends a user sign-off request. getUserSignoffRequest gets the endpoint from PUAuthenBaseUrl,
 * which may sign the parameter object first. It then turns those parameters into a JSON body with
 * fastjson and passes the URL, body and signature to the shared HttpRequest. A
 * UserSignoffResponseHandler that holds this instance and the caller's listener receives the
 * reply. notifySuccess always reports code 0.
 */
package cn.braletor.terminalsdk.authen;

import android.util.Log;

import cn.braletor.terminalsdk.authen.interfc.UserSignoffListener;
import cn.braletor.terminalsdk.base.jni.HttpRequest;
import cn.braletor.terminalsdk.bean.UserSignoffBean;
import cn.braletor.terminalsdk.bean.pramts.UserSignoffPramts;

import com.alibaba.fastjson.JSON;

/**
 *@desc 用户注销请求
 */
public class CibnUserSignoffRequest {

    final static String TAG = CibnUserSignoffRequest.class.getName();
    public static final int error_200 = -200;
    public static final int error_100 = -100;
    public static final int error_504 = -504;
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built object.
     */
    private static volatile CibnUserSignoffRequest instance;

    //回调错误，监听器为空时忽略
    static void notifyError(UserSignoffListener listener, int code, String msg) {
        if (listener != null) {
            listener.onError(code, msg);
        }
    }

    //回调成功，监听器为空时忽略
    static void notifySuccess(UserSignoffListener listener, UserSignoffBean bean) {
        if (listener != null) {
            listener.onSuccess(0, bean);
        }
    }

    public static CibnUserSignoffRequest getInstance() {
        if (instance == null) {
            synchronized (CibnUserSignoffRequest.class) {
                if (instance == null) {
                    instance = new CibnUserSignoffRequest();
                }
            }
        }
        return instance;
    }

    protected void getUserSignoffRequest(UserSignoffPramts pramts, final UserSignoffListener listener) {
        // Runs before the JSON and getSign() reads below because it may sign pramts first. pramts
        // must be non-null: this helper returns an empty string for null, but getSign() below
        // dereferences pramts anyway.
        String extendUrl = PUAuthenBaseUrl.getUserSignoffUrl(pramts);
        String json = JSON.toJSONString(pramts);
        // Only the body length is logged, not its content.
        Log.d(TAG, "-----json----->>length=" + json.length());
        HttpRequest.getInstance().excute("requestHeadEpgByPost", extendUrl, json, "54007", 0, "LogAuth", pramts.getSign(), new UserSignoffResponseHandler(this,listener));

    }

}
