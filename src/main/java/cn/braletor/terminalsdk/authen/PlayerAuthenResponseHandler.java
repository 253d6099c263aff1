package cn.braletor.terminalsdk.authen;

import android.text.TextUtils;
import android.util.Log;

import cn.braletor.terminalsdk.authen.interfc.PlayerAuthenListener;
import cn.braletor.terminalsdk.base.jni.HttpResponseListener;
import cn.braletor.terminalsdk.bean.PlayerAuthenBean;

import com.alibaba.fastjson.JSON;

/**
 * Turns the raw player-authentication reply into a callback on CibnPlayerAuthen. A reply that is
 * empty, fails to parse, parses to null or lacks data goes to setOnError with code 0 and a message
 * naming the case. Transport failures go the same way, with the text prefixed "504:". Only a
 * parsed bean with data reaches setOnSuccess, which receives data.getResult() rather than the
 * whole bean.
 */
final class PlayerAuthenResponseHandler implements HttpResponseListener {
    final PlayerAuthenListener listener;
    final CibnPlayerAuthen authen;

    PlayerAuthenResponseHandler(CibnPlayerAuthen authen, PlayerAuthenListener listener) {
        this.authen = authen;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(String response) {
        Log.i(CibnPlayerAuthen.TAG, "getPlayerAuthen-----response----->>" + response);
        if (TextUtils.isEmpty(response)) {
            authen.setOnError(listener, 0, "鉴权通过！ response is null");
            return;
        }
        PlayerAuthenBean playerAuthenBean;
        try {
            playerAuthenBean = JSON.parseObject(response, PlayerAuthenBean.class);
        } catch (Exception e) {
            authen.setOnError(listener, 0, "鉴权通过！ PlayerAuthenBean 解析失败 !");
            return;
        }
        if (playerAuthenBean == null) {
            authen.setOnError(listener, 0, "鉴权通过！ playerAuthenBean is null");
        } else {
            if (playerAuthenBean.getData() == null) {
                authen.setOnError(listener, 0, "鉴权通过！ playerAuthenBean.getData() is null: "+response);
                return;
            }
            authen.setOnSuccess(listener, playerAuthenBean.getData().getResult());
        }
    }

    @Override
    public final void onError(String response) {
        Log.e(CibnPlayerAuthen.TAG, "getPlayerAuthen-----error----->>" + response);
        // The error code is 0 here too; 504 appears only in the message text.
        authen.setOnError(listener, 0, "鉴权通过！ 504:" + response);
    }
}
