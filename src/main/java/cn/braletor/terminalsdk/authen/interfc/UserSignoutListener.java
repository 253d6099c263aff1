/*
 * Receives the signout call's outcome: a code with a message, or the parsed response.
 */
package cn.braletor.terminalsdk.authen.interfc;

import cn.braletor.terminalsdk.bean.UserSignoutBean;

public interface UserSignoutListener {
    void onError(int code, String msg);

    void onSuccess(int code, UserSignoutBean bean);
}
