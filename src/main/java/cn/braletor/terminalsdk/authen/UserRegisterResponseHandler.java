/*
 * Turns the raw text of a user-register HTTP reply into one callback on a UserRegisterListener,
 * through the static helpers of CibnUserRegisterRequest. onSuccess tests, in order, for an empty
 * body, a parse exception, a null bean and a null data part. The first of these that fails is
 * reported as -200 with the body. Only a bean with data reaches notifySuccess. onError maps
 * transport failures to -504.
 */
package cn.braletor.terminalsdk.authen;

import android.text.TextUtils;
import android.util.Log;

import cn.braletor.terminalsdk.authen.interfc.UserRegisterListener;
import cn.braletor.terminalsdk.base.jni.HttpResponseListener;
import cn.braletor.terminalsdk.bean.UserRegisterBean;

import com.alibaba.fastjson.JSON;

final class UserRegisterResponseHandler implements HttpResponseListener {
    final CibnUserRegisterRequest registerRequest;
    /**
     * Each onSuccess or onError call ends in exactly one notify call on this listener.
     */
    final UserRegisterListener registerListener;

    UserRegisterResponseHandler(CibnUserRegisterRequest registerRequest, UserRegisterListener registerListener) {
        this.registerRequest = registerRequest;
        this.registerListener = registerListener;
    }

    @Override // cn.braletor.terminalsdk.base.jni.HttpResponseListener
    public void onSuccess(String responseBodyStr) {
        Log.d(CibnUserRegisterRequest.TAG, "-----response----->>" + responseBodyStr);
        // A null or "" body stops here with -200 "response is null", so fastjson is never handed
        // an empty input.
        if (TextUtils.isEmpty(responseBodyStr)) {
            CibnUserRegisterRequest.notifyError(this.registerListener, -200, "response is null");
            return;
        }
        UserRegisterBean responseBean = null;
        try {
            responseBean = (UserRegisterBean) JSON.parseObject(responseBodyStr, UserRegisterBean.class);
        } catch (Exception e) {
            CibnUserRegisterRequest.notifyError(this.registerListener, -200, "responseBean 解析失败 :" + responseBodyStr);
            return;
        }
        if (responseBean == null) {
            CibnUserRegisterRequest.notifyError(this.registerListener, -200, "responseBean is null :" + responseBodyStr);
        } else if (responseBean.getData() == null) {
            CibnUserRegisterRequest.notifyError(this.registerListener, -200, "responseBean data is null :" + responseBodyStr);
        } else {
            CibnUserRegisterRequest.notifySuccess(this.registerListener, responseBean);
        }
    }

    @Override // cn.braletor.terminalsdk.base.jni.HttpResponseListener
    public void onError(String error) {
        Log.d(CibnUserRegisterRequest.TAG, "-----error----->>" + error);
        // A failure message "timeout" arrives as -504 "504:timeout".
        CibnUserRegisterRequest.notifyError(this.registerListener, -504, "504:" + error);
    }
}
