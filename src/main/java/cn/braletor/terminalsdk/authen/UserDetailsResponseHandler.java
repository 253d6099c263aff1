/*
 * Turns the raw text of a user-details HTTP reply into one callback on a UserDetailsListener,
 * through the static notifyError and notifySuccess helpers of CibnUserDetailsRequest. onSuccess
 * checks the body in a fixed order: empty, unparseable, null bean, then null data. It reports the
 * first failure with code -200. Only a reply that passes all four checks reaches notifySuccess as
 * a parsed UserDetailsBean. onError forwards transport failures with code -504.
 */
package cn.braletor.terminalsdk.authen;

import android.text.TextUtils;
import android.util.Log;

import cn.braletor.terminalsdk.authen.interfc.UserDetailsListener;
import cn.braletor.terminalsdk.base.jni.HttpResponseListener;
import cn.braletor.terminalsdk.bean.UserDetailsBean;

import com.alibaba.fastjson.JSON;

final class UserDetailsResponseHandler implements HttpResponseListener {
    final CibnUserDetailsRequest userDetailsRequest;
    /**
     * Receives the single outcome of each callback; every path through onSuccess and onError ends
     * in exactly one notify call on it.
     */
    final UserDetailsListener userDetailsListener;

    UserDetailsResponseHandler(CibnUserDetailsRequest userDetailsRequest, UserDetailsListener userDetailsListener) {
        this.userDetailsRequest = userDetailsRequest;
        this.userDetailsListener = userDetailsListener;
    }

    @Override // cn.braletor.terminalsdk.base.jni.HttpResponseListener
    public void onSuccess(String responseBodyStr) {
        Log.d(CibnUserDetailsRequest.TAG, "-----response----->>" + responseBodyStr);
        // TextUtils.isEmpty is true for both null and "", so neither reaches the parser; both give
        // -200 with "response is null".
        if (TextUtils.isEmpty(responseBodyStr)) {
            CibnUserDetailsRequest.notifyError(this.userDetailsListener, -200, "response is null");
            return;
        }
        UserDetailsBean responseBean = null;
        // Any exception from fastjson, for example on malformed text, is caught and reported as
        // -200 with the raw body appended, so a bad reply never throws out of the callback.
        try {
            responseBean = (UserDetailsBean) JSON.parseObject(responseBodyStr, UserDetailsBean.class);
        } catch (Exception e) {
            CibnUserDetailsRequest.notifyError(this.userDetailsListener, -200, "responseBean 解析失败 :" + responseBodyStr);
            return;
        }
        if (responseBean == null) {
            CibnUserDetailsRequest.notifyError(this.userDetailsListener, -200, "responseBean is null :" + responseBodyStr);
        } else if (responseBean.getData() == null) {
            CibnUserDetailsRequest.notifyError(this.userDetailsListener, -200, "responseBean data is null :" + responseBodyStr);
        } else {
            CibnUserDetailsRequest.notifySuccess(this.userDetailsListener, responseBean);
        }
    }

    @Override // cn.braletor.terminalsdk.base.jni.HttpResponseListener
    public void onError(String error) {
        Log.d(CibnUserDetailsRequest.TAG, "-----error----->>" + error);
        // A failure message "timeout" reaches the listener as code -504 with message
        // "504:timeout".
        CibnUserDetailsRequest.notifyError(this.userDetailsListener, -504, "504:" + error);
    }
}
