/*
 * Maps a timeout hint on top of the BaseWsAckBean envelope, with data holding a game task id and a
 * countdown value.
 */
package com.pelvelix.gamesdk.data.bean;

import com.google.gson.annotations.SerializedName;

public class WsGameTimeOutHintBean extends BaseWsAckBean{

    /**
     * This is null when the message has no data object, so check it before reading gameTaskUuid or
     * countdownSecond.
     */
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
        return "WsGameTimeOutHintBean{" +
                "data=" + data +
                ", index=" + index +
                ", code=" + code +
                ", dstUuid='" + dstUuid + '\'' +
                ", message='" + message + '\'' +
                ", requestid='" + requestid + '\'' +
                ", srcUuid='" + srcUuid + '\'' +
                ", timestamp=" + timestamp +
                ", wsUuid='" + wsUuid + '\'' +
                ", traceId='" + traceId + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    public class Data{
        public String gameTaskUuid;
        /**
         * A boxed Long, so an absent countdown reads as null; unbox it only after a null check.
         */
        public Long countdownSecond;

        public String getGameTaskUuid() {
            return gameTaskUuid;
        }

        public void setGameTaskUuid(String gameTaskUuid) {
            this.gameTaskUuid = gameTaskUuid;
        }

        public Long getCountdownSecond() {
            return countdownSecond;
        }

        public void setCountdownSecond(Long countdownSecond) {
            this.countdownSecond = countdownSecond;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "gameTaskUuid='" + gameTaskUuid + '\'' +
                    ", countdownSecond=" + countdownSecond +
                    '}';
        }
    }



}
