/*
 * Holds process-wide constants and mutable static state for the SDK: storage identifiers, log
 * settings, intent-extra keys, user-facing error texts and atomic flags. The non-final strings and
 * the AtomicBoolean fields are one shared copy per process, so an assignment or set made by any
 * class is seen by every other reader.
 */
package com.pelvelix.gamesdk.base.constant;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @Description: 常量
 */

public class Constants {
    public static String token = "token";
    public static final String MMKV_ID = "GAME_SDK";
    public static final String HASS_CHANNEL = "b8838e";

    public static final String DEF_APP_NAME = "com.hassmedia.games";
    /**
     * 1000 * 60 * 60 gives 3,600,000 milliseconds, one hour; the product is computed in int and
     * then widened to long, well inside int range.
     */
    public static final long LOG_UPLOAD_INTERVAL = 1000 * 60 * 60;
    public static String LOG_SAVE_COMPLETE_PATH = "";
    //日志存储路径
    public static final String LOG_SAVE_PATH = "/hassGameSdk/log";

    //默认多线程数量
    public static final int DEF_THREAD_MUM = 3;

    public static final String DOWN_FILE_DEF_PLACE = "_";

    public static final String NAME_EXTRA = "Name";
    /**
     * EXTRA_PC_UUID below holds the same "UUID" text, so both names read and write the same extra.
     */
    public static final String UUID_EXTRA = "UUID";
    public static final String EXTRA_PC_NAME = "PcName";
    public static final String EXTRA_APP_NAME = "AppName";
    public static final String EXTRA_APP_ID = "AppId";
    public static final String EXTRA_UNIQUEID = "UniqueId";
    public static final String EXTRA_PC_UUID = "UUID";
    public static final String EXTRA_SERVER_CERT = "ServerCert";
    public static final String EXTRA_HOST = "Host";
    public static final String EXTRA_PORT = "Port";
    public static final String EXTRA_HTTPS_PORT = "HttpsPort";
    public static final String EXTRA_APP_HDR = "HDR";
    //流监测超时
    public static final String MONITOR_TIMEOUT = "monitor timeout";
    public static final String MONITOR_TIME_COUNT = "monitor_time_count";

    public static String logPath = "hassgame_sdklog_path";

    /**
     * AtomicBoolean lets threads read and flip these flags without extra locking; initSteamSet and
     * initUploadLog start true, while showPreView, initSdk and wsOnline start false.
     */
    public static AtomicBoolean initSteamSet = new AtomicBoolean(true);
    public static AtomicBoolean showPreView = new AtomicBoolean(false);

    public interface VMMode {
        String errorType_Net = "网络";
        String errorType_Server = "服务器";
        String errorType_GameStart = "游戏开始";
        String errorType_GameConn = "游戏过程中";
        String errorType_HttpRequest = "HTTP请求异常>>";

        String errorNetWork_Conn = "设备网络异常，请检查网络连接后重新进入游戏。";
        String errorServerNet_Conn = "服务器连接异常，请重新进入游戏。";
        String errorConn_show = "游戏链接过程中，需要显示异常";
        String errorMoonLight_Start = "游戏加载失败，请尝试其他游戏。";
        String errorMoonLight_Conn = "游戏解析异常，请重新进入游戏。";
    }

    public static AtomicBoolean initUploadLog = new AtomicBoolean(true);

    public static final String XLOG_PRE_NAME = "GAME_SDK_XLOG";

    public static AtomicBoolean initSdk = new AtomicBoolean(false);

    //ws 通道是否正常
    public static AtomicBoolean wsOnline = new AtomicBoolean(false);
}
