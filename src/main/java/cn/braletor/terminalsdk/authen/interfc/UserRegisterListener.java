/*
 * Receives the register call's outcome: a code with a message, or the parsed response.
 */
package cn.braletor.terminalsdk.authen.interfc;

import cn.braletor.terminalsdk.bean.UserRegisterBean;

public interface UserRegisterListener {
    void onError(int code, String msg);

    void onSuccess(int code, UserRegisterBean bean);
}
