/*
 * Serves as the message EventBusHelper posts, carrying an integer event id, a mode byte that
 * defaults to DEFAULT_MODE_VALUE, and an optional payload. The fields are public and also exposed
 * through plain getters and setters, and the constructors that take no payload leave it null.
 */
package com.pelvelix.gamesdk.base.utils;

public class EventMsg {
    public int msgId;
    public static final byte DEFAULT_MODE_VALUE = 0x16;
    public byte mode = DEFAULT_MODE_VALUE;
    public Object object = null;

    public EventMsg() {
    }

    public EventMsg(int msgId) {
        setMsgId(msgId);
    }

    public EventMsg(int msgId, Object obj) {
        setMsgId(msgId);
        setObj(obj);
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public byte getMode() {
        return mode;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public Object getObj() {
        return object;
    }

    public void setObj(Object object) {
        this.object = object;
    }

    @Override
    public String toString() {
        // mode prints as a signed byte, so (byte) 0x80 appears as -128.
        return "EventMsg{" +
                "msgId=" + msgId +
                ", mode=" + mode +
                ", object=" + object +
                '}';
    }
}
