/*
 * Receives the accesstoken call's outcome: a code with a message, or the parsed response.
 */
package cn.braletor.terminalsdk.authen.interfc;

import cn.braletor.terminalsdk.bean.UserAccesstokenBean;

public interface UserAccesstokenListener {
    void onError(int code, String msg);

    void onSuccess(int code, UserAccesstokenBean bean);
}
