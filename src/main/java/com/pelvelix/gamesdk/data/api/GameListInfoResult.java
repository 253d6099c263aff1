/*
 * Callback for game-list requests: an error with its Call and id, or the parsed list of GameModel.
 */
package com.pelvelix.gamesdk.data.api;

import com.pelvelix.gamesdk.gamebean.GameModel;

import java.util.List;

import okhttp3.Call;

public interface GameListInfoResult {

    void onError(Call call, Exception e, int id);
    void onSuccessful(List<GameModel> results) throws Exception;

}
