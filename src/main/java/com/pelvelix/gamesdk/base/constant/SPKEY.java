/*
 * Lists the key strings for stored preferences. Each key's text equals its constant name, so
 * renaming a constant leaves the stored key unchanged unless its text changes too.
 */
package com.pelvelix.gamesdk.base.constant;

public interface SPKEY {
    String hasGetPermission = "hasGetPermission";
    String requestIdStart = "requestIdStart";
    String monitorTimeOut = "monitorTimeOut";
    String wlanMac = "wlanMac";
    String eth0Mac = "eth0Mac";
    String deviceId = "deviceId";
    String saveMacUUID = "saveMacUUID";
    String partnerDevicesUuid = "partnerDevicesUuid";
    String sdkAppSecret = "sdkAppSecret";
    String sdkAppId = "sdkAppId";
    String showPerfView = "showPerfView";
}
