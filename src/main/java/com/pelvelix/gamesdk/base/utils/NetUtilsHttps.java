/*
 * Sends a GET request to the server-status endpoint, appending the current Unix time in seconds as
 * the timestamp query value. The outcome goes to the caller's IOkHttpResult through
 * OkHttpUtilsPlus. checkNetHtps is static, so it works without the lazily created singleton.
 */
package com.pelvelix.gamesdk.base.utils;

import com.pelvelix.gamesdk.base.constant.ApiConstant;
import com.pelvelix.gamesdk.base.okhttp.OkHttpUtilsPlus;
import com.pelvelix.gamesdk.base.okhttp.listener.IOkHttpResult;

/***
 * 查询服务器状态
 */
public class NetUtilsHttps {
    public static synchronized NetUtilsHttps getInstance() {
        if (instance == null) {
            instance = new NetUtilsHttps();
        }
        return instance;
    }

    public static NetUtilsHttps instance;


    public static void checkNetHtps(IOkHttpResult listener) {
        long time = System.currentTimeMillis() / 1000;
        String temp = time + "";
        String apihost = ApiConstant.host("https://api.example/") + "v1/game-schedule/api/server/status?dst_uuid=game-schedule&timestamp=";
        String getUrl = apihost + temp;
        OkHttpUtilsPlus.instance().getData(getUrl, null,  null, listener);
    }


}
