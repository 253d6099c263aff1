package cn.braletor.terminalsdk.base;

import cn.braletor.terminalsdk.authen.BaseUrlAuthen;
import cn.braletor.terminalsdk.base.utils.SharePrefUtils;

/** Channel lookup for BaseUrlAuthen.getChnid when no channel is set. */
public class BaseUrl {
    private static String chnid_packageName;

    /** Loads the channel the host saved under "cibnkey1024" and returns the terminal URL. */
    public static String returnUtermUrl() {
        chnid_packageName = SharePrefUtils.getString("cibnkey1024", "");
        return BaseUrlAuthen.getUtermUrlAuthen();
    }

    public static String getChnid_packageName() {
        return chnid_packageName;
    }
}
