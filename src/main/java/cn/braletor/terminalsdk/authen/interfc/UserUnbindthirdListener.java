package cn.braletor.terminalsdk.authen.interfc;

/** onSuccess receives the server's raw response body. */
public interface UserUnbindthirdListener {
    void onError(int code, String msg);

    void onSuccess(int code, String result);
}
