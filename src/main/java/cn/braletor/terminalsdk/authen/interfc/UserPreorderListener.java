/*
 * Receives the preorder call's outcome: a code with a message, or the parsed response.
 */
package cn.braletor.terminalsdk.authen.interfc;

import cn.braletor.terminalsdk.bean.UserPreorderBean;

public interface UserPreorderListener {
    void onError(int code, String msg);

    void onSuccess(int code, UserPreorderBean bean);
}
