/*
 * A generic acknowledgement envelope whose data field takes the type argument, with the same
 * header keys as BaseWsAckBean. For Gson to decode data as T, the full parameterized type must be
 * given, for example through a TypeToken. A plain class literal leaves data as Gson's generic map
 * type. The accessors are plain field reads and writes.
 */
package com.pelvelix.gamesdk.data.bean;

import com.google.gson.annotations.SerializedName;

public class WsAckResultBean<T> {

    @SerializedName("index")
    public Integer index;

    @SerializedName("code")
    public Integer code;

    /**
     * This is null when the message carries no data key. For WsAckGameQueueBean, this field is
     * itself a WsAckGameQueueBean.
     */
    @SerializedName("data")
    public T data;

    @SerializedName("dst_uuid")
    public String dstUuid;

    @SerializedName("message")
    public String message;

    @SerializedName("requestid")
    public String requestid;

    @SerializedName("src_uuid")
    public String srcUuid;

    @SerializedName("timestamp")
    public Integer timestamp;

    @SerializedName("wsUuid")
    public String wsUuid;

    @SerializedName("traceId")
    public String traceId;

    @SerializedName("type")
    public String type;

    /**
     * Unboxes, so it throws NullPointerException when index is null. WsAckGameQueueBean overrides
     * this to return its own int field instead.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    /**
     * Unboxes the same way as getIndex, so a reply without code throws here rather than returning
     * 0.
     */
    public int getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getDstUuid() {
        return dstUuid;
    }

    public void setDstUuid(String dstUuid) {
        this.dstUuid = dstUuid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRequestid() {
        return requestid;
    }

    public void setRequestid(String requestid) {
        this.requestid = requestid;
    }

    public String getSrcUuid() {
        return srcUuid;
    }

    public void setSrcUuid(String srcUuid) {
        this.srcUuid = srcUuid;
    }

    /**
     * Stays boxed, so a missing timestamp returns null rather than failing.
     */
    public Integer getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }

    public String getWsUuid() {
        return wsUuid;
    }

    public void setWsUuid(String wsUuid) {
        this.wsUuid = wsUuid;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * data is printed through its own toString, so a nested bean of the same type appears inside
     * this line.
     */
    @Override
    public String toString() {
        return "WsAckResultBean{" +
                "index=" + index +
                ", code=" + code +
                ", data=" + data +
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
