/*
 * Receives the ordersync call's outcome: a code with a message, or the parsed response.
 */
package cn.braletor.terminalsdk.authen.interfc;

import cn.braletor.terminalsdk.bean.UserOrdersyncBean;

public interface UserOrdersyncListener {
    void onError(int code, String msg);

    void onSuccess(int code, UserOrdersyncBean bean);
}
