/*
 * Declares the digital TV player, which extends the common player. Status comes through an
 * IDtvListener that is registered and unregistered here. Channels are read as DTVChannelInfo and
 * listed by an int type. There are two timer sets: one uses TimerInfo, and one uses InterTimerInfo
 * with string-based sequence variants. Audio description has a switch and a volume. Most changes
 * return an int.
 */
package com.syvovio.tvos.dtv;

import com.syvovio.tvos.common.ITVPlayer;
import com.syvovio.tvos.common.exception.DTVNotSupportException;
import com.syvovio.tvos.dtv.for3rd.InterTimerInfo;
import com.syvovio.tvos.model.DTVChannelInfo;
import com.syvovio.tvos.model.dtv.CICAMMessageBase;
import com.syvovio.tvos.model.dtv.PlayStatusInfo;
import com.syvovio.tvos.model.dtv.ScanStatusInfo;
import com.syvovio.tvos.model.dtv.StartControlInfo;
import com.syvovio.tvos.model.dtv.TimerInfo;

import java.util.List;

/**
 * The DTV player: channels, timers and audio description.
 */
public interface IDTVPlayer extends ITVPlayer {
    /** Receives the progress of a DTV scan. */
    interface IDTVScanListener {
        void onDtvScan(ScanStatusInfo info);
    }

    /** Receives the DTV player status. */
    interface IDtvListener {
        void onPlayerStatus(PlayStatusInfo info);

        void onStartService(StartControlInfo info);

        void onCica(CICAMMessageBase message);
    }

    /**
     * Registration and removal both take the listener object, so the same instance must be passed
     * to unregister it.
     */
    boolean registerDtvStatusListener(IDtvListener iDtvListener);
    boolean unRegisterDtvStatusListener(IDtvListener iDtvListener);
    String getDtvChannelLogo(int iChannelID);
    DTVChannelInfo getDtvChannelInfo();
    void setTVchannelInfo(DTVChannelInfo channel);
    /**
     * This is the only call here that declares DTVNotSupportException.
     */
    List<DTVChannelInfo> getDTVChannelListType(int iType) throws DTVNotSupportException;
    int stopPlayDTV();
    /**
     * This TimerInfo group returns int results, and its list call takes an int maximum count.
     */
    int addTimer(TimerInfo dtvtimer);
    int deleteTimer(TimerInfo dtvtimer);
    List<TimerInfo> getTimerList(int iMaxNumber);
    int deleteAllTimer();
    int delAllBaseChannels();
    int setChannelAudioTrack(int iAudioTrack);
    /**
     * The audio-description switch and its volume are separate pairs: the switch is boolean, and
     * the volume is an int that is set with a boolean result.
     */
    boolean setAdswitch(boolean onoff);
    boolean getAdswitch();
    boolean setAdvolume(int value);
    int getAdvolume();
    int setFav(int iChannelIndex, boolean bFav);
    /**
     * Builds a timer from separate strings and ints instead of an InterTimerInfo object.
     */
    int addDTVTimerOnSequence(String strChannel, String strProgram, int iTimerType, int iRepeat, int i, String strDate, int iStartDate, String strStartTime, String strEndTime);
    List<InterTimerInfo> getDTVTimerList(int iMaxNumber);
    int addDTVTimer(InterTimerInfo info);
    int deleteDTVTimer(InterTimerInfo info);
    /**
     * Deletes a timer described by separate strings and ints, the counterpart of
     * addDTVTimerOnSequence.
     */
    int deleteDTVTimerOnSequence(String strDate, String strTime, int iProgramType, int iRepeat, int i, String strDate1, int i1, String strStartTime, String strEndTime);
    int deleteAllDTVTimer();
}
