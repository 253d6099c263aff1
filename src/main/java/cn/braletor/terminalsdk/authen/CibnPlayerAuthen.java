/*
 * Runs a playback authorization check. It builds the URL from the parameters, sends it with
 * HttpRequest's requestEpgByGet, and PlayerAuthenResponseHandler reports back through setOnSuccess
 * or setOnError. Every outcome reaches the listener's onSuccess with a code, where 0 means
 * authorization passed.
 */
package cn.braletor.terminalsdk.authen;

import android.util.Log;

import cn.braletor.terminalsdk.authen.interfc.PlayerAuthenListener;
import cn.braletor.terminalsdk.base.jni.HttpRequest;
import cn.braletor.terminalsdk.bean.pramts.PlayerAuthenPramts;

/*
 * 播放鉴权 requestEpgByGet
 */
public class CibnPlayerAuthen {

    final static String TAG = CibnPlayerAuthen.class.getName();

    private volatile static CibnPlayerAuthen cibnPlayerAuthen;

    public static CibnPlayerAuthen getInstance(){
        if (cibnPlayerAuthen == null){
            synchronized (CibnPlayerAuthen.class){
                if (cibnPlayerAuthen == null){
                    cibnPlayerAuthen = new CibnPlayerAuthen();
                }
            }
        }
        return cibnPlayerAuthen;
    }

    /**
     * 播放前鉴权
     * @param pramts
     * @param listener
     */
    public void getPlayerAuthen(PlayerAuthenPramts pramts, PlayerAuthenListener listener) {

        // Missing parameters are treated as a pass (code 0) when a listener exists. Without one,
        // the method only logs.
        if (pramts == null) {
            if (listener != null) {
                listener.onSuccess(0, "鉴权通过！pramts为空");
            } else
                Log.e(TAG, "CIBN: start httpRequest failed , httpRequest method pramts can't be null!!!");
            return;
        }

        // A request is never sent without a listener, because no one would receive its result.
        if (listener == null) {
            Log.e(TAG, "CIBN: start httpRequest failed , httpRequest method listener can't be null!!!");
            return;
        }

        String authenUrl = PUAuthenBaseUrl.getPlayerAuthenUrl(pramts);

        HttpRequest.getInstance().excute("requestEpgByGet", authenUrl, 0,
                new PlayerAuthenResponseHandler(this, listener));

    }

    /**
     * Maps the server status to a listener code: status 0 gives code 1 (not passed), and any other
     * status gives 0. For example, status 1 leads to onSuccess(0, ...).
     */
    void setOnSuccess(PlayerAuthenListener listener, int status){
        if (listener == null) {
            return;
        }

        if (status == 0) {
            listener.onSuccess(1, "鉴权不通过！ ");
            return;
        }

        listener.onSuccess(0, "鉴权通过！ ");
    }

    /**
     * Errors are also delivered through onSuccess, carrying the raw code and message.
     */
    void setOnError(PlayerAuthenListener listener, int code, String msg){
        if (listener == null) {
            return;
        }

        listener.onSuccess(code, msg);
    }

}
