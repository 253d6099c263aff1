/*
 * Relays an unbind-third HTTP reply to a UserUnbindthirdListener, using the TAG and static notify
 * helpers of CibnUserBindthirdRequest. Any non-empty body is handed to notifySuccess as the raw
 * string, with no JSON parsing. An empty body gives -200, and a transport failure gives -504.
 */
package cn.braletor.terminalsdk.authen;

import android.text.TextUtils;
import android.util.Log;

import cn.braletor.terminalsdk.authen.interfc.UserUnbindthirdListener;
import cn.braletor.terminalsdk.base.jni.HttpResponseListener;

final class UserUnbindthirdResponseHandler implements HttpResponseListener {
    final CibnUserBindthirdRequest unbindThirdRequest;
    /**
     * Gets exactly one notification for each callback.
     */
    final UserUnbindthirdListener unbindThirdListener;

    UserUnbindthirdResponseHandler(CibnUserBindthirdRequest unbindthirdRequest, UserUnbindthirdListener unbindthirdListener) {
        this.unbindThirdRequest = unbindthirdRequest;
        this.unbindThirdListener = unbindthirdListener;
    }

    @Override // cn.braletor.terminalsdk.base.jni.HttpResponseListener
    public void onSuccess(String responseBodyStr) {
        Log.d(CibnUserBindthirdRequest.TAG, "-----response----->>" + responseBodyStr);
        // Because nothing is parsed, any non-empty text, even invalid JSON, is reported as
        // success; null and "" give -200.
        if (!TextUtils.isEmpty(responseBodyStr)) {
            CibnUserBindthirdRequest.notifySuccess(this.unbindThirdListener, responseBodyStr);
        } else {
            CibnUserBindthirdRequest.notifyError(this.unbindThirdListener, -200, "response is null");
        }
    }

    @Override // cn.braletor.terminalsdk.base.jni.HttpResponseListener
    public void onError(String error) {
        Log.d(CibnUserBindthirdRequest.TAG, "-----error----->>" + error);
        // Error "timeout" reaches the listener as -504 "504:timeout".
        CibnUserBindthirdRequest.notifyError(this.unbindThirdListener, -504, "504:" + error);
    }
}
