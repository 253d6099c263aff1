/*
 * Builds a new EventMsg from an event id plus an optional payload and mode byte, and posts it on
 * EventBus's default instance. Any field not given keeps EventMsg's default: mode
 * DEFAULT_MODE_VALUE and a null payload. The sticky variants use postSticky, so the message is
 * also kept for subscribers that register later.
 */
package com.pelvelix.gamesdk.base.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 帮助类
 */
public class EventBusHelper {

    /**
     * 发送事件的方法
     *
     * @param eventId 事件Id
     */
    public static void postEvent(int eventId) {
        EventMsg message = new EventMsg();
        message.setMsgId(eventId);
        EventBus.getDefault().post(message);
    }

    /**
     * 发送事件的方法
     *
     * @param eventId 事件Id
     */
    public static void postEvent(int eventId, Object value) {
        // Overload choice matters here. postEvent(5, 1) boxes 1 to Integer and lands in this
        // method, because int does not narrow to byte in a method call; use postEvent(5, (byte) 1)
        // to reach the mode overload.
        EventMsg message = new EventMsg();
        message.setMsgId(eventId);
        message.setObj(value);
        EventBus.getDefault().post(message);
    }

    /**
     * 发送事件的方法
     *
     * @param eventId 事件Id
     */
    public static void postEvent(int eventId, byte msgByte) {
        EventMsg message = new EventMsg();
        message.setMsgId(eventId);
        message.setMode(msgByte);
        EventBus.getDefault().post(message);
    }

    public static void postEvent(int eventId, byte msgByte, Object obj) {
        EventMsg message = new EventMsg();
        message.setMsgId(eventId);
        message.setObj(obj);
        message.setMode(msgByte);
        EventBus.getDefault().post(message);
    }

    /**
     * 发送粘性事件的方法
     *
     * @param eventId 事件Id
     */
    public static void postStickyEvent(int eventId, Object value) {
        // EventBus keeps one sticky event per event class, so each sticky EventMsg replaces the
        // previous one whatever its msgId.
        EventMsg message = new EventMsg();
        message.setMsgId(eventId);
        message.setObj(value);
        EventBus.getDefault().postSticky(message);
    }

    /**
     * 发送粘性事件的方法
     *
     * @param eventId 事件Id
     */
    public static void postStickyEvent(int eventId, byte msgByte, Object value) {
        EventMsg message = new EventMsg();
        message.setMsgId(eventId);
        message.setMode(msgByte);
        message.setObj(value);
        EventBus.getDefault().postSticky(message);
    }
}
