/*
 * Sends a preorder request as a POST in the same way as order sync. The body is serialised with
 * the token still present, the token is copied out, null is replaced by an empty string, and the
 * token is cleared on the caller's object. The cleared object is then logged through Lg, and the
 * token is passed next to the "token" label. The static notify helpers report an error as given or
 * a UserPreorderBean with code 0.
 */
package cn.braletor.terminalsdk.authen;

import cn.braletor.terminalsdk.authen.interfc.UserPreorderListener;
import cn.braletor.terminalsdk.base.jni.HttpRequest;
import cn.braletor.terminalsdk.base.utils.Lg;
import cn.braletor.terminalsdk.bean.UserPreorderBean;
import cn.braletor.terminalsdk.bean.pramts.UserPreorderPramts;

import com.alibaba.fastjson.JSON;

/**
 * <p>Description: 鉴权服务
 */
public class CibnUserPreorderRequest {
    static final String                 TAG = "cn.braletor.terminalsdk.authen.CibnUserPreorderRequest";
    private static volatile CibnUserPreorderRequest preorderInstance;

    static void notifyError(UserPreorderListener listener, int code, String msg) {
        if (listener != null) {
            listener.onError(code, msg);
        }
    }

    static void notifySuccess(UserPreorderListener listener, UserPreorderBean bean) {
        if (listener != null) {
            listener.onSuccess(0, bean);
        }
    }

    public static CibnUserPreorderRequest getInstance() {
        if (preorderInstance == null) {
            synchronized (CibnUserPreorderRequest.class) {
                if (preorderInstance == null) {
                    preorderInstance = new CibnUserPreorderRequest();
                }
            }
        }
        return preorderInstance;
    }
    public static final int error_100 = -100;
    public static final int error_200 = -200;
    public static final int error_504 = -504;


    protected void getUserPreorderRequest(UserPreorderPramts pramts, final UserPreorderListener listener){
        String url = PUAuthenBaseUrl.getUserPreorderUrl(pramts);
        // Must run before setToken("") below; moving it later would send an empty token in the
        // body.
        String json = JSON.toJSONString(pramts);
        String token = pramts.getToken() != null ? pramts.getToken() : "";
        // The caller's pramts keeps the empty token after this call, so reusing it sends "" in
        // both places.
        pramts.setToken("");
        // logged after the token is cleared so it never reaches the log
        Lg.d(TAG, "-----json----->>"+JSON.toJSONString(pramts));
        // The same arguments as order sync, except for the response handler.
        HttpRequest.getInstance().excute("requestHeadEpgByPost", url, json,  "54007",0, "token", token,  new UserPreorderResponseHandler(this, listener));

    }

}
