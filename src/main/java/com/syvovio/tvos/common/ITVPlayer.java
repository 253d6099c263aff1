package com.syvovio.tvos.common;

import com.syvovio.tvos.model.ChOsType.EnumAudioDecoderFormat;
import com.syvovio.tvos.model.ChOsType.EnumScalerWindow;
import com.syvovio.tvos.model.EnumAudioSystem;
import com.syvovio.tvos.model.EnumInputSource;
import com.syvovio.tvos.model.VideoWindowInfo;

/**
 * The player common to every source: window, zoom and status listeners.
 */
public interface ITVPlayer {
    /** Told of the signal and of the source plugs. */
    interface IPlayerStatusListener {
        void onSignalLock();

        void onSignalLost();

        void onSignalUnsupported();

        void onSignalBlocked();

        void onChannelInfoChange(EnumAudioSystem audioSystem);

        void onSourcePlugOnOff(boolean bPlugOn, EnumInputSource source);
    }

    /** Told when the channel changes and when a scan ends. */
    interface ITVChannelChangeListener {
        void channelchange(int iChannelNum, int iType);

        void scanComplet();
    }

    /** Told of the HDR status of the video. */
    interface IHDRVideoStatusListener {
        void onVideoStatus(int iStatus);
    }

    /** Told of the format the audio decoder found. */
    interface IAudioDecoderFormatListener {
        void onAudioDecoderFormat(EnumAudioDecoderFormat format);
    }

    /** Told of the Atmos status. */
    interface IAtmosStatusListenerListener {
    }

    void setPlayWindow(VideoWindowInfo videowindowinfo);
    VideoWindowInfo getPlayWindow();
    boolean setOverScanZoomFull(boolean hd576I, boolean hd480I, boolean vga);
    boolean setDACPowerEnable(int value,int arg0);
    boolean setZoomModeFullTemporary(EnumScalerWindow value);
    boolean registerChannelListener(ITVChannelChangeListener listener);
    boolean unregisterChannelListener();
    void restoreComponentPriority();
    void increaseComponentPriority();
    void setMmpStatus(boolean isMmpLive);
    boolean getMmpStatus();
    boolean registerHDRVideoStatusListener(IHDRVideoStatusListener l);
    boolean unRegisterHDRVideoStatusListener(IHDRVideoStatusListener l);
    boolean registerAudioDecoderFormatListener(IAudioDecoderFormatListener l);
    boolean unRegisterAudioDecoderFormatListener(IAudioDecoderFormatListener l);
    String getLivePlayerName();
    boolean registerAtmosStatusListener(IAtmosStatusListenerListener listener);
    boolean unRegisterAtmosStatusListener(IAtmosStatusListenerListener listener);
    void setAc4Language(int first, int second);
}
