package com.pelvelix.gamesdk.netconn.ws;

import okhttp3.Response;

import okio.ByteString;

/**
 * 用于通知外部使用者WebSocket连接的状态
 */

public abstract class WsStatusListener {

    /**
     * Invoked when WebSocket has been accepted by the remote peer and may begin transmitting
     * messages.
     */
    public void onOpen(Response response){}

    /**
     * Invoked when a text (type `0x1`) message has been received.
     */
    public void onMessage(String text){}

    /**
     * Invoked when a binary (type `0x2`) message has been received.
     */
    public void onMessage(ByteString bytes){}

    /**
     * 连接正在关闭时回调
     */
    public void onClosing(int code, String reason){}

    /**
     * Invoked when both peers have indicated that no more messages will be transmitted and the
     * connection has been successfully released. No further calls to this listener will be made.
     */
    public void onClosed(int code, String reason){}

    /**
     * Invoked when a web socket has been closed due to an error reading from or writing to the
     * network. Both outgoing and incoming messages may have been lost. No further calls to this
     * listener will be made.
     */
    public void onFailure(Throwable t, Response response){}

    /**
     * Every callback here has an empty default, so a subclass overrides only the events it needs.
     * Unlike the others, this one mirrors no OkHttp listener event and carries no arguments.
     */
    public void onReconnect(){}

}
