/*
 * Turns the raw text of a sign-in HTTP reply into one callback on a UserSigninListener, through
 * the static helpers of CibnUserSigninRequest. onSuccess rejects an empty body, an unparseable
 * body, a null bean and a bean with null data, each with code -200 and the body appended where one
 * exists. Only a fully populated UserSigninBean goes to notifySuccess. onError maps transport
 * failures to -504.
 */
package cn.braletor.terminalsdk.authen;

import android.text.TextUtils;
import android.util.Log;

import cn.braletor.terminalsdk.authen.interfc.UserSigninListener;
import cn.braletor.terminalsdk.base.jni.HttpResponseListener;
import cn.braletor.terminalsdk.bean.UserSigninBean;

import com.alibaba.fastjson.JSON;

final class UserSigninResponseHandler implements HttpResponseListener {
    final CibnUserSigninRequest signinRequest;
    /**
     * Receives exactly one notification per callback.
     */
    final UserSigninListener signinListener;

    UserSigninResponseHandler(CibnUserSigninRequest signinRequest, UserSigninListener signinListener) {
        this.signinRequest = signinRequest;
        this.signinListener = signinListener;
    }

    @Override // cn.braletor.terminalsdk.base.jni.HttpResponseListener
    public void onSuccess(String responseBodyStr) {
        Log.d(CibnUserSigninRequest.TAG, "-----response----->>" + responseBodyStr);
        // Covers both null and "", which stop with -200 before any parsing.
        if (TextUtils.isEmpty(responseBodyStr)) {
            CibnUserSigninRequest.notifyError(this.signinListener, -200, "response is null");
            return;
        }
        UserSigninBean responseBean = null;
        try {
            responseBean = (UserSigninBean) JSON.parseObject(responseBodyStr, UserSigninBean.class);
        } catch (Exception e) {
            CibnUserSigninRequest.notifyError(this.signinListener, -200, "responseBean 解析失败 :" + responseBodyStr);
            return;
        }
        if (responseBean == null) {
            CibnUserSigninRequest.notifyError(this.signinListener, -200, "responseBean is null :" + responseBodyStr);
        } else if (responseBean.getData() == null) {
            CibnUserSigninRequest.notifyError(this.signinListener, -200, "responseBean data is null :" + responseBodyStr);
        } else {
            CibnUserSigninRequest.notifySuccess(this.signinListener, responseBean);
        }
    }

    @Override // cn.braletor.terminalsdk.base.jni.HttpResponseListener
    public void onError(String error) {
        Log.d(CibnUserSigninRequest.TAG, "-----error----->>" + error);
        // The message is prefixed, so "timeout" reaches the listener as "504:timeout" with code
        // -504.
        CibnUserSigninRequest.notifyError(this.signinListener, -504, "504:" + error);
    }
}
