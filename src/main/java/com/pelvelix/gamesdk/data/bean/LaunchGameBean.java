/*
 * Maps a message whose data object holds a game task id, a streaming address and port, and a
 * nested block of launch parameters, on top of the inherited BaseWsAckBean envelope. The nested
 * classes are static and all their values are strings except rikeyid. Every getter and setter is a
 * plain field accessor. The class redeclares version, so its version accessors work on its own
 * field and not on the one in BaseWsAckBean.
 */
package com.pelvelix.gamesdk.data.bean;

import com.google.gson.annotations.SerializedName;

public class LaunchGameBean extends BaseWsAckBean {

    /**
     * This is null when the message has no data object, so callers must check it before reading
     * streamingIp or gameLaunch.
     */
    @SerializedName("data")
    public DataBean data;

    /**
     * Hides BaseWsAckBean.version under the same JSON key. Code that reads the field directly
     * through a BaseWsAckBean reference sees the base field, while getVersion reaches this one
     * through overriding.
     */
    @SerializedName("version")
    public String version;

    /**
     * Returns the live nested object, not a copy, so changes made through it are visible to every
     * holder of this bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Overrides the base accessor, so calls through both BaseWsAckBean and LaunchGameBean
     * references reach this class's version field.
     */
    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Lists data first and then the inherited fields. The version printed here is this class's
     * field, not the hidden base one.
     */
    @Override
    public String toString() {
        return "LaunchGameBean{" +
                "data=" + data +
                ", version='" + version + '\'' +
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

    /**
     * Static, so it can be built with new LaunchGameBean.DataBean() without an enclosing
     * LaunchGameBean.
     */
    public static class DataBean {

        @SerializedName("gameLaunch")
        public GameLaunchBean gameLaunch;

        /**
         * The same key name, gameTaskUuid, also appears in SteamShowBean, WsAckGameQueueBean,
         * WsAckGameTaskFinishBean and the timeout hint data.
         */
        @SerializedName("gameTaskUuid")
        public String gameTaskUuid;

        /**
         * The address and port both arrive as text. Callers that need a numeric port must parse
         * streamingPort and handle a null or non-numeric value themselves.
         */
        @SerializedName("streamingIp")
        public String streamingIp;

        @SerializedName("streamingPort")
        public String streamingPort;

        public GameLaunchBean getGameLaunch() {
            return gameLaunch;
        }

        public void setGameLaunch(GameLaunchBean gameLaunch) {
            this.gameLaunch = gameLaunch;
        }

        public String getGameTaskUuid() {
            return gameTaskUuid;
        }

        public void setGameTaskUuid(String gameTaskUuid) {
            this.gameTaskUuid = gameTaskUuid;
        }

        public String getStreamingIp() {
            return streamingIp;
        }

        public void setStreamingIp(String streamingIp) {
            this.streamingIp = streamingIp;
        }

        public String getStreamingPort() {
            return streamingPort;
        }

        public void setStreamingPort(String streamingPort) {
            this.streamingPort = streamingPort;
        }

        /**
         * The nested gameLaunch is printed through its own toString, so the whole tree appears on
         * one line.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "gameLaunch=" + gameLaunch +
                    ", gameTaskUuid='" + gameTaskUuid + '\'' +
                    ", streamingIp='" + streamingIp + '\'' +
                    ", streamingPort='" + streamingPort + '\'' +
                    '}';
        }

        /**
         * Holds the launch parameters exactly as received, with no checking or conversion. Each
         * string is what the JSON gave, or null when its key is missing.
         */
        public static class GameLaunchBean {

            @SerializedName("additionalStates")
            public String additionalStates;

            @SerializedName("clientHdrCapDisplayData")
            public String clientHdrCapDisplayData;

            @SerializedName("clientHdrCapMetaDataId")
            public String clientHdrCapMetaDataId;

            /**
             * Kept as a String despite the name, so any conversion to a number is left to the code
             * that reads it.
             */
            @SerializedName("clientHdrCapSupportedFlagsInUint32")
            public String clientHdrCapSupportedFlagsInUint32;

            @SerializedName("clientHdrCapVersion")
            public String clientHdrCapVersion;

            @SerializedName("gcmap")
            public String gcmap;

            @SerializedName("gcpersist")
            public String gcpersist;

            @SerializedName("hdrMode")
            public String hdrMode;

            @SerializedName("localAudioPlayMode")
            public String localAudioPlayMode;

            @SerializedName("mode")
            public String mode;

            /**
             * This is also text, so the caller has to parse it before any bit testing.
             */
            @SerializedName("remoteControllersBitmap")
            public String remoteControllersBitmap;

            @SerializedName("rikey")
            public String rikey;

            /**
             * This is the only numeric field here. As an int, a missing key leaves it at 0 rather
             * than null, so 0 cannot be told apart from an absent value.
             */
            @SerializedName("rikeyid")
            public int rikeyid;

            @SerializedName("sops")
            public String sops;

            @SerializedName("surroundAudioInfo")
            public String surroundAudioInfo;

            @SerializedName("uniqueid")
            public String uniqueid;

            @SerializedName("uuid")
            public String uuid;

            public String getAdditionalStates() {
                return additionalStates;
            }

            public void setAdditionalStates(String additionalStates) {
                this.additionalStates = additionalStates;
            }

            public String getClientHdrCapDisplayData() {
                return clientHdrCapDisplayData;
            }

            public void setClientHdrCapDisplayData(String clientHdrCapDisplayData) {
                this.clientHdrCapDisplayData = clientHdrCapDisplayData;
            }

            public String getClientHdrCapMetaDataId() {
                return clientHdrCapMetaDataId;
            }

            public void setClientHdrCapMetaDataId(String clientHdrCapMetaDataId) {
                this.clientHdrCapMetaDataId = clientHdrCapMetaDataId;
            }

            public String getClientHdrCapSupportedFlagsInUint32() {
                return clientHdrCapSupportedFlagsInUint32;
            }

            public void setClientHdrCapSupportedFlagsInUint32(String clientHdrCapSupportedFlagsInUint32) {
                this.clientHdrCapSupportedFlagsInUint32 = clientHdrCapSupportedFlagsInUint32;
            }

            public String getClientHdrCapVersion() {
                return clientHdrCapVersion;
            }

            public void setClientHdrCapVersion(String clientHdrCapVersion) {
                this.clientHdrCapVersion = clientHdrCapVersion;
            }

            public String getGcmap() {
                return gcmap;
            }

            public void setGcmap(String gcmap) {
                this.gcmap = gcmap;
            }

            public String getGcpersist() {
                return gcpersist;
            }

            public void setGcpersist(String gcpersist) {
                this.gcpersist = gcpersist;
            }

            public String getHdrMode() {
                return hdrMode;
            }

            public void setHdrMode(String hdrMode) {
                this.hdrMode = hdrMode;
            }

            public String getLocalAudioPlayMode() {
                return localAudioPlayMode;
            }

            public void setLocalAudioPlayMode(String localAudioPlayMode) {
                this.localAudioPlayMode = localAudioPlayMode;
            }

            public String getMode() {
                return mode;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }

            public String getRemoteControllersBitmap() {
                return remoteControllersBitmap;
            }

            public void setRemoteControllersBitmap(String remoteControllersBitmap) {
                this.remoteControllersBitmap = remoteControllersBitmap;
            }

            public String getRikey() {
                return rikey;
            }

            public void setRikey(String rikey) {
                this.rikey = rikey;
            }

            public int getRikeyid() {
                return rikeyid;
            }

            public void setRikeyid(int rikeyid) {
                this.rikeyid = rikeyid;
            }

            public String getSops() {
                return sops;
            }

            public void setSops(String sops) {
                this.sops = sops;
            }

            public String getSurroundAudioInfo() {
                return surroundAudioInfo;
            }

            public void setSurroundAudioInfo(String surroundAudioInfo) {
                this.surroundAudioInfo = surroundAudioInfo;
            }

            public String getUniqueid() {
                return uniqueid;
            }

            public void setUniqueid(String uniqueid) {
                this.uniqueid = uniqueid;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            /**
             * Quotes rikeyid like the string fields, even though it is an int.
             */
            @Override
            public String toString() {
                return "GameLaunchBean{" +
                        "additionalStates='" + additionalStates + '\'' +
                        ", clientHdrCapDisplayData='" + clientHdrCapDisplayData + '\'' +
                        ", clientHdrCapMetaDataId='" + clientHdrCapMetaDataId + '\'' +
                        ", clientHdrCapSupportedFlagsInUint32='" + clientHdrCapSupportedFlagsInUint32 + '\'' +
                        ", clientHdrCapVersion='" + clientHdrCapVersion + '\'' +
                        ", gcmap='" + gcmap + '\'' +
                        ", gcpersist='" + gcpersist + '\'' +
                        ", hdrMode='" + hdrMode + '\'' +
                        ", localAudioPlayMode='" + localAudioPlayMode + '\'' +
                        ", mode='" + mode + '\'' +
                        ", remoteControllersBitmap='" + remoteControllersBitmap + '\'' +
                        ", rikey='" + rikey + '\'' +
                        ", rikeyid='" + rikeyid + '\'' +
                        ", sops='" + sops + '\'' +
                        ", surroundAudioInfo='" + surroundAudioInfo + '\'' +
                        ", uniqueid='" + uniqueid + '\'' +
                        ", uuid='" + uuid + '\'' +
                        '}';
            }
        }
    }
}
