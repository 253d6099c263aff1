package cn.braletor.terminalsdk.authen;

import android.text.TextUtils;
import android.util.Log;

import cn.braletor.terminalsdk.authen.interfc.UserAccesstokenListener;
import cn.braletor.terminalsdk.base.jni.HttpResponseListener;
import cn.braletor.terminalsdk.bean.UserAccesstokenBean;

import com.alibaba.fastjson.JSON;

/**
 * Maps the access-token reply onto the static callbacks of CibnUserAccesstokenRequest. Empty,
 * unparseable, null or data-less replies each report -200, with the raw response appended where it
 * is non-empty. Transport failures report -504. When data is present, onSuccess receives the whole
 * UserAccesstokenBean, not only its data.
 */
final class UserAccesstokenResponseHandler implements HttpResponseListener {
    final UserAccesstokenListener listener;
    final CibnUserAccesstokenRequest request;

    UserAccesstokenResponseHandler(CibnUserAccesstokenRequest request, UserAccesstokenListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(String response) {
        Log.d(CibnUserAccesstokenRequest.TAG, "-----response----->>" + response);

        if (TextUtils.isEmpty(response)) {
            CibnUserAccesstokenRequest.onError(listener, -200, "response is null");
            return;
        }
        UserAccesstokenBean responseBean;
        try {
            responseBean = JSON.parseObject(response, UserAccesstokenBean.class);
        } catch (Exception e) {
            CibnUserAccesstokenRequest.onError(listener, -200, "responseBean 解析失败 :" + response);
            return;
        }
        if (responseBean == null) {
            CibnUserAccesstokenRequest.onError(listener, -200, "responseBean is null :" + response);
            return;
        }
        // A bean can parse without a data field, so this check ensures onSuccess never receives a
        // bean whose data is null.
        if (responseBean.getData() == null) {
            CibnUserAccesstokenRequest.onError(listener, -200, "responseBean data is null :" + response);
            return;
        }

        CibnUserAccesstokenRequest.onSuccess(listener, responseBean);
    }

    @Override
    public final void onError(String response) {
        Log.d(CibnUserAccesstokenRequest.TAG, "-----error----->>" + response);
        CibnUserAccesstokenRequest.onError(listener, -504, "504:" + response);
    }
}
