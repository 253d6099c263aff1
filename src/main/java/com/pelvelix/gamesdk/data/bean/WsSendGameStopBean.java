/*
 * Builds a stop request whose Data holds the stop reason, the stop type and the game task id, each
 * set on its own and written by Gson under "data". The toString methods nest, so one log line
 * shows the data and the parent part together.
 */
package com.pelvelix.gamesdk.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The stop request sent over the WebSocket ("tvsdk/game/stop").
 */
public class WsSendGameStopBean extends BaseWsSeqBean {

    @SerializedName("data")
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // super.toString() is appended so the parent's fields appear in the same log line as data.
        return "WsSendGameStopBean{data=" + data + ", " + super.toString() + '}';
    }

    public static class Data {
        @SerializedName("stopReason")
        public String stopReason;
        @SerializedName("stopType")
        public String stopType;
        @SerializedName("gameTaskUuid")
        public String gameTaskUuid;

        public void setStopReason(String stopReason) {
            this.stopReason = stopReason;
        }

        public void setStopType(String stopType) {
            this.stopType = stopType;
        }

        public void setGameTaskUuid(String gameTaskUuid) {
            this.gameTaskUuid = gameTaskUuid;
        }

        @Override
        public String toString() {
            return "Data{stopReason='" + stopReason + "', stopType='" + stopType + "', gameTaskUuid='" + gameTaskUuid + "'}";
        }
    }
}
