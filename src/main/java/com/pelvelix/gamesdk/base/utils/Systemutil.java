package com.pelvelix.gamesdk.base.utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * System facts of the device.
 */
public class Systemutil {

    /**
     * The first IPv4 address of an interface that is up and not loopback, or "" if there is none.
     */
    public static String getHostIp() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("getHostIp>> " + e.getMessage());
        }
        return "";
    }
}
