/*
 * Maps a message carrying only gameTaskUuid. The field starts as an empty string, so a missing key
 * leaves it empty rather than null, while an explicit JSON null still overwrites it.
 */
package com.pelvelix.gamesdk.data.bean;

import com.google.gson.annotations.SerializedName;

public class SteamShowBean {

    @SerializedName("gameTaskUuid")
    public String gameTaskUuid = "";

    public String getGameTaskUuid() {
        return gameTaskUuid;
    }

    public void setGameTaskUuid(String gameTaskUuid) {
        this.gameTaskUuid = gameTaskUuid;
    }

    @Override
    public String toString() {
        return "SteamShowBean{" +
                "gameTaskUuid='" + gameTaskUuid + '\'' +
                '}';
    }
}
