/*
 * Turns the raw text of a sign-off HTTP reply into one callback on a UserSignoffListener, through
 * the static helpers of CibnUserSignoffRequest. An empty body, a body that fastjson cannot parse,
 * or a null parse result is reported as -200. Any other UserSignoffBean goes to notifySuccess
 * without its fields being checked. onError maps transport failures to -504.
 */
package cn.braletor.terminalsdk.authen;

import android.text.TextUtils;
import android.util.Log;

import cn.braletor.terminalsdk.authen.interfc.UserSignoffListener;
import cn.braletor.terminalsdk.base.jni.HttpResponseListener;
import cn.braletor.terminalsdk.bean.UserSignoffBean;

import com.alibaba.fastjson.JSON;

final class UserSignoffResponseHandler implements HttpResponseListener {
    final CibnUserSignoffRequest signoffRequest;
    /**
     * Gets exactly one notification per callback.
     */
    final UserSignoffListener signoffListener;

    UserSignoffResponseHandler(CibnUserSignoffRequest signoffRequest, UserSignoffListener signoffListener) {
        this.signoffRequest = signoffRequest;
        this.signoffListener = signoffListener;
    }

    @Override // cn.braletor.terminalsdk.base.jni.HttpResponseListener
    public void onSuccess(String responseBodyStr) {
        Log.d(CibnUserSignoffRequest.TAG, "-----response----->>" + responseBodyStr);
        // A null or "" body ends here with -200 "response is null".
        if (TextUtils.isEmpty(responseBodyStr)) {
            CibnUserSignoffRequest.notifyError(this.signoffListener, -200, "response is null");
            return;
        }
        UserSignoffBean responseBean = null;
        try {
            responseBean = (UserSignoffBean) JSON.parseObject(responseBodyStr, UserSignoffBean.class);
        } catch (Exception e) {
            CibnUserSignoffRequest.notifyError(this.signoffListener, -200, "responseBean 解析失败 :" + responseBodyStr);
            return;
        }
        // Only a null bean is rejected; its contents are not checked before notifySuccess.
        if (responseBean == null) {
            CibnUserSignoffRequest.notifyError(this.signoffListener, -200, "responseBean is null :" + responseBodyStr);
        } else {
            CibnUserSignoffRequest.notifySuccess(this.signoffListener, responseBean);
        }
    }

    @Override // cn.braletor.terminalsdk.base.jni.HttpResponseListener
    public void onError(String error) {
        Log.d(CibnUserSignoffRequest.TAG, "-----error----->>" + error);
        // Code -504, with "timeout" arriving as "504:timeout".
        CibnUserSignoffRequest.notifyError(this.signoffListener, -504, "504:" + error);
    }
}
