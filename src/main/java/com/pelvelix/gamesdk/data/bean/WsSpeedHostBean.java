/*
 * Describes one host to probe by address, port and request id, and stores the measured delays in a
 * fixed array of three slots. toString prints all of it for logs.
 */
package com.pelvelix.gamesdk.data.bean;

import java.util.Arrays;

/**
 * A speed-test request ("tvsdk/speed" data): the host to probe, and the delays measured on it.
 */
public class WsSpeedHostBean {
    public String host;
    public int port;
    public String requestId;
    /**
     * A slot that is never filled keeps -1.
     */
    public int[] speedValue = new int[]{-1, -1, -1};

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Returns the array itself, so writes made by the caller change this bean.
     */
    public int[] getSpeedValue() {
        return speedValue;
    }

    /**
     * index must be 0, 1 or 2, and any other value throws ArrayIndexOutOfBoundsException. Writing
     * the same index again overwrites the earlier value.
     */
    public void addSpeedValue(int value, int index) {
        speedValue[index] = value;
    }

    @Override
    public String toString() {
        return "WsSpeedHostBean{host='" + host + "', port=" + port + ", requestId='" + requestId + "', speedValue="
                + Arrays.toString(speedValue) + '}';
    }
}
