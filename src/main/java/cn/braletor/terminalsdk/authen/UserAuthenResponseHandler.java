package cn.braletor.terminalsdk.authen;

import android.text.TextUtils;
import android.util.Log;

import cn.braletor.terminalsdk.authen.interfc.UserAuthenListener;
import cn.braletor.terminalsdk.base.jni.HttpResponseListener;
import cn.braletor.terminalsdk.bean.UserAuthenBean;

import com.alibaba.fastjson.JSON;

/**
 * Handles the user-authentication reply, and every path ends in
 * CibnUserAuthenRequest.deliverSuccess, never in an error callback. A parsed bean is passed as
 * such. An empty body, a parse failure, a null result or a transport error instead passes a
 * message string, so the overload of deliverSuccess that runs tells the two cases apart. Unlike
 * the access-token handler, this one does not check getData().
 */
final class UserAuthenResponseHandler implements HttpResponseListener {
    final UserAuthenListener listener;
    final CibnUserAuthenRequest request;

    UserAuthenResponseHandler(CibnUserAuthenRequest request, UserAuthenListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(String response) {
        Log.d(CibnUserAuthenRequest.TAG, "-----response----->>" + response);
        if (TextUtils.isEmpty(response)) {
            CibnUserAuthenRequest.deliverSuccess(listener, "认证通过！ response is null");
            return;
        }
        UserAuthenBean userAuthenBean;
        try {
            userAuthenBean = JSON.parseObject(response, UserAuthenBean.class);
        } catch (Exception e) {
            CibnUserAuthenRequest.deliverSuccess(listener,"认证通过！ userAuthenBean 解析失败 !");
            return;
        }
        if (userAuthenBean == null) {
            CibnUserAuthenRequest.deliverSuccess(listener,"认证通过！ userAuthenBean is null");
        } else {
            CibnUserAuthenRequest.deliverSuccess(listener, userAuthenBean);
        }
    }

    @Override
    public final void onError(String response) {
        Log.d(CibnUserAuthenRequest.TAG, "-----error----->>" + response);
        // Transport failures also go to deliverSuccess, with the response text after a "504:"
        // marker.
        CibnUserAuthenRequest.deliverSuccess(listener,"认证通过！ 504:" + response);
    }
}
