/*
 * Checks the arguments of each user-account operation and passes them on to the request singleton
 * for that operation. Every public method runs the same steps: a null pramts is reported to the
 * listener, or logged if the listener is null too, and the call stops; a null listener is then
 * logged and the call stops; only when both are present is the matching request object fetched
 * with getInstance and its request method called. Results reach the caller only through listener
 * callbacks, since no method returns a value. The only state is the lazily created instance of
 * this class.
 */
package cn.braletor.terminalsdk.authen;

import android.util.Log;

import cn.braletor.terminalsdk.authen.interfc.UserAccesstokenListener;
import cn.braletor.terminalsdk.authen.interfc.UserAuthenListener;
import cn.braletor.terminalsdk.authen.interfc.UserBindthirdListener;
import cn.braletor.terminalsdk.authen.interfc.UserDetailsListener;
import cn.braletor.terminalsdk.authen.interfc.UserOrdersyncListener;
import cn.braletor.terminalsdk.authen.interfc.UserPreorderListener;
import cn.braletor.terminalsdk.authen.interfc.UserRegisterListener;
import cn.braletor.terminalsdk.authen.interfc.UserSigninListener;
import cn.braletor.terminalsdk.authen.interfc.UserSignoffListener;
import cn.braletor.terminalsdk.authen.interfc.UserSignoutListener;
import cn.braletor.terminalsdk.authen.interfc.UserUnbindthirdListener;
import cn.braletor.terminalsdk.bean.pramts.UserAccesstokenPramts;
import cn.braletor.terminalsdk.bean.pramts.UserAuthenPramts;
import cn.braletor.terminalsdk.bean.pramts.UserBindthirdPramts;
import cn.braletor.terminalsdk.bean.pramts.UserDetailsPramts;
import cn.braletor.terminalsdk.bean.pramts.UserOrdersyncPramts;
import cn.braletor.terminalsdk.bean.pramts.UserPreorderPramts;
import cn.braletor.terminalsdk.bean.pramts.UserRegisterPramts;
import cn.braletor.terminalsdk.bean.pramts.UserSigninPramts;
import cn.braletor.terminalsdk.bean.pramts.UserSignoffPramts;
import cn.braletor.terminalsdk.bean.pramts.UserSignoutPramts;
import cn.braletor.terminalsdk.bean.pramts.UserUnbindthirdPramts;

/**
 * <p>Description: 鉴权服务
 */
public class CibnUserAuthen{
    /**
     * Log tag for the argument errors below. A null listener can only be reported here, because
     * there is nothing to call back.
     */
    private static final String TAG = "cn.braletor.terminalsdk.authen.CibnUserAuthen";
    /**
     * Volatile so that a thread reading the field outside the lock in getInstance sees a fully
     * built instance, not a partly initialised one.
     */
    private static volatile CibnUserAuthen cibnUserAuthen;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating an instance.
     */
    public static CibnUserAuthen getInstance() {
        if (cibnUserAuthen == null) {
            synchronized (CibnUserAuthen.class) {
                if (cibnUserAuthen == null) {
                    cibnUserAuthen = new CibnUserAuthen();
                }
            }
        }
        return cibnUserAuthen;
    }

    /**
     * Unlike the other methods, a null pramts here is reported through onSuccess with code 0
     * rather than through onError, so a listener sees the same outcome as a passed authentication.
     */
    public void getUserAuthen(UserAuthenPramts pramts, UserAuthenListener listener) {
        if (pramts == null){
            if (listener != null) {
                listener.onSuccess(0, "认证通过！pramts为空");
            }else {
                Log.e(TAG, "CIBN: start httpRequest failed , httpRequest method " +
                                "pramts can't be null!!!");
            }
            return;
        }
        // Runs after the pramts check, so when both arguments are null only the pramts message is
        // logged.
        if (listener == null){
            Log.e(TAG, "CIBN: start httpRequest failed , httpRequest method " +
                    "listener can't be null!!!");
            return;
        }
        // Past this point both arguments are non-null, which the request method relies on when it
        // builds the URL from pramts.
        CibnUserAuthenRequest.getInstance().getUserAuthenRequest(pramts, listener);
    }

    /**
     * A null pramts is reported as onError with CibnUserRegisterRequest.error_100, which is -100.
     */
    public void getUserRegister(UserRegisterPramts pramts, UserRegisterListener listener) {
        if (pramts == null){
            if (listener != null) {
                listener.onError(CibnUserRegisterRequest.error_100, "pramts为空");
            }else {
                Log.e(TAG, "CIBN: start httpRequest failed , httpRequest method " +
                                "pramts can't be null!!!");
            }
            return;
        }
        if (listener == null){
            Log.e(TAG, "CIBN: start httpRequest failed , httpRequest method " +
                    "listener can't be null!!!");
            return;
        }
        CibnUserRegisterRequest.getInstance().getUserRegisterRequest(pramts, listener);
    }

    /**
     * The same checks as registration, with the -100 code taken from CibnUserSigninRequest.
     */
    public void getUserSignin(UserSigninPramts pramts, UserSigninListener listener) {
        if (pramts == null){
            if (listener != null) {
                listener.onError(CibnUserSigninRequest.error_100, "pramts为空");
            }else {
                Log.e(TAG, "CIBN: start httpRequest failed , httpRequest method " +
                        "pramts can't be null!!!");
            }
            return;
        }
        if (listener == null){
            Log.e(TAG, "CIBN: start httpRequest failed , httpRequest method " +
                    "listener can't be null!!!");
            return;
        }
        CibnUserSigninRequest.getInstance().getUserSigninRequest(pramts, listener);
    }

    /**
     * Uses the literal -100 instead of a request-class constant; the value equals error_100 in the
     * other request classes.
     */
    public void getUserSignout(UserSignoutPramts pramts, UserSignoutListener listener) {
        if (pramts == null){
            if (listener != null) {
                listener.onError(-100, "pramts为空");
            }else {
                Log.e(TAG, "CIBN: start httpRequest failed , httpRequest method " +
                        "pramts can't be null!!!");
            }
            return;
        }
        if (listener == null){
            Log.e(TAG, "CIBN: start httpRequest failed , httpRequest method " +
                    "listener can't be null!!!");
            return;
        }
        CibnUserSignoutRequest.getInstance().getUserSignoutRequest(pramts, listener);
    }

    /**
     * The same steps as sign-out, with -100 written as a literal and the work passed to
     * CibnUserAccesstokenRequest.
     */
    public void getUserAccesstoken(UserAccesstokenPramts pramts, UserAccesstokenListener listener) {
        if (pramts == null){
            if (listener != null) {
                listener.onError(-100, "pramts为空");
            }else {
                Log.e(TAG, "CIBN: start httpRequest failed , httpRequest method " +
                        "pramts can't be null!!!");
            }
            return;
        }
        if (listener == null){
            Log.e(TAG, "CIBN: start httpRequest failed , httpRequest method " +
                    "listener can't be null!!!");
            return;
        }
        CibnUserAccesstokenRequest.getInstance().getUserAccesstokenRequest(pramts, listener);
    }

    /**
     * A null pramts gives onError(CibnUserDetailsRequest.error_100, ...), that is code -100.
     */
    public void getUserDetails(UserDetailsPramts pramts, UserDetailsListener listener) {
        if (pramts == null){
            if (listener != null) {
                listener.onError(CibnUserDetailsRequest.error_100, "pramts为空");
            }else {
                Log.e(TAG, "CIBN: start httpRequest failed , httpRequest method " +
                        "pramts can't be null!!!");
            }
            return;
        }
        if (listener == null){
            Log.e(TAG, "CIBN: start httpRequest failed , httpRequest method " +
                    "listener can't be null!!!");
            return;
        }
        CibnUserDetailsRequest.getInstance().getUserDetailsRequest(pramts, listener);
    }

    /**
     * Sign-off follows the sign-out steps, with the literal -100 for a null pramts.
     */
    public void getUserSignoff(UserSignoffPramts pramts, UserSignoffListener listener) {
        if (pramts == null){
            if (listener != null) {
                listener.onError(-100, "pramts为空");
            }else {
                Log.e(TAG, "CIBN: start httpRequest failed , httpRequest method " +
                        "pramts can't be null!!!");
            }
            return;
        }
        if (listener == null){
            Log.e(TAG, "CIBN: start httpRequest failed , httpRequest method " +
                    "listener can't be null!!!");
            return;
        }
        CibnUserSignoffRequest.getInstance().getUserSignoffRequest(pramts, listener);
    }

    /**
     * Order sync reports a null pramts with CibnUserOrdersyncRequest.error_100 (-100) before
     * anything is sent.
     */
    public void getUserOrdersync(UserOrdersyncPramts pramts, UserOrdersyncListener listener) {
        if (pramts == null){
            if (listener != null) {
                listener.onError(CibnUserOrdersyncRequest.error_100, "pramts为空");
            }else {
                Log.e(TAG, "CIBN: start httpRequest failed , httpRequest method " +
                        "pramts can't be null!!!");
            }
            return;
        }
        if (listener == null){
            Log.e(TAG, "CIBN: start httpRequest failed , httpRequest method " +
                    "listener can't be null!!!");
            return;
        }
        CibnUserOrdersyncRequest.getInstance().getUserOrdersyncRequest(pramts, listener);
    }

    /**
     * Preorder uses its own request class for both the -100 code and the dispatch.
     */
    public void getUserPreorder(UserPreorderPramts pramts, UserPreorderListener listener) {
        if (pramts == null){
            if (listener != null) {
                listener.onError(CibnUserPreorderRequest.error_100, "pramts为空");
            }else {
                Log.e(TAG, "CIBN: start httpRequest failed , httpRequest method " +
                        "pramts can't be null!!!");
            }
            return;
        }
        if (listener == null){
            Log.e(TAG, "CIBN: start httpRequest failed , httpRequest method " +
                    "listener can't be null!!!");
            return;
        }
        CibnUserPreorderRequest.getInstance().getUserPreorderRequest(pramts, listener);
    }

    /**
     * Binding a third-party account takes its -100 code from CibnUserBindthirdRequest.
     */
    public void getUserBindthird(UserBindthirdPramts pramts, UserBindthirdListener listener) {
        if (pramts == null){
            if (listener != null) {
                listener.onError(CibnUserBindthirdRequest.error_100, "pramts为空");
            }else {
                Log.e(TAG, "CIBN: start httpRequest failed , httpRequest method " +
                        "pramts can't be null!!!");
            }
            return;
        }
        if (listener == null){
            Log.e(TAG, "CIBN: start httpRequest failed , httpRequest method " +
                    "listener can't be null!!!");
            return;
        }
        CibnUserBindthirdRequest.getInstance().getUserBindthirdRequest(pramts, listener);
    }

    /**
     * Unbinding has no request class of its own: both the -100 error code and
     * getUserUnbindthirdRequest come from CibnUserBindthirdRequest.
     */
    public void getUserUnbindthird(UserUnbindthirdPramts pramts, UserUnbindthirdListener listener) {
        if (pramts == null){
            if (listener != null) {
                listener.onError(CibnUserBindthirdRequest.error_100, "pramts为空");
            }else {
                Log.e(TAG, "CIBN: start httpRequest failed , httpRequest method " +
                        "pramts can't be null!!!");
            }
            return;
        }
        if (listener == null){
            Log.e(TAG, "CIBN: start httpRequest failed , httpRequest method " +
                    "listener can't be null!!!");
            return;
        }
        CibnUserBindthirdRequest.getInstance().getUserUnbindthirdRequest(pramts, listener);
    }
}
