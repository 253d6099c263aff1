/*
 * Fetches user details with a GET request built from the parameters by PUAuthenBaseUrl. The
 * request is handed to HttpRequest.excute with a UserDetailsResponseHandler bound to this instance
 * and the listener. The static notify helpers report an error code and message as given, or a
 * UserDetailsBean with code 0, and skip a null listener.
 */
package cn.braletor.terminalsdk.authen;

import cn.braletor.terminalsdk.authen.interfc.UserDetailsListener;
import cn.braletor.terminalsdk.base.jni.HttpRequest;
import cn.braletor.terminalsdk.bean.UserDetailsBean;
import cn.braletor.terminalsdk.bean.pramts.UserDetailsPramts;

/**
 * <p>Description: 鉴权服务
 */
public class CibnUserDetailsRequest {
    static final String                 TAG = "cn.braletor.terminalsdk.authen.CibnUserDetailsRequest";
    private static volatile CibnUserDetailsRequest detailsInstance;

    static void notifyError(UserDetailsListener listener, int code, String msg) {
        if (listener != null) {
            listener.onError(code, msg);
        }
    }

    /**
     * The bean is passed on as it is, including null; the code is fixed at 0.
     */
    static void notifySuccess(UserDetailsListener listener, UserDetailsBean bean) {
        if (listener != null) {
            listener.onSuccess(0, bean);
        }
    }

    public static CibnUserDetailsRequest getInstance() {
        if (detailsInstance == null) {
            synchronized (CibnUserDetailsRequest.class) {
                if (detailsInstance == null) {
                    detailsInstance = new CibnUserDetailsRequest();
                }
            }
        }
        return detailsInstance;
    }
    /**
     * -100 is what CibnUserAuthen reports when the details pramts is null.
     */
    public static final int error_100 = -100;
    public static final int error_200 = -200;
    public static final int error_504 = -504;


    /**
     * No body is sent; everything the request needs must be encoded in the URL built from pramts.
     */
    protected void getUserDetailsRequest(UserDetailsPramts pramts, final UserDetailsListener listener){
        String url = PUAuthenBaseUrl.getUserDetailsUrl(pramts);
        HttpRequest.getInstance().excute("requestEpgByGet", url, 0, new UserDetailsResponseHandler(this, listener));

    }

}
