package cn.braletor.terminalsdk.base.jni;

/**
 * Callbacks of {@link HttpRequest}: every response body (whatever its HTTP status) reaches onSuccess;
 * only transport failures reach onError.
 */
public interface HttpResponseListener {
    void onSuccess(String body);

    void onError(String msg);
}
