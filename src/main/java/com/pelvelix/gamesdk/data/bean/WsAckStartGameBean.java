/*
 * Maps a start-game acknowledgement on top of the BaseWsAckBean envelope. Its data is read as a
 * single raw string rather than as an object.
 */
package com.pelvelix.gamesdk.data.bean;

import com.google.gson.annotations.SerializedName;

public class WsAckStartGameBean extends BaseWsAckBean {

    @SerializedName("data")
    public String data;

    /**
     * Bound to trace_id, while the inherited traceId is bound to traceId. Each key fills its own
     * field, and neither value is copied into the other.
     */
    @SerializedName("trace_id")
    public String traceIdX;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTraceIdX() {
        return traceIdX;
    }

    public void setTraceIdX(String traceIdX) {
        this.traceIdX = traceIdX;
    }

    @Override
    public String toString() {
        return "WsAckStartGameBean{" +
                "data='" + data + '\'' +
                ", traceIdX='" + traceIdX + '\'' +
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
}
