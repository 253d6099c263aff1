/*
 * Receives the user details call's outcome: a code with a message, or the parsed response.
 */
package cn.braletor.terminalsdk.authen.interfc;

import cn.braletor.terminalsdk.bean.UserDetailsBean;

public interface UserDetailsListener {
    void onError(int code, String msg);

    void onSuccess(int code, UserDetailsBean bean);
}
