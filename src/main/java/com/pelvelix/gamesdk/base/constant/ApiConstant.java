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
}
