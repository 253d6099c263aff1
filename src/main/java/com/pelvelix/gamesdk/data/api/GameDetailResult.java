/*
 * Callback for a single-game lookup: an error with its Call and id, or the parsed GameModel.
 */
package com.pelvelix.gamesdk.data.api;

import com.pelvelix.gamesdk.gamebean.GameModel;

import okhttp3.Call;

public interface GameDetailResult {
    void onError(Call call, Exception e, int id);
    void onSuccessful(GameModel result) throws Exception;

}
