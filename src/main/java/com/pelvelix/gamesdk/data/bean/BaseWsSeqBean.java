/*
 * Carries the common header of an outgoing message. The source id, request id and send time are
 * filled from UuidUtils when the object is created, the destination and version get fixed
 * defaults, and code, message and type are left for the caller to set. The getters for src_uuid,
 * requestid and timestamp fall back to a fresh UuidUtils value when the field is empty, but they
 * never write that value back to the field.
 */
package com.pelvelix.gamesdk.data.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.pelvelix.gamesdk.utils.UuidUtils;

import java.util.Objects;

public class BaseWsSeqBean {

    @SerializedName("src_uuid")
    public String src_uuid = UuidUtils.getUuid();

    @SerializedName("dst_uuid")
    public String dst_uuid = "pelvelix-schedule";

    /**
     * Field initializers run once per new instance, so each object gets its own request id and
     * send time when it is built, not when it is later serialized.
     */
    @SerializedName("requestid")
    public String requestid =  UuidUtils.getRequestId();

    @SerializedName("timestamp")
    public long timestamp = UuidUtils.getSendTime();

    @SerializedName("version")
    public String version ="v1";

    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;

    @SerializedName("type")
    public String type;

    /**
     * The fallback only affects callers of this getter. If the object is serialized with Gson,
     * which reads fields directly, a cleared src_uuid is written out empty.
     */
    public String getSrc_uuid() {
        if (TextUtils.isEmpty(src_uuid)){
            return UuidUtils.getUuid();
        }else {
            return src_uuid;
        }
    }

    public void setSrc_uuid(String src_uuid) {
        this.src_uuid = src_uuid;
    }

    public String getDst_uuid() {
        return dst_uuid;
    }

    public void setDst_uuid(String dst_uuid) {
        this.dst_uuid = dst_uuid;
    }

    public void setRequestid(String requestid) {
        this.requestid = requestid;
    }

    public String getRequestid() {
        if (TextUtils.isEmpty(requestid)){
            return UuidUtils.getRequestId();
        }else {
            return requestid;
        }
    }

    /**
     * This is a second spelling of setRequestid; both methods write the same requestid field.
     */
    public void setRequestId(String requestId) {
        this.requestid = requestId;
    }

    /**
     * Objects.isNull boxes the primitive long, which is never null, so only the <= 0 test can pick
     * the fallback. For example, after setTimestamp(0) this returns a new UuidUtils.getSendTime()
     * value while the field itself stays 0.
     */
    public long getTimestamp() {
        if (Objects.isNull(this.timestamp) || this.timestamp <= 0){
            return UuidUtils.getSendTime();
        }else {
            return this.timestamp;
        }
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "BaseWsSeqBean{" +
                "src_uuid='" + src_uuid + '\'' +
                ", dst_uuid='" + dst_uuid + '\'' +
                ", requestid='" + requestid + '\'' +
                ", timestamp=" + timestamp +
                ", version='" + version + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
