/*
 * Finds a MAC address string for the eth0 or wlan0 interface by trying several sources in turn.
 * getEth0Mac and getWlan0Mac choose a read order by API level, between reading the sysfs address
 * file (getEth0MacAddress6to7, getWlan0MacAddress6to7) and scanning NetworkInterface (getEth071,
 * getWlan071, which format the bytes through bytesToString). If both reads come back empty, they
 * fall back to a value cached in SPUtils, then to SaHelper's getOtherBandMac, and finally to
 * generateMacAddress. The file readers rely on loadFileAsString and loadReaderAsString.
 * getMacAddress is a separate scan that takes the first non-virtual interface with any hardware
 * address.
 */
package com.pelvelix.gamesdk.base.utils;

import android.os.Build;
import android.text.TextUtils;

import com.pelvelix.gamesdk.invoke.SaHelper;

import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Random;

public class MacUtils {


    public static String getEth0Mac() {
        String mac = "";
        // Below API 24 the sysfs file is tried first and the NetworkInterface scan second; from
        // API 24 up the order is reversed. Each getter is called once in the emptiness test and
        // again in the assignment.
        if (Build.VERSION.SDK_INT < 24) {
            LogUtil.d("6.0以上7.0以下");
            if (!TextUtils.isEmpty(getEth0MacAddress6to7())) {
                LogUtil.d("6.0以上7.0以下1");
                mac = getEth0MacAddress6to7();
            } else if (!TextUtils.isEmpty(getEth071())) {
                LogUtil.d("6.0以上7.0以下2");
                mac = getEth071();
            }
        } else {
            if (!TextUtils.isEmpty(getEth071())) {
                LogUtil.d("7.0以上1");
                mac = getEth071();
            } else if (!TextUtils.isEmpty(getEth0MacAddress6to7())) {
                LogUtil.d("7.0以上2");
                mac = getEth0MacAddress6to7();
            }
        }
        LogUtil.e("eth0 MAC : " + mac);

        // The cache is consulted only when both live reads gave null or empty. The value stored
        // under "eth0Mac" is used as-is, and this method only reads that key, never writes it.
        if (TextUtils.isEmpty(mac)) {
            //从缓存中获取
            String ethMac = SPUtils.getInstance().getString("eth0Mac");
            if (!TextUtils.isEmpty(ethMac)) {
                LogUtil.e("获取缓存spVale>> eth0 MAC : " + ethMac);
                mac = ethMac;
            }
        }

        // Third source is whatever SaHelper reports; a null return counts as empty for
        // TextUtils.isEmpty, so control falls through to the random generator.
        if (TextUtils.isEmpty(mac)) {
            //通过第三方获取mac
            mac = SaHelper.getInstance().getOtherBandMac();
            LogUtil.w("获取第三方jar包>> eth0 MAC : " + mac);
        }

        // Last resort: a new random address is built on every call that reaches here, so without
        // some other code storing it, repeated calls give different results.
        if (TextUtils.isEmpty(mac)) {
            //生成随机Mac地址
            mac = generateMacAddress();
            LogUtil.w("随机生成一个mac地址>> eth0 MAC : " + mac);
        }
        // Every source is normalised by dropping colons and lower-casing, e.g. "9F:0A:1B:2C:3D:4E"
        // becomes "9f0a1b2c3d4e". A cached or third-party value in another format passes through
        // with only those two changes.
        return mac.replace(":", "").toLowerCase();
    }


    public static String getWlan0Mac() {
        String mac = "";
        if (Build.VERSION.SDK_INT < 24) {
            LogUtil.d("6.0以上7.0以下");
            if (!TextUtils.isEmpty(getWlan0MacAddress6to7())) {
                LogUtil.d("6.0以上7.0以下1");
                mac = getWlan0MacAddress6to7();
            } else if (!TextUtils.isEmpty(getWlan071())) {
                LogUtil.d("6.0以上7.0以下2");
                mac = getWlan071();
            }
        } else {
            if (!TextUtils.isEmpty(getWlan071())) {
                LogUtil.d("7.0以上1");
                mac = getWlan071();
            } else if (!TextUtils.isEmpty(getWlan0MacAddress6to7())) {
                LogUtil.d("7.0以上2");
                mac = getWlan0MacAddress6to7();
            }
        }
        LogUtil.e("Wlan0 MAC : " + mac);

        // This is the same fallback chain as getEth0Mac, but the cache key is "wlanMac". The
        // third-party value comes from the same getOtherBandMac call, so both methods can end up
        // returning the same string.
        if (TextUtils.isEmpty(mac)) {
            //从缓存中获取
            String wlanMac = SPUtils.getInstance().getString("wlanMac");
            if (!TextUtils.isEmpty(wlanMac)) {
                LogUtil.w("获取缓存spVale>> Wlan0 MAC : " + wlanMac);
                mac = wlanMac;
            }
        }

        if (TextUtils.isEmpty(mac)) {
            //通过第三方获取mac
            mac = SaHelper.getInstance().getOtherBandMac();
            LogUtil.w("获取第三方jar包>> Wlan0 MAC : " + mac);
        }

        if (TextUtils.isEmpty(mac)) {
            //生成随机Mac地址
            mac = generateMacAddress();
            LogUtil.w("随机生成一个mac地址>> Wlan0 MAC : " + mac);
        }
        return mac.replace(":", "").toLowerCase();
    }


    /**
     * 6.0-7.0
     */
    public static String getEth0MacAddress6to7() {
        String strMac = "";
        if (TextUtils.isEmpty(strMac)) {
            try {
                String mac = "/sys/class/net/eth0/address";
                // substring(0, 17) keeps exactly the "XX:XX:XX:XX:XX:XX" form and drops any
                // trailing newline. A missing file or content shorter than 17 characters throws,
                // is caught below, and leaves the empty string.
                strMac = loadFileAsString(mac).toUpperCase().substring(0, 17);
                LogUtil.w("getEth0MacAddress6to7,000:" + strMac);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e("getEth0MacAddress6to7,error:" + e.toString());
            }
        }
        LogUtil.w("getEth0MacAddress6to7,111:" + strMac);
        return strMac;
    }


    // 读取 wlan0 地址文件的第一行
    public static String getWlan0MacAddress6to7() {
        String strMac = "";
        Process process = null;
        try {
            // Reads the same kind of sysfs file as the eth0 variant, but through a cat child
            // process. Only the first output line is kept, trimmed, so the newline goes without
            // the fixed-length cut used for eth0.
            String getMacCommand = "cat /sys/class/net/wlan0/address";
            Runtime runtime = Runtime.getRuntime();
            process = runtime.exec(getMacCommand);
            InputStream ins = process.getInputStream();
            InputStreamReader isr = new InputStreamReader(ins);
            LineNumberReader lnr = new LineNumberReader(isr);
            String cimString = "";
            // The loop stops after the first non-null line; if the process printed nothing, strMac
            // stays empty.
            while (cimString != null) {
                cimString = lnr.readLine();
                if (cimString != null) {
                    strMac = cimString.trim();
                    break;
                }
            }
            LogUtil.w("getWlan0MacAddress6to7: 000 " + strMac);
        } catch (Exception ex) {
            LogUtil.e("getWlan0MacAddress6to7:" + ex.getMessage());
        } finally {
            // Closing all three process streams and destroying the process runs on success and
            // failure alike, so the child process and its pipes do not outlive the call.
            if (process != null) {
                try {
                    process.getInputStream().close();
                    process.getOutputStream().close();
                    process.getErrorStream().close();
                } catch (Exception ignored) {
                }
                process.destroy();
            }
        }
        LogUtil.w("getWlan0MacAddress6to7: 111 " + strMac);
        return strMac;
    }

    //读取文件
    public static String loadFileAsString(String fileName) throws Exception {
        // Any exception from opening or reading propagates to the caller; getEth0MacAddress6to7
        // catches it.
        FileReader reader = new FileReader(fileName);
        String text = loadReaderAsString(reader);
        reader.close();
        return text;
    }

    // 文本读取
    public static String loadReaderAsString(Reader reader) throws Exception {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4096];
        // read returns -1 at end of stream, which ends the loop; a short read just appends the
        // readLength characters actually filled.
        int readLength = reader.read(buffer);
        while (readLength >= 0) {
            builder.append(buffer, 0, readLength);
            readLength = reader.read(buffer);
        }
        return builder.toString();
    }


    /**
     * android 7.0以上 eth0
     */
    public static String getEth071() {
        // Returns null when interface enumeration fails or when no interface named exactly eth0
        // has a non-empty hardware address. Otherwise it returns the upper-case, colon-separated
        // form from bytesToString.
        String macSerial = null;
        Enumeration<NetworkInterface> interfaces = null;
        try {
            interfaces = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        if (interfaces == null)
            return null;
        while (interfaces.hasMoreElements()) {
            NetworkInterface iF = interfaces.nextElement();
            if (!"eth0".equals(iF.getName()))
                continue;
            // A null or empty hardware address makes bytesToString return null, so the scan
            // continues instead of breaking. A SocketException on one interface is logged and the
            // scan also continues.
            byte[] addr = new byte[0];
            try {
                addr = iF.getHardwareAddress();
                macSerial = bytesToString(addr);
                LogUtil.w("getEth071,000:" + macSerial);
                if (macSerial != null)
                    break;
            } catch (SocketException e) {
                e.printStackTrace();
                LogUtil.e("getEth071,error:" + e.getMessage());
            }

        }
        LogUtil.w("getEth071,111:" + macSerial);
        return macSerial;
    }

    /**
     * android 7.0以上 wlan0
     */
    public static String getWlan071() {
        // Mirrors getEth071 for the interface named wlan0, with the same null result when nothing
        // usable is found.
        String macSerial = null;
        Enumeration<NetworkInterface> interfaces = null;
        try {
            interfaces = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        if (interfaces == null)
            return null;
        while (interfaces.hasMoreElements()) {
            NetworkInterface iF = interfaces.nextElement();
            if (!"wlan0".equals(iF.getName()))
                continue;

            byte[] addr = new byte[0];
            try {
                addr = iF.getHardwareAddress();
                macSerial = bytesToString(addr);
                LogUtil.w("getWlan071: 000:" + macSerial);
                if (macSerial != null)
                    break;
            } catch (SocketException e) {
                e.printStackTrace();
                LogUtil.e("getWlan071,error:" + e.getMessage());
            }


        }
        LogUtil.w("getWlan071: 111" + macSerial);
        return macSerial;
    }

    /**
     * Prints each byte as two upper-case hex digits followed by a colon, then removes the last
     * colon; e.g. {0x02, (byte) 0xAB} gives "02:AB". The %02X conversion treats a negative Byte as
     * unsigned, so (byte) 0xAB prints "AB". Null or empty input returns null.
     */
    public static String bytesToString(byte[] bytes) {
        if (bytes == null || bytes.length == 0)
            return null;
        StringBuilder buf = new StringBuilder();
        for (byte b : bytes)
            buf.append(String.format("%02X:", b));
        if (buf.length() > 0)
            buf.deleteCharAt(buf.length() - 1);
        return buf.toString();
    }


    /**
     * 随机生成一个mac地址
     */
    public static String generateMacAddress() {
        // Builds six octets joined by colons: the fixed first octet 9F, then five random values
        // from 0 to 255 as two upper-case hex digits each, e.g. "9F:00:7C:A1:03:FF". The append
        // after the loop supplies the fifth random octet.
        Random rand = new Random();

        StringBuilder sb = new StringBuilder();
        sb.append("9F");

        for (int i = 0; i < 4; i++) {
            sb.append(String.format(":%02X", rand.nextInt(256)));
        }
        sb.append(String.format(":%02X", rand.nextInt(256)));

        LogUtil.w("generateMacAddress>> " + sb.toString());
        return sb.toString();
    }


    // 返回第一个非虚拟且有硬件地址的网卡的 MAC
    public static String getMacAddress() {
        // Takes the first interface, in enumeration order, that is not virtual and reports a
        // hardware address, and formats it as lower-case hex with colons; e.g. bytes 0x0A, 0xFF
        // give "0a:ff". Returns the empty string when no interface qualifies or when any step
        // throws.
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (nif.isVirtual()) {
                    continue;
                }
                if (nif.getHardwareAddress() == null) {
                    continue;
                }
                byte[] macBytes = nif.getHardwareAddress();
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    String hex = Integer.toHexString(b & 0xFF);
                    // toHexString drops leading zeros, so one-digit values are padded to keep two
                    // digits per octet.
                    if (hex.length() == 1) {
                        hex = '0' + hex;
                    }
                    res1.append(hex).append(":");
                }
                String res = res1.toString();
                return res.substring(0, res.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


}
