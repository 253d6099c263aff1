/*
 * Sends the user authentication request as a GET and turns its result into a listener callback.
 * getUserAuthenRequest builds the URL from the parameters with PUAuthenBaseUrl and hands it to
 * HttpRequest.excute together with a UserAuthenResponseHandler bound to this instance and the
 * listener. The two static deliverSuccess overloads each end in onSuccess and never in onError, so
 * every outcome they report reads as a result code rather than an error.
 */
package cn.braletor.terminalsdk.authen;

import cn.braletor.terminalsdk.authen.interfc.UserAuthenListener;
import cn.braletor.terminalsdk.base.jni.HttpRequest;
import cn.braletor.terminalsdk.bean.UserAuthenBean;
import cn.braletor.terminalsdk.bean.pramts.UserAuthenPramts;

/**
 * <p>Description: 鉴权服务
 */
public class CibnUserAuthenRequest {
    static final String                 TAG = "cn.braletor.terminalsdk.authen.CibnUserAuthenRequest";
    /**
     * Volatile, set once under the class lock in getInstance.
     */
    private static volatile CibnUserAuthenRequest authenInstance;

    /**
     * Codes 403100 and 403200 are passed through to the listener; any other result counts as passed.
     */
    static void deliverSuccess(UserAuthenListener listener, UserAuthenBean bean) {
        if (listener != null) {
            // A null bean is passed to the String overload, so it is reported as code 0 with a
            // fixed message.
            if (bean == null) {
                deliverSuccess(listener, "认证通过！ userAuthenBean is null");
                return;
            }
            if (bean.getErrcode() == 403100) {
                listener.onSuccess(bean.getErrcode(), bean.getMsg());
                return;
            }
            if (bean.getErrcode() == 403200) {
                listener.onSuccess(bean.getErrcode(), bean.getMsg());
                return;
            }
            // Any other code is reported as 0, with the real code kept only in the message text;
            // for example, an errcode of 500 gives onSuccess(0, "认证通过！ 通过状态码：500").
            listener.onSuccess(0, "认证通过！ 通过状态码：" + bean.getErrcode());
        }
    }

    public static CibnUserAuthenRequest getInstance() {
        if (authenInstance == null) {
            synchronized (CibnUserAuthenRequest.class) {
                if (authenInstance == null) {
                    authenInstance = new CibnUserAuthenRequest();
                }
            }
        }
        return authenInstance;
    }

    /**
     * Protected, and reached from CibnUserAuthen only after pramts and listener have been checked
     * for null; pramts is used without a check here.
     */
    protected void getUserAuthenRequest(UserAuthenPramts pramts, final UserAuthenListener listener){
        String url = PUAuthenBaseUrl.getUserAuthenUrl(pramts);
        HttpRequest.getInstance().excute("requestEpgByGet", url, 0, new UserAuthenResponseHandler(this, listener));

    }

    /**
     * Always reports code 0 with the given text, and does nothing when the listener is null.
     */
    static void deliverSuccess(final UserAuthenListener listener, final String result) {
        if (listener== null)
            return;

        listener.onSuccess(0, result);
    }

}
