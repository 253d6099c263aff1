/*
 * Maps counts for one game: a game id and two long resource counts. All three stay zero until Gson
 * finds their keys, and the accessors only read and write the fields.
 */
package com.pelvelix.gamesdk.data.bean;

import com.google.gson.annotations.SerializedName;

public class WsGameResourceBean {

    @SerializedName("gameId")
    public int gameId = 0;
    /**
     * The counts are long rather than int, so values above 2147483647 decode without overflow. An
     * absent key stays 0, which looks the same as a real count of zero.
     */
    @SerializedName("totalResourceCount")
    public long totalResourceCount = 0;
    @SerializedName("inGameResourceCount")
    public long inGameResourceCount = 0;

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public long getTotalResourceCount() {
        return totalResourceCount;
    }

    public void setTotalResourceCount(long totalResourceCount) {
        this.totalResourceCount = totalResourceCount;
    }

    public long getInGameResourceCount() {
        return inGameResourceCount;
    }

    public void setInGameResourceCount(long inGameResourceCount) {
        this.inGameResourceCount = inGameResourceCount;
    }

    @Override
    public String toString() {
        return "WsGameResourceBean{" +
                "gameId=" + gameId +
                ", totalResourceCount=" + totalResourceCount +
                ", inGameResourceCount=" + inGameResourceCount +
                '}';
    }
}
