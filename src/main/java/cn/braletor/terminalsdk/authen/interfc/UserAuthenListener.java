package cn.braletor.terminalsdk.authen.interfc;

/** code 0: passed; any other code: refused (see the request class). */
public interface UserAuthenListener {
    void onSuccess(int code, String msg);
}
