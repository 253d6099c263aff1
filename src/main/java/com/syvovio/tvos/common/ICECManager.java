/*
 * Declares the CEC calls: device names by index, key sending, power and ARC/eARC switches and
 * their read-back, and ARC volume steps.
 */
package com.syvovio.tvos.common;

import com.syvovio.tvos.model.ChOsType;

/**
 * The CEC settings of the TV, as {@link CECManager} serves them.
 */
public interface ICECManager {
    boolean isCurSrcNeedSendKey();
    String getCECDeviceName(int cecIndex);
    boolean setDevicePower();
    boolean sendKey(ChOsType.EnumCecUICommand key);
    boolean setCecEnable(boolean $enable);
    boolean setAutoPowerOff(boolean $enable);
    boolean setAutoPowerOn(boolean $enable);
    boolean setArcEnable(boolean $enable);
    /**
     * The four enable settings are set with a boolean but read back as an int.
     */
    int getCecEnable();
    int getAutoPowerOff();
    int getAutoPowerOn();
    int getArcEnable();
    boolean isArcWorking();
    boolean setArcVolume(boolean up);
    boolean getEArcEnable();
    boolean setEArcEnable(boolean up);
    boolean isEArcConnected();
    boolean getAmpMuteFlag();
    boolean setMenuLanguageChange();
}
