/*
 * Holds the parameters sent to start a stream: the game id, the stream width, height and frame
 * rate, and string settings for local audio, HDR, surround audio and controllers. Each value is
 * set through a setter and written by Gson under "data". Both the outer bean and Data implement
 * Serializable, so the filled request can be kept inside another serialized object. toString gives
 * a compact form for logs.
 */
package com.pelvelix.gamesdk.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The start request sent over the WebSocket ("tvsdk/game/start"). SteamGameBean holds it, so it is
 * Serializable.
 */
public class WsSendStartGameBean extends BaseWsSeqBean implements Serializable {

    /**
     * Data must stay Serializable too. Otherwise Java serialization of this bean throws
     * NotSerializableException whenever data is non-null.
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
        return "WsSendStartGameBean{data=" + data + ", " + super.toString() + '}';
    }

    public static class Data implements Serializable {
        @SerializedName("gameId")
        public int gameId;
        /**
         * The string settings default to null, and Gson leaves null fields out of the JSON by
         * default.
         */
        @SerializedName("localAudioPlayMode")
        public String localAudioPlayMode;
        @SerializedName("hdrMode")
        public String hdrMode;
        @SerializedName("surroundAudioInfo")
        public String surroundAudioInfo;
        @SerializedName("remoteControllersBitmap")
        public String remoteControllersBitmap;
        @SerializedName("gcmap")
        public String gcmap;
        @SerializedName("gcpersist")
        public String gcpersist;
        /**
         * The width, height and fps are plain ints, so unset values are sent as 0 and are never
         * omitted.
         */
        @SerializedName("streamingHeight")
        public int streamingHeight;
        @SerializedName("streamingWidth")
        public int streamingWidth;
        @SerializedName("streamingFPS")
        public int streamingFPS;

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public void setLocalAudioPlayMode(String localAudioPlayMode) {
            this.localAudioPlayMode = localAudioPlayMode;
        }

        public void setHdrMode(String hdrMode) {
            this.hdrMode = hdrMode;
        }

        public void setSurroundAudioInfo(String surroundAudioInfo) {
            this.surroundAudioInfo = surroundAudioInfo;
        }

        public void setRemoteControllersBitmap(String remoteControllersBitmap) {
            this.remoteControllersBitmap = remoteControllersBitmap;
        }

        public void setGcmap(String gcmap) {
            this.gcmap = gcmap;
        }

        public void setGcpersist(String gcpersist) {
            this.gcpersist = gcpersist;
        }

        public void setStreamingHeight(int streamingHeight) {
            this.streamingHeight = streamingHeight;
        }

        public void setStreamingWidth(int streamingWidth) {
            this.streamingWidth = streamingWidth;
        }

        public void setStreamingFPS(int streamingFPS) {
            this.streamingFPS = streamingFPS;
        }

        @Override
        public String toString() {
            // Prints the stream as width x height @ fps, for example 1920x1080@60. hdrMode and
            // remoteControllersBitmap are not part of this text.
            return "Data{gameId=" + gameId + ", streaming=" + streamingWidth + "x" + streamingHeight + "@" + streamingFPS
                    + ", localAudioPlayMode='" + localAudioPlayMode + "', surroundAudioInfo='" + surroundAudioInfo
                    + "', gcmap='" + gcmap + "', gcpersist='" + gcpersist + "'}";
        }
    }
}
