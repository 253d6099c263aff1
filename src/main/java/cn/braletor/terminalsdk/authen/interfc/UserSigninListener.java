/*
 * Receives the signin call's outcome: a code with a message, or the parsed response.
 */
package cn.braletor.terminalsdk.authen.interfc;

import cn.braletor.terminalsdk.bean.UserSigninBean;

public interface UserSigninListener {
    void onError(int code, String msg);

    void onSuccess(int code, UserSigninBean bean);
}
