package com.pelvelix.gamesdk.base.okhttp.listener;

import okhttp3.Call;

/**
 * Result of one HTTP call made through OkHttpUtilsPlus.
 */
public interface IOkHttpResult {
    void onError(Call call, Exception e, int id);

    void onSuccessful(String response) throws Exception;
}
