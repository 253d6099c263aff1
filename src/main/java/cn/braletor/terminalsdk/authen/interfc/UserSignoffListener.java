/*
 * Receives the signoff call's outcome: a code with a message, or the parsed response.
 */
package cn.braletor.terminalsdk.authen.interfc;

import cn.braletor.terminalsdk.bean.UserSignoffBean;

public interface UserSignoffListener {
    void onError(int code, String msg);

    void onSuccess(int code, UserSignoffBean bean);
}
