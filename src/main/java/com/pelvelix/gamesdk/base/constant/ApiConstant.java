package com.pelvelix.gamesdk.base.constant;

public class ApiConstant {
    public final static String BASE_URL = "192.168.0.21:19080";
    public final static String HTTP_SERVER = "https://gamesdk.example";
    /**
     * Not final, unlike the other addresses here, so it can be reassigned at runtime.
     */
    public static String WS_URL = "https://gamesdk.example/";
    public final static String IP_HOPS = "gamesdk.example";

    /**
     * VM或者手机
     */
    public final static String BASE_URL_HOST = "192.168.0.21";

    /**
     * The base-URL setting: the system property "gamesdk.base.url", else the environment variable
     * GAMESDK_BASE_URL (e.g. http://127.0.0.1:8080/), read by SaHelper.initSdk. When set, every
     * HTTP call and the WebSocket go to it; when unset, each keeps the host the code names.
     */
    public final static String BASE_URL_PROPERTY = "gamesdk.base.url";
    public final static String BASE_URL_ENV = "GAMESDK_BASE_URL";
    public static String baseUrl;

    public static void readBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, System.getenv(BASE_URL_ENV));
        if (url != null && !url.isEmpty()) {
            baseUrl = url.endsWith("/") ? url : url + "/";
            WS_URL = baseUrl;
        }
    }

    /**
     * The base to call: the setting if set, else the code's own host (ending in "/").
     */
    public static String host(String codeHost) {
        return baseUrl != null ? baseUrl : codeHost;
    }
}
