/*
 * Turns the raw text of a sign-out HTTP reply into one callback on a UserSignoutListener, through
 * the static helpers of CibnUserSignoutRequest. Empty bodies, parse exceptions and null parse
 * results are each reported as -200. Every other parsed UserSignoutBean is passed to notifySuccess
 * as is. onError maps transport failures to -504.
 */
package cn.braletor.terminalsdk.authen;

import android.text.TextUtils;
import android.util.Log;

import cn.braletor.terminalsdk.authen.interfc.UserSignoutListener;
import cn.braletor.terminalsdk.base.jni.HttpResponseListener;
import cn.braletor.terminalsdk.bean.UserSignoutBean;

import com.alibaba.fastjson.JSON;

final class UserSignoutResponseHandler implements HttpResponseListener {
    final CibnUserSignoutRequest signoutRequest;
    /**
     * Receives exactly one notification per callback.
     */
    final UserSignoutListener signoutListener;

    UserSignoutResponseHandler(CibnUserSignoutRequest signoutRequest, UserSignoutListener signoutListener) {
        this.signoutRequest = signoutRequest;
        this.signoutListener = signoutListener;
    }

    @Override // cn.braletor.terminalsdk.base.jni.HttpResponseListener
    public void onSuccess(String responseBodyStr) {
        Log.d(CibnUserSignoutRequest.TAG, "-----response----->>" + responseBodyStr);
        // isEmpty is true for null and "", so neither reaches fastjson; both give -200 "response
        // is null".
        if (TextUtils.isEmpty(responseBodyStr)) {
            CibnUserSignoutRequest.notifyError(this.signoutListener, -200, "response is null");
            return;
        }
        UserSignoutBean responseBean = null;
        try {
            responseBean = (UserSignoutBean) JSON.parseObject(responseBodyStr, UserSignoutBean.class);
        } catch (Exception e) {
            CibnUserSignoutRequest.notifyError(this.signoutListener, -200, "responseBean 解析失败 :" + responseBodyStr);
            return;
        }
        // Any non-null bean counts as success; no inner field is checked.
        if (responseBean == null) {
            CibnUserSignoutRequest.notifyError(this.signoutListener, -200, "responseBean is null :" + responseBodyStr);
        } else {
            CibnUserSignoutRequest.notifySuccess(this.signoutListener, responseBean);
        }
    }

    @Override // cn.braletor.terminalsdk.base.jni.HttpResponseListener
    public void onError(String error) {
        Log.d(CibnUserSignoutRequest.TAG, "-----error----->>" + error);
        // An error "timeout" is passed on as code -504 with "504:timeout".
        CibnUserSignoutRequest.notifyError(this.signoutListener, -504, "504:" + error);
    }
}
