/*
 * Registers a user with a POST whose body is the parameter object serialised by fastjson. The URL
 * comes from PUAuthenBaseUrl, only the JSON length is logged, and the sign is passed next to the
 * "LogAuth" label. The static helpers report an error as given or a UserRegisterBean with code 0,
 * and skip a null listener.
 */
package cn.braletor.terminalsdk.authen;

import android.util.Log;

import cn.braletor.terminalsdk.authen.interfc.UserRegisterListener;
import cn.braletor.terminalsdk.base.jni.HttpRequest;
import cn.braletor.terminalsdk.bean.UserRegisterBean;
import cn.braletor.terminalsdk.bean.pramts.UserRegisterPramts;

import com.alibaba.fastjson.JSON;

/**
 * <p>Description: 鉴权服务
 */
public class CibnUserRegisterRequest {
    static final String                 TAG = "cn.braletor.terminalsdk.authen.CibnUserRegisterRequest";
    private static volatile CibnUserRegisterRequest registerInstance;

    static void notifyError(UserRegisterListener listener, int code, String msg) {
        if (listener != null) {
            listener.onError(code, msg);
        }
    }

    /**
     * Code 0 is fixed here, so a listener cannot tell success codes apart through this helper.
     */
    static void notifySuccess(UserRegisterListener listener, UserRegisterBean bean) {
        if (listener != null) {
            listener.onSuccess(0, bean);
        }
    }

    public static CibnUserRegisterRequest getInstance() {
        if (registerInstance == null) {
            synchronized (CibnUserRegisterRequest.class) {
                if (registerInstance == null) {
                    registerInstance = new CibnUserRegisterRequest();
                }
            }
        }
        return registerInstance;
    }
    /**
     * CibnUserAuthen reports -100 when the register pramts is null.
     */
    public static final int error_100 = -100;
    public static final int error_200 = -200;
    public static final int error_504 = -504;


    protected void getUserRegisterRequest(UserRegisterPramts pramts, final UserRegisterListener listener){
        String url = PUAuthenBaseUrl.getUserRegisterUrl(pramts);
        String json = JSON.toJSONString(pramts);
        // Logs the length rather than the body, which includes the sign.
        Log.d(TAG, "-----json----->>length="+json.length());
        // Uses the same argument layout as sign-in and third-party binding: a JSON body, plus the
        // sign as the "LogAuth" value.
        HttpRequest.getInstance().excute("requestHeadEpgByPost", url, json, "54007",0, "LogAuth", pramts.getSign(), new UserRegisterResponseHandler(this, listener));

    }

}
