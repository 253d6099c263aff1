/*
 * Builds the play report as a Data object holding a game task id, a delay and a frame rate, filled
 * through setters and written by Gson under the key "data".
 */
package com.pelvelix.gamesdk.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The stream figures reported during play ("tvsdk/game/monitor").
 */
public class WsSendGameMonitorBean extends BaseWsSeqBean {

    /**
     * A null data leaves the key out of the JSON, because Gson skips null fields by default.
     */
    @SerializedName("data")
    public Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        @SerializedName("gameTaskUuid")
        public String gameTaskUuid;
        /**
         * The JSON key comes from the annotation and not from the field name, so renaming the
         * field leaves the sent key unchanged.
         */
        @SerializedName("steamingDelay")
        public int steamingDelay;
        @SerializedName("steamingFPS")
        public int steamingFPS;

        public void setGameTaskUuid(String gameTaskUuid) {
            this.gameTaskUuid = gameTaskUuid;
        }

        public void setSteamingDelay(int steamingDelay) {
            this.steamingDelay = steamingDelay;
        }

        public void setSteamingFPS(int steamingFPS) {
            this.steamingFPS = steamingFPS;
        }
    }
}
