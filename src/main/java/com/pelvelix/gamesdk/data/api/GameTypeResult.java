/*
 * Callback for game-tag requests: an error with its Call and id, or the parsed list of
 * GameTypeModel.
 */
package com.pelvelix.gamesdk.data.api;

import com.pelvelix.gamesdk.gamebean.GameTypeModel;

import java.util.List;

import okhttp3.Call;

public interface GameTypeResult {

    void onError(Call call, Exception e, int id);
    void onSuccessful(List<GameTypeModel> results) throws Exception;

}
