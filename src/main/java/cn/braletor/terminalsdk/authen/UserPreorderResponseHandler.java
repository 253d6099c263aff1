/*
 * Turns the raw text of a pre-order HTTP reply into one callback on a UserPreorderListener,
 * through the static helpers of CibnUserPreorderRequest. Empty bodies, bodies fastjson cannot
 * parse, and null parse results each end in notifyError with -200. Any other parsed
 * UserPreorderBean goes to notifySuccess unchecked. onError maps transport failures to -504.
 */
package cn.braletor.terminalsdk.authen;

import android.text.TextUtils;
import android.util.Log;

import cn.braletor.terminalsdk.authen.interfc.UserPreorderListener;
import cn.braletor.terminalsdk.base.jni.HttpResponseListener;
import cn.braletor.terminalsdk.bean.UserPreorderBean;

import com.alibaba.fastjson.JSON;

final class UserPreorderResponseHandler implements HttpResponseListener {
    final CibnUserPreorderRequest preorderRequest;
    /**
     * Target of the single notification each callback makes.
     */
    final UserPreorderListener preorderListener;

    UserPreorderResponseHandler(CibnUserPreorderRequest preorderRequest, UserPreorderListener preorderListener) {
        this.preorderRequest = preorderRequest;
        this.preorderListener = preorderListener;
    }

    @Override // cn.braletor.terminalsdk.base.jni.HttpResponseListener
    public void onSuccess(String responseBodyStr) {
        Log.d(CibnUserPreorderRequest.TAG, "-----response----->>" + responseBodyStr);
        // isEmpty covers both null and "", so the parser never sees either; both give -200
        // "response is null".
        if (TextUtils.isEmpty(responseBodyStr)) {
            CibnUserPreorderRequest.notifyError(this.preorderListener, -200, "response is null");
            return;
        }
        UserPreorderBean responseBean = null;
        try {
            responseBean = (UserPreorderBean) JSON.parseObject(responseBodyStr, UserPreorderBean.class);
        } catch (Exception e) {
            CibnUserPreorderRequest.notifyError(this.preorderListener, -200, "responseBean 解析失败 :" + responseBodyStr);
            return;
        }
        // No field of the bean is checked, so any non-null parse result counts as success.
        if (responseBean == null) {
            CibnUserPreorderRequest.notifyError(this.preorderListener, -200, "responseBean is null :" + responseBodyStr);
        } else {
            CibnUserPreorderRequest.notifySuccess(this.preorderListener, responseBean);
        }
    }

    @Override // cn.braletor.terminalsdk.base.jni.HttpResponseListener
    public void onError(String error) {
        Log.d(CibnUserPreorderRequest.TAG, "-----error----->>" + error);
        // Code -504 with the message prefixed by "504:", for example "504:timeout".
        CibnUserPreorderRequest.notifyError(this.preorderListener, -504, "504:" + error);
    }
}
