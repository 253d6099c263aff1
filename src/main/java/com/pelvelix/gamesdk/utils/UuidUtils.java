/*
 * Builds device and request identifiers from the device's network MAC addresses and keeps them in
 * SPUtils storage so later calls reuse them. getUuid puts a fixed prefix in front of getDeviceId's
 * value and appends the stored "sdkAppId". getDeviceId computes its value only once: the brand
 * with non-alphanumerics removed, a dash, then the MAC digits from getDeviceMac. The result is
 * saved under "deviceId". getDeviceMac also records the MACs it used through updateSpMac.
 * getRequestId appends the current time in milliseconds to a MAC, or to a UUID that is stored on
 * first use.
 */
package com.pelvelix.gamesdk.utils;

import android.os.Build;
import android.text.TextUtils;

import com.pelvelix.gamesdk.base.utils.LogUtil;
import com.pelvelix.gamesdk.base.utils.MacUtils;
import com.pelvelix.gamesdk.base.utils.SPUtils;

import java.util.UUID;

public class UuidUtils {
    // 生成一个带指定前缀的 UUID
    public static String getUuid(){
        String deviceId = getDeviceId();
        String uuid = "tvsdk-"+deviceId;
        LogUtil.i("getUuid>>>  uuid:" + uuid);
        String appid = SPUtils.getInstance().getString("sdkAppId");
        uuid = uuid+"_"+appid;
        // The device id part is already lowercase, so this mainly lowercases the appended app id.
        return uuid.toLowerCase();
    }

    public static String getDeviceId() {
        String saveDeviceId = SPUtils.getInstance().getString("deviceId");
        LogUtil.i("getDeviceId>> saveDeviceId: "+saveDeviceId);
        // Once "deviceId" is stored, it is returned as is, so a later change of MAC or brand does
        // not change the id.
        if(TextUtils.isEmpty(saveDeviceId)){
            String prefix = Build.BRAND;
            if(TextUtils.isEmpty(prefix)){
                prefix = "unknown";
            }else {
                // For example, a brand of "Brand-X 2" becomes "BrandX2".
                prefix = prefix.replaceAll("[^a-zA-Z0-9]", ""); // 去掉特殊字符
            }
            LogUtil.i("getDeviceId>>>  brand:" + prefix);
            prefix += "-";
            String mac = getDeviceMac(prefix);
            LogUtil.i("设备标识,deviceId: save>>"+mac.toLowerCase());
            saveDeviceId = mac.toLowerCase();
            SPUtils.getInstance().putString("deviceId",mac.toLowerCase());
        }
        return saveDeviceId;
    }

    public static String getDeviceMac(String prefix) {
        String wlan0 = MacUtils.getWlan0Mac();
        String eth0 = MacUtils.getEth0Mac();
        // With eth0 "AA:BB:CC:DD:EE:FF", wlan0 "11:22:33:44:55:66" and prefix "brand-", the result
        // is "brand-aabbccddeeff112233445566". With only one MAC present, its digits are written
        // twice, so the result keeps 24 hex digits either way.
        if(!TextUtils.isEmpty(eth0) && !TextUtils.isEmpty(wlan0)){
            prefix += eth0.replace(":","");
            prefix += wlan0.replace(":","");
            updateSpMac("wlanMac",wlan0);
            updateSpMac("eth0Mac",eth0);
        }else if(!TextUtils.isEmpty(eth0)){
            String eth0Plain = eth0.replace(":","");
            prefix = prefix+eth0Plain+eth0Plain;
            // The one MAC that is available is stored under both keys.
            updateSpMac("wlanMac",eth0);
            updateSpMac("eth0Mac",eth0);
        }else if(!TextUtils.isEmpty(wlan0)){
            String wlan0Plain = wlan0.replace(":","");
            prefix = prefix+wlan0Plain+wlan0Plain;
            updateSpMac("wlanMac",wlan0);
            updateSpMac("eth0Mac",wlan0);
        }

        // If neither MAC is found, only the brand and dash are returned, such as "unknown-", and
        // getDeviceId stores that value.
        LogUtil.i("设备标识,deviceId:" + prefix.toLowerCase());
        return prefix.toLowerCase();
    }

    /**
     * Writes the value only when nothing is stored under the key or the stored value differs,
     * which avoids needless writes.
     */
    public static void updateSpMac(String key,String value){
        String spValue = SPUtils.getInstance().getString(key);
        if(TextUtils.isEmpty(spValue)){
            SPUtils.getInstance().putString(key,value);
        }else if(!value.equals(spValue)){
            SPUtils.getInstance().putString(key,value);
        }
    }

    public static String getRequestId(){
        String macAddress = "";
        // Unlike getDeviceMac, only one MAC is used here, and eth0 is preferred over wlan0.
        String eth0 = MacUtils.getEth0Mac();
        if (!TextUtils.isEmpty(eth0)) {
            macAddress+=eth0.replace(":","");
        } else {
            String wlan0 = MacUtils.getWlan0Mac();
            if(!TextUtils.isEmpty(wlan0)){
                macAddress+=wlan0.replace(":","");
            }
        }
        long timestamp = System.currentTimeMillis(); // 当前时间戳
        if (!TextUtils.isEmpty(macAddress)) {
            macAddress += timestamp;
        } else {
            // With no MAC, a UUID is stored once under "requestIdStart" and reused on later calls.
            // Its high bits are the time of that first call and its low bits are zero.
            String uuidStart = SPUtils.getInstance().getString("requestIdStart");
            if(TextUtils.isEmpty(uuidStart)){
                String uuid = new UUID(System.currentTimeMillis(), 0).toString();
                uuidStart = uuid;
                SPUtils.getInstance().putString("requestIdStart",uuid);
            }
            macAddress = uuidStart;
            // For example, MAC digits "aabbccddeeff" at 1234567890123 ms give
            // "aabbccddeeff1234567890123".
            macAddress+=timestamp;
        }
        return macAddress;
    }

    public static long getSendTime(){
        long millis = System.currentTimeMillis();
        // 将毫秒转换为秒
        return millis / 1000;
    }
}
