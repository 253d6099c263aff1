package cn.braletor.terminalsdk.authen;

import android.text.TextUtils;
import android.util.Log;

import cn.braletor.terminalsdk.authen.interfc.UserBindthirdListener;
import cn.braletor.terminalsdk.base.jni.HttpResponseListener;

/**
 * Reports the bind-third-party reply without parsing it: any non-empty body goes to
 * CibnUserBindthirdRequest.onSuccess as the raw string, so the listener must interpret it. An
 * empty body reports -200, and a transport failure reports -504 with the text prefixed "504:".
 */
final class UserBindthirdResponseHandler implements HttpResponseListener {
    final UserBindthirdListener listener;
    final CibnUserBindthirdRequest request;

    UserBindthirdResponseHandler(CibnUserBindthirdRequest request, UserBindthirdListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(String response) {
        Log.d(CibnUserBindthirdRequest.TAG, "-----response----->>" + response);
        // Only emptiness is checked; any non-empty body, whatever it contains, is reported as
        // success.
        if (TextUtils.isEmpty(response)) {
            CibnUserBindthirdRequest.onError(listener, -200, "response is null");
            return;
        }

        CibnUserBindthirdRequest.onSuccess(listener, response);
    }

    @Override
    public final void onError(String response) {
        Log.d(CibnUserBindthirdRequest.TAG, "-----error----->>" + response);
        CibnUserBindthirdRequest.onError(listener, -504, "504:" + response);
    }
}
