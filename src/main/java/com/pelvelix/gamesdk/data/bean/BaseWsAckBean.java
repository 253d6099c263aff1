/*
 * Holds the common envelope of an acknowledgement message read from JSON by Gson. Each public
 * field is bound to a wire key by @SerializedName, and the getters and setters only read and write
 * those fields. Subclasses in this package add their own data field on top of this envelope. The
 * class implements Serializable, so an instance can go through Java serialization as long as any
 * fields a subclass adds are serializable too.
 */
package com.pelvelix.gamesdk.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseWsAckBean implements Serializable {

    /**
     * The numeric fields are boxed Integer rather than int, so a key missing from the JSON leaves
     * them null instead of zero.
     */
    @SerializedName("index")
    public Integer index;

    @SerializedName("code")
    public Integer code;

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

    @SerializedName("version")
    public String version;


    /**
     * Unboxes the Integer field to int, so it throws NullPointerException when index was absent or
     * set to null; read the field directly if null must be tolerated.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    /**
     * Unboxes the same way as getIndex: a null code throws NullPointerException here instead of
     * returning 0.
     */
    public int getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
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
     * Unlike getIndex and getCode, this keeps the boxed type, so a missing timestamp comes back as
     * null instead of failing.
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

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Prints the raw fields for logging, with null values shown as the text null.
     */
    @Override
    public String toString() {
        return "BaseWsAckBean{" +
                "index=" + index +
                ", code=" + code +
                ", dstUuid='" + dstUuid + '\'' +
                ", message='" + message + '\'' +
                ", requestid='" + requestid + '\'' +
                ", srcUuid='" + srcUuid + '\'' +
                ", timestamp=" + timestamp +
                ", wsUuid='" + wsUuid + '\'' +
                ", traceId='" + traceId + '\'' +
                ", type='" + type + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
