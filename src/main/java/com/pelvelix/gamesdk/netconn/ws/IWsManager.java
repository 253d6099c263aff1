package com.pelvelix.gamesdk.netconn.ws;

import okhttp3.WebSocket;

import okio.ByteString;

/**
 * 封装WebSocket操作的连接、断开、发送消息
 */

public interface IWsManager {

    /**
     * 开启连接
     */
    void startConnect();

    /**
     * 停止连接
     */
    void stopConnect();

    /**
     * 当前连接的状态
     */
    boolean isWsConnected();

    /**
     * Status is a plain int; this interface fixes no range or meaning for the values.
     */
    void setCurrentStatus( int currentStatus );

    /**
     * Returns whatever value was last stored through setCurrentStatus.
     */
    int getCurrentStatus();

    /**
     * 发送字符串
     */
    boolean sendMessage( String msg );

    /**
     * 发送ByteString
     */
    boolean sendMessage( ByteString byteString );

    /**
     * Return the websocket assigned to this connection.
     */
    WebSocket getWebSocket();

}
