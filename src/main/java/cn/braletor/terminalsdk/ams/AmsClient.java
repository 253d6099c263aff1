package cn.braletor.terminalsdk.ams;

import cn.braletor.terminalsdk.base.utils.Lg;

/** The AMS (authorisation result) client; the error window tells it when its message is on screen. */
public class AmsClient {
    private static volatile AmsClient instance;

    public static AmsClient getInstance() {
        if (instance == null) {
            synchronized (AmsClient.class) {
                if (instance == null) {
                    instance = new AmsClient();
                }
            }
        }
        return instance;
    }

    public void setShowMsg() {
        Lg.d("AmsClient", "AMS message on screen at " + System.currentTimeMillis());
    }
}
