/*
 * The parsed response of the account calls; data stays a fastjson JSONObject, so each call's
 * payload is read by key.
 */
package cn.braletor.terminalsdk.bean;

import com.alibaba.fastjson.JSONObject;

/** What the account calls answer: {"errcode":int,"msg":str,"data":{...}}. */
public class UserResponseBean {
    /**
     * Defaults to 0 when the response has no errcode.
     */
    private int errcode;
    private String msg;
    /**
     * Null when the response has no data object.
     */
    private JSONObject data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
