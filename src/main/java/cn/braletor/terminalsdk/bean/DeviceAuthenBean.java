/*
 * Snapshot of terminal and app identity, taken once in the constructor from DeviceUtils, CibnBase
 * and SharePrefUtils and stored through the bean's own setters. It holds hardware id, wired and
 * wireless MAC, vendor, model, screen info, OS name and version, and app name, package, version,
 * version code, channel and SDK version. After construction it is a plain serializable bean whose
 * getters return those values unless a setter replaces them. The field set and the fixed
 * serialVersionUID together define its Java serialized form.
 */
package cn.braletor.terminalsdk.bean;

import android.content.Context;

import cn.braletor.terminalsdk.base.CibnBase;
import cn.braletor.terminalsdk.base.utils.DeviceUtils;
import cn.braletor.terminalsdk.base.utils.SharePrefUtils;

import java.io.Serializable;

public class DeviceAuthenBean implements Serializable {
	/**
	 * Keep this id stable while the field layout stays compatible. A changed id makes previously
	 * serialized instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -5172227272571745659L;

    private int termType;                     //终端类型
    private String termHid;                   //终端硬件识别码
    private String termWiredMac;              //终端有线MAC地址
    private String termWirelessMac;           //终端无线MAC地址
    private String termVendo;                 //终端厂商编号
    private String termModel;                 //终端型号
    private String termResolution;            //终端分辨率
    private String termOsNam;                 //终端操作系统
    private String termOsVersion;             //终端操作系统版本
    private String appName;                   //应用名称
    private String appPackageName;            //应用包名
    private String appVersion;                //应用版本
    private String appVersionCode;            //应用版本code
    private String appChannel;                //渠道
    private String sdkVersion;                //SDK版本

    /**
     * Every lookup runs immediately on the calling thread during construction. The Context is
     * required by the device id, wireless MAC, screen info and app metadata calls.
     */
    public DeviceAuthenBean(Context c) {
        final DeviceUtils deviceUtils = DeviceUtils.getInstance();
        // termType comes from the static CibnBase.popTermType() and termOsVersion from the static
        // CibnBase.termOsVersion field, so both reflect whatever CibnBase holds when the bean is
        // built.
        setTermType(CibnBase.popTermType());
        setTermHid(deviceUtils.getDeviceId(c));
        setTermWiredMac(deviceUtils.getLanMac());
        setTermWirelessMac(deviceUtils.getWlanMac(c));
        setTermVendo(deviceUtils.getManufacturer());
        setTermModel(deviceUtils.getDeviceModel());
        setTermResolution(deviceUtils.initScreenInfo(c));
        // The OS name is the constant string android, not a queried value.
        setTermOsNam("android");
        setTermOsVersion(CibnBase.termOsVersion);
        setAppName(deviceUtils.getAppName(c));
        setAppPackageName(deviceUtils.getPackageName(c));
        setAppVersion(deviceUtils.getVersionName(c));
        setAppVersionCode(deviceUtils.getVersionCode(c));
        // The channel is read from shared preferences under the key cibnkey1024, passing an empty
        // string as the fallback argument.
        setAppChannel(SharePrefUtils.getString("cibnkey1024",""));
        // The SDK version is a literal, so the reported version changes only when this string is
        // edited.
        setSdkVersion("1.0.5.1");
    }


    public String getTermWiredMac() {
        return termWiredMac;
    }

    public void setTermWiredMac(String termWiredMac) {
        this.termWiredMac = termWiredMac;
    }

    public String getTermWirelessMac() {
        return termWirelessMac;
    }

    public void setTermWirelessMac(String termWirelessMac) {
        this.termWirelessMac = termWirelessMac;
    }

    public String getTermVendo() {
        return termVendo;
    }

    public void setTermVendo(String termVendo) {
        this.termVendo = termVendo;
    }

    public String getTermModel() {
        return termModel;
    }

    public void setTermModel(String termModel) {
        this.termModel = termModel;
    }

    public String getTermResolution() {
        return termResolution;
    }

    public void setTermResolution(String termResolution) {
        this.termResolution = termResolution;
    }

    public String getTermOsNam() {
        return termOsNam;
    }

    public void setTermOsNam(String termOsNam) {
        this.termOsNam = termOsNam;
    }

    public String getTermOsVersion() {
        return termOsVersion;
    }

    public void setTermOsVersion(String termOsVersion) {
        this.termOsVersion = termOsVersion;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public int getTermType() {
        return termType;
    }

    public void setTermType(int termType) {
        this.termType = termType;
    }

    public String getTermHid() {
        return termHid;
    }

    public void setTermHid(String termHid) {
        this.termHid = termHid;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * Static accessor that returns the serialization constant above; it does not depend on any
     * instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
