/*
 * Signs a user in with a POST, built the same way as registration. The parameter object is
 * serialised to JSON, only the length is logged, and the request goes to HttpRequest.excute with
 * the sign paired with "LogAuth" and a UserSigninResponseHandler. The static helpers report an
 * error as given or a UserSigninBean with code 0.
 */
package cn.braletor.terminalsdk.authen;

import android.util.Log;

import cn.braletor.terminalsdk.authen.interfc.UserSigninListener;
import cn.braletor.terminalsdk.base.jni.HttpRequest;
import cn.braletor.terminalsdk.bean.UserSigninBean;
import cn.braletor.terminalsdk.bean.pramts.UserSigninPramts;

import com.alibaba.fastjson.JSON;

/**
 * <p>Description: 鉴权服务
 */
public class CibnUserSigninRequest {
    static final String                 TAG = "cn.braletor.terminalsdk.authen.CibnUserSigninRequest";
    private static volatile CibnUserSigninRequest signinInstance;

    static void notifyError(UserSigninListener listener, int code, String msg) {
        if (listener != null) {
            listener.onError(code, msg);
        }
    }

    /**
     * The bean is passed through unchanged with code 0; a null listener is skipped.
     */
    static void notifySuccess(UserSigninListener listener, UserSigninBean bean) {
        if (listener != null) {
            listener.onSuccess(0, bean);
        }
    }

    public static CibnUserSigninRequest getInstance() {
        if (signinInstance == null) {
            synchronized (CibnUserSigninRequest.class) {
                if (signinInstance == null) {
                    signinInstance = new CibnUserSigninRequest();
                }
            }
        }
        return signinInstance;
    }
    /**
     * -100 is the code CibnUserAuthen uses for a null sign-in pramts.
     */
    public static final int error_100 = -100;
    public static final int error_200 = -200;
    public static final int error_504 = -504;


    protected void getUserSigninRequest(UserSigninPramts pramts, final UserSigninListener listener){
        String url = PUAuthenBaseUrl.getUserSigninUrl(pramts);
        String json = JSON.toJSONString(pramts);
        Log.d(TAG, "-----json----->>length=" + json.length());
        // pramts.getSign() is read here without a null check on pramts, which CibnUserAuthen has
        // already done.
        HttpRequest.getInstance().excute("requestHeadEpgByPost", url, json, "54007",0, "LogAuth", pramts.getSign(), new UserSigninResponseHandler(this, listener));

    }

}
