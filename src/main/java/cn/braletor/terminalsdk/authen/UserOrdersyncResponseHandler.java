/*
 * Turns the raw text of an order-sync HTTP reply into one callback on a UserOrdersyncListener,
 * through the static helpers of CibnUserOrdersyncRequest. onSuccess rejects an empty body, a body
 * fastjson cannot parse, and a null parse result, each with code -200. Any non-null
 * UserOrdersyncBean is passed to notifySuccess with no check of its inner fields. onError forwards
 * transport failures as -504.
 */
package cn.braletor.terminalsdk.authen;

import android.text.TextUtils;
import android.util.Log;

import cn.braletor.terminalsdk.authen.interfc.UserOrdersyncListener;
import cn.braletor.terminalsdk.base.jni.HttpResponseListener;
import cn.braletor.terminalsdk.bean.UserOrdersyncBean;

import com.alibaba.fastjson.JSON;

final class UserOrdersyncResponseHandler implements HttpResponseListener {
    final CibnUserOrdersyncRequest orderSyncRequest;
    /**
     * Gets exactly one notification for each onSuccess or onError call.
     */
    final UserOrdersyncListener orderSyncListener;

    UserOrdersyncResponseHandler(CibnUserOrdersyncRequest orderSyncRequest, UserOrdersyncListener orderSyncListener) {
        this.orderSyncRequest = orderSyncRequest;
        this.orderSyncListener = orderSyncListener;
    }

    @Override // cn.braletor.terminalsdk.base.jni.HttpResponseListener
    public void onSuccess(String responseBodyStr) {
        Log.d(CibnUserOrdersyncRequest.TAG, "-----response----->>" + responseBodyStr);
        // A null or "" body is caught here, before parsing, and reported as -200 with "response is
        // null".
        if (TextUtils.isEmpty(responseBodyStr)) {
            CibnUserOrdersyncRequest.notifyError(this.orderSyncListener, -200, "response is null");
            return;
        }
        UserOrdersyncBean responseBean = null;
        // Parse exceptions are turned into a -200 error that carries the raw body, and the method
        // returns so that no success follows.
        try {
            responseBean = (UserOrdersyncBean) JSON.parseObject(responseBodyStr, UserOrdersyncBean.class);
        } catch (Exception e) {
            CibnUserOrdersyncRequest.notifyError(this.orderSyncListener, -200, "responseBean 解析失败 :" + responseBodyStr);
            return;
        }
        // Only a null bean is rejected after parsing, so a reply whose fields are all missing
        // still reaches notifySuccess.
        if (responseBean == null) {
            CibnUserOrdersyncRequest.notifyError(this.orderSyncListener, -200, "responseBean is null :" + responseBodyStr);
        } else {
            CibnUserOrdersyncRequest.notifySuccess(this.orderSyncListener, responseBean);
        }
    }

    @Override // cn.braletor.terminalsdk.base.jni.HttpResponseListener
    public void onError(String error) {
        Log.d(CibnUserOrdersyncRequest.TAG, "-----error----->>" + error);
        // The error text is prefixed, so "timeout" becomes "504:timeout" with code -504.
        CibnUserOrdersyncRequest.notifyError(this.orderSyncListener, -504, "504:" + error);
    }
}
