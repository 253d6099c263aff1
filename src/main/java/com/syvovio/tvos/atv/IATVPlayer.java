/*
 * Declares the analog TV player, which extends the common player with channel play and channel
 * stepping, a play frequency and a channel scan. startScan takes the listener that receives scan
 * progress, and pauseScan, resumeScan and stopScan take no arguments.
 */
package com.syvovio.tvos.atv;

import com.syvovio.tvos.common.ITVPlayer;
import com.syvovio.tvos.common.exception.ChannelNotFoundException;
import com.syvovio.tvos.common.exception.TVCommonException;
import com.syvovio.tvos.model.ChOsType.EnumATVPlayMode;
import com.syvovio.tvos.model.ChOsType.EnumATVScanMode;
import com.syvovio.tvos.model.ChOsType.EnumScanErrType;
import com.syvovio.tvos.model.EnumAudioSystem;

/**
 * The ATV player: plays channels and scans for them.
 */
public interface IATVPlayer extends ITVPlayer {
    /** Receives the progress and the end of an ATV scan. */
    interface IATVScanListener {
        void onScanFreq(int iPercent, int iFreq);

        void onScanChannel(int iChannelNum, int iPercent, int iFreq);

        void onScanCompleted();

        void onScanStopped();

        /**
         * A scan failure arrives here as an EnumScanErrType value, not as a thrown exception.
         */
        void onScanError(EnumScanErrType errType);
    }

    boolean play(int iChannelNum) throws ChannelNotFoundException;
    boolean playNextChannel(boolean flag) throws ChannelNotFoundException;
    EnumATVPlayMode getPlaySt();
    void setPlayFreq(int iFreq);
    /**
     * The start frequency and the EnumATVScanMode come in together with the listener that gets the
     * scan callbacks.
     */
    void startScan(EnumATVScanMode enumatvscanmode, int iStartFreq, IATVScanListener iatvscanlistener) throws ChannelNotFoundException;
    void pauseScan();
    void resumeScan();
    void stopScan();
    /**
     * Returns the same EnumAudioSystem type that IPlayerStatusListener.onChannelInfoChange
     * carries.
     */
    EnumAudioSystem getPlayAudioMode() throws TVCommonException;
}
