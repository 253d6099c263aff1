/*
 * Declares the 3D settings: supported modes, current mode, 3D-to-2D, left-right switch, watch
 * distance, comfort level, picture and OSD depth, and auto detection.
 */
package com.syvovio.tvos.common;

import com.syvovio.tvos.common.exception.IllegalValueException;
import com.syvovio.tvos.common.exception.TVCommonException;
import com.syvovio.tvos.model.ChOsType.ENUM3DComfortable;
import com.syvovio.tvos.model.ChOsType.ENUM3DMode;

import java.util.List;

/**
 * The 3D settings of the TV, as {@link ThreeDimensionManager} serves them.
 */
public interface IThreeDimensionManager {
    List<ENUM3DMode> getSupport3DMode();
    boolean getReal3DFlag();
    /**
     * Reading the mode declares TVCommonException, while selecting one declares only
     * IllegalValueException.
     */
    ENUM3DMode get3DMode() throws TVCommonException;
    boolean select3DMode(ENUM3DMode mode) throws IllegalValueException;
    /**
     * The 3D-to-2D and left-right flags are selected with a boolean but read back as an int.
     */
    int get3Dto2DFlag();
    boolean select3Dto2DFlag(boolean flag);
    int getLRSwitchFlag();
    boolean selectLRSwitchFlag(boolean flag);
    int getWatchDistance();
    boolean setWatchDistance(int distance);
    /**
     * Both the comfort getter and its setter declare IllegalValueException.
     */
    ENUM3DComfortable getComfortable() throws IllegalValueException;
    boolean setComfortable(ENUM3DComfortable comfortable) throws IllegalValueException;
    int get3Ddepth();
    boolean select3Ddepth(int depth);
    int getOSD3Ddepth();
    boolean selectOSD3Ddepth(int depth);
    boolean getAutoDetectFlag();
    boolean selectAutoDetectFlag(boolean select);
}
