/*
 * Implements the ATV player, DTV player and source-manager interfaces on one shared object that
 * getInstance creates. Nearly every method forwards a group, API id, direction type and argument
 * to TV_JNI, or makes a remote call on TV_SERVICE, then turns the returned code into a boolean, an
 * enum, a model object or an exception. Static listener fields, one per callback kind, are set by
 * the register methods, which then enable the matching callback item through the MISC
 * CALLBACK_STATE call. The static on* and notify* methods pass events to whichever listener is
 * currently set. getInstance must run first, because it is the only place TV_SERVICE and TV_JNI
 * are assigned.
 */
package com.syvovio.tvos.impl;

import android.content.Intent;
import android.os.Binder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.SystemProperties;
import android.util.Log;

import com.syvovio.tvos.DTVM.EnumAudioEncodeType;
import com.syvovio.tvos.DTVM.EnumAudioMode;
import com.syvovio.tvos.DTVM.EnumServiceType;
import com.syvovio.tvos.DTVM.EnumVideoEncodeType;
import com.syvovio.tvos.atv.IATVPlayer;
import com.syvovio.tvos.atv.IATVPlayer.IATVScanListener;
import com.syvovio.tvos.common.IResourceManager.IResourceListener;
import com.syvovio.tvos.common.ISourceManager;
import com.syvovio.tvos.common.ISourceManager.ISourceListener;
import com.syvovio.tvos.common.ITVPlayer.IAtmosStatusListenerListener;
import com.syvovio.tvos.common.ITVPlayer.IAudioDecoderFormatListener;
import com.syvovio.tvos.common.ITVPlayer.IHDRVideoStatusListener;
import com.syvovio.tvos.common.ITVPlayer.IPlayerStatusListener;
import com.syvovio.tvos.common.ITVPlayer.ITVChannelChangeListener;
import com.syvovio.tvos.common.exception.ChannelNotFoundException;
import com.syvovio.tvos.common.exception.DTVNotSupportException;
import com.syvovio.tvos.common.exception.SourceNotFoundException;
import com.syvovio.tvos.common.exception.SourcePipNotSupException;
import com.syvovio.tvos.common.exception.TVCommonException;
import com.syvovio.tvos.dtv.IDTVPlayer;
import com.syvovio.tvos.dtv.IDTVPlayer.IDTVScanListener;
import com.syvovio.tvos.dtv.IDTVPlayer.IDtvListener;
import com.syvovio.tvos.dtv.for3rd.InterTimerInfo;
import com.syvovio.tvos.jni.ChJniType.ENUMCallBackItem;
import com.syvovio.tvos.jni.ChJniType.ENUMTVApiGrp;
import com.syvovio.tvos.jni.ChJniType.ENUMTVApiType;
import com.syvovio.tvos.jni.ChJniType.ENUMTVAtvApi;
import com.syvovio.tvos.jni.ChJniType.ENUMTVDtvApi;
import com.syvovio.tvos.jni.ChJniType.ENUMTVMiscApi;
import com.syvovio.tvos.jni.ChJniType.ENUMTVPlayerApi;
import com.syvovio.tvos.jni.TVJniManager;
import com.syvovio.tvos.model.ChOsType.EnumATVPlayMode;
import com.syvovio.tvos.model.ChOsType.EnumATVScanMode;
import com.syvovio.tvos.model.ChOsType.EnumAudioDecoderFormat;
import com.syvovio.tvos.model.ChOsType.EnumColorSystem;
import com.syvovio.tvos.model.ChOsType.EnumPipInputSource;
import com.syvovio.tvos.model.ChOsType.EnumScalerWindow;
import com.syvovio.tvos.model.ChOsType.EnumScanErrType;
import com.syvovio.tvos.model.DTVChannelInfo;
import com.syvovio.tvos.model.ENUMPlayerScenes;
import com.syvovio.tvos.model.EnumAudioSystem;
import com.syvovio.tvos.model.EnumInputSource;
import com.syvovio.tvos.model.EnumPipMode;
import com.syvovio.tvos.model.EnumPipReturn;
import com.syvovio.tvos.model.EnumResource;
import com.syvovio.tvos.model.InputSourceModel;
import com.syvovio.tvos.model.VideoInfo;
import com.syvovio.tvos.model.VideoWindowInfo;
import com.syvovio.tvos.model.dtv.CICAMMessageBase;
import com.syvovio.tvos.model.dtv.CarrierInfo;
import com.syvovio.tvos.model.dtv.DMBTHCarrier;
import com.syvovio.tvos.model.dtv.DTVChannelBaseInfo;
import com.syvovio.tvos.model.dtv.DTVChannelDetailInfo;
import com.syvovio.tvos.model.dtv.DTVDTTime;
import com.syvovio.tvos.model.dtv.DTVSource;
import com.syvovio.tvos.model.dtv.DTVTunerStatus;
import com.syvovio.tvos.model.dtv.DVBCCarrier;
import com.syvovio.tvos.model.dtv.DtvPlayStatus;
import com.syvovio.tvos.model.dtv.EPGEvent;
import com.syvovio.tvos.model.dtv.OPFeatureInfo;
import com.syvovio.tvos.model.dtv.Operator;
import com.syvovio.tvos.model.dtv.PlayStatusInfo;
import com.syvovio.tvos.model.dtv.ScanStatusInfo;
import com.syvovio.tvos.model.dtv.StartControlInfo;
import com.syvovio.tvos.model.dtv.SubtTrack;
import com.syvovio.tvos.model.dtv.TimerInfo;
import com.syvovio.tvos.model.dtv.VersionInfo;
import com.syvovio.tvos.service.ITVService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One object serves all three interfaces, so the ATV, DTV and source proxies see the same cached
 * focus window, sub window, freeze flag and plug-detect flag.
 */
public final class PlayerImpl implements IATVPlayer, IDTVPlayer,
        ISourceManager {
    public static String TAG = "[TVOS]PlayerImpl";

    /**
     * ATV mode returned by getPlaySt. The constructor and onScanStopped set it to normal, and
     * startScan sets it to auto-scan. Because it is static, every caller sees a single value.
     */
    public static EnumATVPlayMode ATV_PLAYMODE;
    public static EnumPipMode TV_PIPPOPMODE;
    /**
     * Assigned only inside getInstance, before the shared object is built. Any method here that
     * runs before that would dereference null.
     */
    public static ITVService TV_SERVICE;
    /**
     * Each listener field holds at most one listener. Registering replaces the previous one, and
     * the static callback methods read the field to deliver events.
     */
    public static IATVScanListener ATVSCAN_LISTENER;
    public static TVJniManager TV_JNI;
    public static ISourceListener SRC_LISTENER;
    public static IResourceListener RES_LISTENER;
    public static ITVChannelChangeListener CHANNEL_LISTENER;
    public static IDtvListener DTV_LISTENER;
    /**
     * Holds the frequency from the last scan callback that reported channel -1. startScan resets
     * it to 0, and every onScanChannel delivery passes it on as the third argument.
     */
    public static int SCAN_CHANNEL;
    public static IPlayerStatusListener TVPLAY_LISTENER;
    public static IHDRVideoStatusListener HDR_ST_LISTENER;
    public static IAudioDecoderFormatListener AUDIO_DEC_LISTENER;
    public static IDTVScanListener DTV_SCAN_LISTENER;
    /**
     * volatile so that the unlocked null test in getInstance only sees an instance that another
     * thread has fully constructed.
     */
    public static volatile PlayerImpl PLAYER_IMPL;

    /**
     * Mirrors the last freezeVideo or unFreezeVideo call made through this object; isFreezeVideo
     * returns this value without asking the hardware.
     */
    public boolean mbFreezeVideo = false;
    /**
     * Cached plug-detect setting. It is updated only after the JNI call in enableSourcePlugDetect
     * or disableSourcePlugDetect and is never read back from the lower layer.
     */
    public boolean mbSourcePlugDetect = true;
    /**
     * Focus window defaults to the main window and changes only when the service accepts a switch.
     */
    public EnumScalerWindow mScalerFocusWindow;
    /**
     * Sub window starts as a zero-sized rectangle until setPipSubWindow succeeds.
     */
    public VideoWindowInfo mSubVideoWindowInfo;
    /**
     * Selector values passed as the argument of the SOURCE query with the INOUT type, choosing
     * which recorded source the lower layer reports.
     */
    public static final int SOURCE_CUR_MAIN = 0;
    public static final int SOURCE_CUR_PIP = 1;
    public static final int SOURCE_CUR_TV = 2;
    public static final int SOURCE_LAST_MAIN = 3;
    public static final int SOURCE_CUR_SOURCEANDSCENCE = 4;
    public static final int E_SEARCH_UP = 0;
    public static final int E_SEARCH_DOWN = 1;

    /**
     * Construction also resets the static play and PIP modes. Building a second object would
     * therefore change state that holders of the first one see.
     */
    public PlayerImpl() {
        ATV_PLAYMODE = EnumATVPlayMode.ATV_PLAY_NORMAL;
        TV_PIPPOPMODE = EnumPipMode.E_NORMAL_MODE;
        mScalerFocusWindow = EnumScalerWindow.E_MAIN_WINDOW;
        mSubVideoWindowInfo = new VideoWindowInfo(0, 0, 0, 0);
    }

    // Only the known proxy classes get the shared instance; others receive whatever exists already.
    public static PlayerImpl getInstance(Object obj, ITVService tvservice) {
        // Matching uses the exact runtime class name, so a subclass of a listed proxy does not
        // trigger creation. A null obj throws NullPointerException at this line.
        String s = obj.getClass().getName();
        if ((s.equals("com.syvovio.tvos.atv.ATVPlayerImplProxy")
                || s.equals("com.syvovio.tvos.dtv.DTVPlayerImplProxy")
                || s.equals("com.syvovio.tvos.common.TVPlayerImplProxy")
                || s.equals("com.syvovio.tvos.common.SourceManagerImplProxy")
                || s.equals("com.syvovio.tvos.common.ResourceManagerImplProxy"))
                && PLAYER_IMPL == null) {
            // Double-checked locking: the second null test inside the class lock stops two proxies
            // that both passed the first test from each building an instance.
            synchronized (PlayerImpl.class) {
                if (PLAYER_IMPL == null) {
                    TV_SERVICE = tvservice;
                    TV_JNI = TVJniManager.getInstance();
                    PLAYER_IMPL = new PlayerImpl();
                }
            }
        }
        // Can be null when the caller is not a listed proxy and no instance exists yet.
        return PLAYER_IMPL;
    }

    /** {@inheritDoc} */
    @Override
    public boolean play(int iChannelNum) throws ChannelNotFoundException {
        Log.d(TAG, "play " + iChannelNum);
        // Reads the current channel number first so that the previous channel's colour system can
        // be logged beside the new one.
        int tag = TV_JNI.chtvCommonApi(ENUMTVApiGrp.ATV,
                ENUMTVAtvApi.CUR_CHANNELNUM.ordinal(),
                ENUMTVApiType.OUT, 0);
        int colorid = TV_JNI.chtvCommonApi(ENUMTVApiGrp.ATV,
                ENUMTVAtvApi.CHANNEL_COLORSYS.ordinal(),
                ENUMTVApiType.INOUT, iChannelNum);
        // Only the part after the last underscore is kept for the performance log. A name with no
        // underscore stays whole, because lastIndexOf returns -1 and substring(0) is the full
        // string.
        String curColorSys=EnumColorSystem.values()[colorid].toString();
        curColorSys=curColorSys.substring(curColorSys.lastIndexOf("_") + 1);
        String preColorSys = curColorSys;
        // The previous channel is looked up only when it differs from the target and is not -1.
        // Otherwise both log fields show the target channel's system.
        if (tag != iChannelNum && tag != -1) {
            colorid = TV_JNI.chtvCommonApi(ENUMTVApiGrp.ATV,
                    ENUMTVAtvApi.CHANNEL_COLORSYS.ordinal(),
                    ENUMTVApiType.INOUT, tag);
            preColorSys = EnumColorSystem.values()[colorid].toString();
            preColorSys = preColorSys.substring(preColorSys.lastIndexOf("_") + 1);
        }

        Log.d("PerfIdx-ATV", "switchCH("+preColorSys+")TO("+curColorSys+")-" + SystemClock.uptimeMillis());
        // Only a result of 1 counts as a successful tune; any other value becomes
        // ChannelNotFoundException.
        int i = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.ATV_PLAY_CHANNEL.ordinal(),
                ENUMTVApiType.IN, iChannelNum);
        if (i != 1)
            throw new ChannelNotFoundException();
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean playNextChannel(boolean flag) throws ChannelNotFoundException {

        try {
            // Channel stepping is left to the service. A RemoteException is only logged, and the
            // method still returns true.
            TV_SERVICE.playNextChannel(flag);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public EnumATVPlayMode getPlaySt() {

        return ATV_PLAYMODE;
    }

    /** {@inheritDoc} */
    @Override
    public void setPlayFreq(int iFreq) {

        try {
            // Argument layout: index 0 is the current channel number from the service, index 1 the
            // frequency, and index 2 is fixed at 1. If getCurChannelNum throws, the JNI call is
            // skipped because it sits in the same try block.
            int iParam[] = new int[3];   // iParam[3] = {iChnum,iFreq,stamptype};
            iParam[1] = iFreq;
            iParam[0] = TV_SERVICE.getCurChannelNum();
            iParam[2] = 1;
            TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.PLAYER,
                    ENUMTVPlayerApi.CHANNEL_FREQ.ordinal(),
                    ENUMTVApiType.IN, iParam);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static void onScanFreq(int iPercent, int iFreq) {
        // The static listener is copied into a local before the null test. An unregister that
        // lands between the test and the call therefore cannot cause a NullPointerException. The
        // ATV, source, resource, player, channel, HDR and audio callbacks below use the same
        // pattern.
        IATVScanListener listener = ATVSCAN_LISTENER;
        if (listener != null)
            listener.onScanFreq(iPercent, iFreq);
    }

    public static void onScanChannel(int iChannelNum, int iPercent, int iFreq) {

        IATVScanListener listener = ATVSCAN_LISTENER;
        if (listener != null) {
            // Example: after startScan, SCAN_CHANNEL is 0. A call (-1, 10, 48250) stores 48250 and
            // delivers (-1, 10, 48250). A following call (5, 12, 55250) delivers (5, 12, 48250),
            // because iFreq is forwarded only through the stored value.
            if (iChannelNum == -1)
                SCAN_CHANNEL = iFreq;
            listener.onScanChannel(iChannelNum, iPercent, SCAN_CHANNEL);
        }
    }

    public static void onScanCompleted() {

        IATVScanListener listener = ATVSCAN_LISTENER;
        if (listener != null)
            listener.onScanCompleted();
    }

    public static void onScanStopped() {
        IATVScanListener listener = ATVSCAN_LISTENER;
        if (listener != null) {
            // With no listener set, nothing changes, including the play mode. Otherwise the mode
            // returns to normal before the listener is told, and the listener is dropped
            // afterwards, so one stop ends that scan registration.
            ATV_PLAYMODE = EnumATVPlayMode.ATV_PLAY_NORMAL;
            listener.onScanStopped();
            setATVScanListener(null);
        }
    }

    public static void onScanError(EnumScanErrType scanerr) {
        IATVScanListener listener = ATVSCAN_LISTENER;
        if (listener != null)
            listener.onScanError(scanerr);
    }

    public static void setATVScanListener(IATVScanListener iatvscanlistener) {
        ATVSCAN_LISTENER = iatvscanlistener;
    }

    public static void setATVPlayMode(EnumATVPlayMode enumatvplaymode) {
        ATV_PLAYMODE = enumatvplaymode;
    }

    public static void setScanChannel(int iChannelNum) {
        SCAN_CHANNEL = iChannelNum;
    }

    public static void setPipMode(EnumPipMode enumpippopmode) {
        TV_PIPPOPMODE = enumpippopmode;
    }

    /** {@inheritDoc} */
    @Override
    public void startScan(EnumATVScanMode enumatvscanmode, int iStartFreq, IATVScanListener iatvscanlistener) throws ChannelNotFoundException {
        // The listener is stored before the scan callback is enabled and the scan started, so
        // callbacks that arrive right after the scan begins find it.
        setATVScanListener(iatvscanlistener);

        TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
                ENUMTVMiscApi.CALLBACK_STATE.ordinal(),
                ENUMTVApiType.IN,
                ENUMCallBackItem.CH_CALLBACK_SCAN.ordinal());
        // getPlaySt reports auto-scan from here until onScanStopped resets the mode.
        setATVPlayMode(EnumATVPlayMode.ATV_PLAY_AUTOSCAN);

        Log.d("PerfIdx-ATV", "ATVsearchStart-"+SystemClock.uptimeMillis());

        // Resets the stored frequency so that values from an earlier scan do not leak into this
        // scan's onScanChannel deliveries.
        setScanChannel(0);
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.AUTO_SCAN.ordinal(),
                ENUMTVApiType.NON,
                0);

    }

    /** {@inheritDoc} */
    @Override
    public void pauseScan() {

        // Pause uses the IN type with argument 0, while resume and stop use NON. All three share
        // the PLAYER group and differ only by API id.
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.PAUSE_SCAN.ordinal(),
                ENUMTVApiType.IN,
                0);
    }

    /** {@inheritDoc} */
    @Override
    public void resumeScan() {


        TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.RESUME_SCAN.ordinal(),
                ENUMTVApiType.NON,
                0);
    }

    /** {@inheritDoc} */
    @Override
    public void stopScan() {

        TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.STOP_SCAN.ordinal(),
                ENUMTVApiType.NON,
                0);
    }

    /** {@inheritDoc} */
    @Override
    public EnumAudioSystem getPlayAudioMode() throws TVCommonException {


        // Starts at 0, so a RemoteException from the service yields values()[0] rather than an
        // error.
        int iAudioSystem = 0;
        try {
            iAudioSystem = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                    ENUMTVPlayerApi.AUDIO_MODE.ordinal(),
                    ENUMTVApiType.INOUT,
                    TV_SERVICE.getCurChannelNum());
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // Codes above the AUDIO_IGR_BILINGAL ordinal are rejected before indexing values(); for
        // example, a code one past that ordinal throws TVCommonException.
        if (iAudioSystem > EnumAudioSystem.AUDIO_IGR_BILINGAL.ordinal())
            throw new TVCommonException("AudioMode illegal");

        return EnumAudioSystem.values()[iAudioSystem];
    }

    /** {@inheritDoc} */
    @Override
    public List<EnumInputSource> getInputSourceList() throws SourceNotFoundException {

        // The list is wrapped in an InputSourceModel and handed to the service, and that same list
        // object is returned. A false reply throws SourceNotFoundException, while a
        // RemoteException is only logged and the list is returned as it stands.
        List<EnumInputSource> arrlist = new ArrayList<EnumInputSource>();
        InputSourceModel inputsrcmodel = new InputSourceModel(arrlist);
        try {
            if (!TV_SERVICE.getInputSourceList(inputsrcmodel))
                throw new SourceNotFoundException();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return arrlist;
    }

    /** {@inheritDoc} */
    @Override
    public boolean selectInputSource(EnumInputSource enuminputsource) throws SourceNotFoundException {

        Log.d(TAG, "selectInputSource " + enuminputsource.toString());
        int iRet = 0;
        boolean hasSource = false;
        // Sources ordered before MEDIAPLAYER are switched through the JNI SOURCE call. The media
        // and network players go through the service instead.
        if (enuminputsource.ordinal() < EnumInputSource.E_INPUT_SOURCE_MEDIAPLAYER.ordinal()) {
            iRet = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                    ENUMTVPlayerApi.SOURCE.ordinal(),
                    ENUMTVApiType.IN,
                    enuminputsource.ordinal());

            // On this path the JNI layer signals success with 0.
            if (iRet == 0) {
                hasSource = true;
            }

            if (hasSource == true) {
                try {
                    Log.d(TAG, "selectInputSource sendBroadcast sourcechange for " + enuminputsource);
                    // Other components learn of the switch through a broadcast that carries the
                    // source ordinal under the sourceindex extra. It is sent only after a
                    // successful switch.
                    Intent i = new Intent("CHIQ_SOURCE_SWITCH");
                    i.putExtra("sourceindex", enuminputsource.ordinal());
                    TV_SERVICE.sendBroadcast(i);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        } else if (enuminputsource.ordinal() == EnumInputSource.E_INPUT_SOURCE_MEDIAPLAYER.ordinal() ||
                enuminputsource.ordinal() == EnumInputSource.E_INPUT_SOURCE_NETPLAYER.ordinal()) {

            try {
                // On this path the service's reply decides success.
                hasSource = TV_SERVICE.selectInputSource(enuminputsource.ordinal());
            } catch (RemoteException e) {
                e.printStackTrace();
                // A RemoteException on the service path is treated as success, so the method goes
                // on to the audio path update.
                hasSource = true;
            }


        }
        // Sources with ordinals above MEDIAPLAYER other than NETPLAYER never set hasSource and
        // fail here.
        if (!hasSource)
            throw new SourceNotFoundException();

        try {
            // The audio path update runs only after a successful selection on either branch. A
            // RemoteException there is logged and does not change the true result.
            TV_SERVICE.updateAudiopath(enuminputsource.ordinal());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }

    /** {@inheritDoc} */
    @Override
    @Deprecated
    public boolean selectInputSource(EnumInputSource enuminputsource, int iChannelNum, boolean bBGPlay) throws SourceNotFoundException {


        Log.d(TAG, "selectInputSource " + enuminputsource.toString() + "iChannelNum" + iChannelNum + "bBGPlay" + bBGPlay);
        // Unlike the one-argument form, only a result of 1 counts as failure. The channel and
        // background arguments are only logged, and no broadcast or audio path update follows.
        int iRet = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.SOURCE.ordinal(),
                ENUMTVApiType.IN,
                enuminputsource.ordinal());

        if (iRet == 1)
            throw new SourceNotFoundException();
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public EnumInputSource getCurInputSource(EnumPipInputSource enuminputsource) throws SourceNotFoundException {


        // Any window other than the main one asks for the PIP source.
        int iSourceSelect = EnumPipInputSource.E_MAIN_INPUT_SOURCE != enuminputsource ? SOURCE_CUR_PIP : SOURCE_CUR_MAIN;
        int iSrc = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.SOURCE.ordinal(),
                ENUMTVApiType.INOUT, iSourceSelect);

        Log.d(TAG, "getCurInputSource " + iSrc);
        // Any code at or past the E_INPUT_SOURCE_NONE ordinal means no source, so NONE itself is
        // never returned.
        if (iSrc >= EnumInputSource.E_INPUT_SOURCE_NONE.ordinal()) {
            throw new SourceNotFoundException();
        }
        return EnumInputSource.values()[iSrc];
    }

    /** {@inheritDoc} */
    @Override
    @Deprecated
    public EnumInputSource getCurInputSource(EnumPipInputSource enuminputsource, boolean bBGPlayChannel) throws SourceNotFoundException {

        // Same query as the single-argument form. bBGPlayChannel is not used, and nothing is
        // logged.
        int iSourceSelect = EnumPipInputSource.E_MAIN_INPUT_SOURCE != enuminputsource ? SOURCE_CUR_PIP : SOURCE_CUR_MAIN;
        int iSrc = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.SOURCE.ordinal(),
                ENUMTVApiType.INOUT, iSourceSelect);

        if (iSrc >= EnumInputSource.E_INPUT_SOURCE_NONE.ordinal()) {
            throw new SourceNotFoundException();
        }
        return EnumInputSource.values()[iSrc];
    }

    @Override
    public EnumInputSource getCurInputSourceAndScence()
            throws SourceNotFoundException {
        // Same SOURCE query with the source-and-scene selector, using the same NONE cut-off.
        int iSrc = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.SOURCE.ordinal(),
                ENUMTVApiType.INOUT, SOURCE_CUR_SOURCEANDSCENCE);
        if (iSrc >= EnumInputSource.E_INPUT_SOURCE_NONE.ordinal()) {
            throw new SourceNotFoundException();
        }
        return EnumInputSource.values()[iSrc];
    }

    @Override
    public EnumInputSource getLastMainInputSource()
            throws SourceNotFoundException {
        // Asks for the last main source rather than the current one.
        int iSrc = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.SOURCE.ordinal(),
                ENUMTVApiType.INOUT, SOURCE_LAST_MAIN);
        if (iSrc >= EnumInputSource.E_INPUT_SOURCE_NONE.ordinal()) {
            throw new SourceNotFoundException();
        }
        return EnumInputSource.values()[iSrc];
    }

    @Override
    public boolean returnLastInputSource(EnumPipInputSource enuminputsource) throws SourceNotFoundException {

        try {
            // The service receives true for any non-main source. A false reply throws, while a
            // RemoteException is logged and true is still returned.
            if (!TV_SERVICE.returnLastInputSource(EnumPipInputSource.E_MAIN_INPUT_SOURCE != enuminputsource ? true
                    : false))
                throw new SourceNotFoundException();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }

    /** {@inheritDoc} */
    public EnumPipMode getCurPipMode() {

        return TV_PIPPOPMODE;
    }

    /** {@inheritDoc} */
    public void disablePipPopMode() {

        // Only the cached mode changes; no call reaches the service or the JNI layer.
        setPipMode(EnumPipMode.E_NORMAL_MODE);
    }

    /** {@inheritDoc} */
    public List<EnumInputSource> getPipSupportedSourceList(EnumInputSource enuminputsource) throws SourcePipNotSupException {

        // Same contract as getInputSourceList, with the service filling a list of sources allowed
        // beside enuminputsource in PIP mode.
        List<EnumInputSource> arrlist = new ArrayList<EnumInputSource>();
        InputSourceModel insrcmodel = new InputSourceModel(arrlist);
        try {
            if (!TV_SERVICE.getPipPopSupportedSourceList(
                    EnumPipMode.E_PIP_MODE, enuminputsource, insrcmodel))
                throw new SourcePipNotSupException();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return arrlist;
    }

    /** {@inheritDoc} */
    public EnumPipReturn enablePip(EnumInputSource enuminputsource,
            EnumInputSource enuminputsource1, VideoWindowInfo videowindowinfo) {

        EnumPipReturn enumpipret = EnumPipReturn.E_PIP_NOT_SUPPORT;
        if (enumpipret == EnumPipReturn.E_PIP_SUCCESS) {
            setPipMode(EnumPipMode.E_PIP_MODE);
            mSubVideoWindowInfo = videowindowinfo;
        }
        return enumpipret;
    }

    /** {@inheritDoc} */
    public List<EnumInputSource> getPopSupportedSourceList(
            EnumInputSource enuminputsource) throws SourcePipNotSupException {

        List<EnumInputSource> arrlist = new ArrayList<EnumInputSource>();
        InputSourceModel insrcmodel = new InputSourceModel(arrlist);
        try {
            if (!TV_SERVICE.getPipPopSupportedSourceList(
                    EnumPipMode.E_POP_MODE, enuminputsource, insrcmodel))
                throw new SourcePipNotSupException();
        } catch (RemoteException e) {
            e.printStackTrace();
            // Unlike the PIP variant, a RemoteException here returns null instead of the list.
            return null;
        }
        return arrlist;
    }

    /** {@inheritDoc} */
    public EnumPipReturn enablePop(EnumInputSource enuminputsource,
            EnumInputSource enuminputsource1) {

        EnumPipReturn enumpipret = EnumPipReturn.E_PIP_NOT_SUPPORT;
        if (enumpipret == EnumPipReturn.E_PIP_SUCCESS) {
            setPipMode(EnumPipMode.E_POP_MODE);
        }
        return enumpipret;
    }

    /** {@inheritDoc} */
    public boolean setPipSubWindow(VideoWindowInfo videowindowinfo) throws TVCommonException {

        try {
            // The cached sub window changes only after the service accepts it, so getPipSubWindow
            // keeps reporting the old window after a failure. A refusal throws, and a
            // RemoteException returns false.
            if (!TV_SERVICE.setPipSubWindow(videowindowinfo))
                throw new TVCommonException("Pip window set fail");
            mSubVideoWindowInfo = videowindowinfo;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /** {@inheritDoc} */
    public VideoWindowInfo getPipSubWindow() {

        return mSubVideoWindowInfo;
    }

    /** {@inheritDoc} */
    public boolean setPipDisplayFocusWindow(
            EnumScalerWindow enumscalerwindow) {

        boolean ret = false;
        try {
            // The service receives true for any window other than the main one. The cached focus
            // window is updated only when it reports success, and every other path returns false.
            ret = TV_SERVICE.switchFocusWindow(enumscalerwindow != EnumScalerWindow.E_MAIN_WINDOW ? true
                    : false);
            if (ret) {
                mScalerFocusWindow = enumscalerwindow;
                return ret;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /** {@inheritDoc} */
    public EnumScalerWindow getPipDisplayFocusWindow() {

        return mScalerFocusWindow;
    }

    /** {@inheritDoc} */
    public int getSourceWatchedTimes(EnumInputSource enuminputsource) {

        // Returns 0 when the remote call fails.
        int iTimes = 0;
        try {
            iTimes = TV_SERVICE.getSourceWatchedTimes(enuminputsource);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return iTimes;
    }

    /** {@inheritDoc} */
    public void setSourceWatchedTimes(EnumInputSource enuminputsource, int iTimes) {

        try {
            TV_SERVICE.setSourceWatchedTimes(enuminputsource, iTimes);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /** {@inheritDoc} */
    public EnumInputSource getPowerOnInputSource() {

        // Reads the SOURCE API with the current-main selector.
        int iSrc = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.SOURCE.ordinal(),
                ENUMTVApiType.INOUT, SOURCE_CUR_MAIN);

        // Codes outside the ATV ordinal through the E_INPUT_SOURCE_NUM ordinal, both ends
        // inclusive, fall back to ATV; for example, -1 returns ATV.
        if ((iSrc < EnumInputSource.E_INPUT_SOURCE_ATV.ordinal())
                || (iSrc > EnumInputSource.E_INPUT_SOURCE_NUM.ordinal()))
            iSrc = EnumInputSource.E_INPUT_SOURCE_ATV.ordinal();
        return EnumInputSource.values()[iSrc];
    }

    @Override
    public void setSmartSourceOnOff(boolean smartsource){
        try {
            TV_SERVICE.setSmartSourceOnOff(smartsource);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean getSmartSourceOnOff(){
        try {
            // When the remote call fails, the method reports smart source as on.
            return TV_SERVICE.getSmartSourceOnOff();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }

    public static void setSourceListener(ISourceListener isourcelistener) {

        SRC_LISTENER = isourcelistener;
    }

    /** {@inheritDoc} */
    public boolean registerSourceListener(ISourceListener isourcelistener) {
        Log.d(TAG, "registerSourceListener!!!!!!!");
        // The listener is stored before the source callback is enabled, so an event fired
        // immediately afterwards finds it.
        setSourceListener(isourcelistener);
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
                ENUMTVMiscApi.CALLBACK_STATE.ordinal(),
                ENUMTVApiType.IN,
                ENUMCallBackItem.CH_CALLBACK_SOURCE.ordinal());
        return true;
    }

    /** {@inheritDoc} */
    public boolean unRegisterSourceListener(ISourceListener isourcelistener) {
        Log.d(TAG, "unRegisterSourceListener!!!!!!!");
        // The argument is ignored: whichever listener is set is cleared, and the callback item is
        // turned off with the INOUT type.
        setSourceListener(null);
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
                ENUMTVMiscApi.CALLBACK_STATE.ordinal(),
                ENUMTVApiType.INOUT,
                ENUMCallBackItem.CH_CALLBACK_SOURCE.ordinal());
        return true;
    }

    public static void onSourceChange(EnumInputSource enuminputsource) {

        ISourceListener listener = SRC_LISTENER;
        if (listener != null) {

            Log.d(TAG, "onSourceChange :" + enuminputsource);

            listener.onSourceChange(enuminputsource);
        }
    }

    @Override
    public boolean requestResource(EnumResource enumresoruce, String packagename) {
        Log.d(TAG, "requestResource by ap!!!");
        // The resource ordinal is written as the new scene through SET_SCENES, and a result of 1
        // is success. getCurrentPlayerScenes reads the same id back with the OUT type.
        int iRet = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.SET_SCENES.ordinal(),
                ENUMTVApiType.IN,
                enumresoruce.ordinal());

        boolean hasSource = iRet == 1 ? true : false;

        // For DTV, the source broadcast and the audio path update happen whatever the scene call
        // returned. Other resources only change the scene.
        if (enumresoruce == EnumResource.CH_RESOURCE_DTV) {
            try {
                Log.d(TAG, "requestResource sendBroadcast sourcechange for E_INPUT_SOURCE_DTV");
                Intent i = new Intent("CHIQ_SOURCE_SWITCH");
                i.putExtra("sourceindex", EnumInputSource.E_INPUT_SOURCE_DTV.ordinal());
                TV_SERVICE.sendBroadcast(i);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            try {
                TV_SERVICE.updateAudiopath(EnumInputSource.E_INPUT_SOURCE_DTV.ordinal());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return hasSource;
    }

    @Override
    public boolean releaseResource() {
        Log.d(TAG, "ap releaseResource");
        // Releasing always sets the scene to the OTHER resource. It then announces the OTHER
        // source and moves the audio path to it, regardless of the JNI result.
        int iRet = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.SET_SCENES.ordinal(),
                ENUMTVApiType.IN,
                EnumResource.CH_RESOURCE_OTHER.ordinal());

        boolean hasSource = iRet == 1 ? true : false;

        try {
            Log.d(TAG, "releaseResource sendBroadcast sourcechange for E_INPUT_SOURCE_OTHER");
            Intent i = new Intent("CHIQ_SOURCE_SWITCH");
            i.putExtra("sourceindex", EnumInputSource.E_INPUT_SOURCE_OTHER.ordinal());
            TV_SERVICE.sendBroadcast(i);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        try {
            TV_SERVICE.updateAudiopath(EnumInputSource.E_INPUT_SOURCE_OTHER.ordinal());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return hasSource;
    }

    public static void onResourceLose() {
        IResourceListener listener = RES_LISTENER;
        if (listener != null) {
            Log.d(TAG, "onResourceLose");
            listener.onResourceLose();
        }
    }

    public static void setResourceListener(
            IResourceListener iresourcelistener) {

        RES_LISTENER = iresourcelistener;
    }

    /** {@inheritDoc} */
    public boolean registerResourceListener(IResourceListener iresourcelistener) {
        Log.d(TAG, "registerResourceListener!!!!!!!");
        setResourceListener(iresourcelistener);
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
                ENUMTVMiscApi.CALLBACK_STATE.ordinal(),
                ENUMTVApiType.IN,
                ENUMCallBackItem.CH_CALLBACK_RESOURCE.ordinal());
        return true;
    }

    /** {@inheritDoc} */
    public boolean unRegisterResourceListener(IResourceListener iresourcelistener) {
        Log.d(TAG, "unRegisterResourceListener!!!!!!!");
        setResourceListener(null);
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
                ENUMTVMiscApi.CALLBACK_STATE.ordinal(),
                ENUMTVApiType.INOUT,
                ENUMCallBackItem.CH_CALLBACK_RESOURCE.ordinal());
        return true;
    }

    /** {@inheritDoc} */
    public void freezeVideo() {

        Log.d(TAG, "freezeVideo");
        // The flag is set before the JNI call and does not depend on its result.
        mbFreezeVideo = true;
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.FREEZE_VEDIO.ordinal(),
                ENUMTVApiType.IN,
                1);
    }

    /** {@inheritDoc} */
    public void unFreezeVideo() {
        Log.d(TAG, "unFreezeVideo mbFreezeVideo:" + mbFreezeVideo);
        mbFreezeVideo = false;
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.FREEZE_VEDIO.ordinal(),
                ENUMTVApiType.IN,
                0);
    }

    /** {@inheritDoc} */
    public boolean isFreezeVideo() {
        return mbFreezeVideo;
    }

    /** {@inheritDoc} */
    public void muteVideo() {

        Log.d("muteVideo", "AP mute !!!!!!!!!!!!!!!!!!!!!!!!!!");
    }

    public void muteVideo(int delay){
        Log.d("muteVideo", "AP unmute "+delay);
        try {
            // Forwards the delay to the service; a remote failure is only logged.
            TV_SERVICE.muteVideoDelay(delay);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /** {@inheritDoc} */
    public void unmuteVideo() {
        Log.d("unmuteVideo", "AP unmute !!!!!!!!!!!!!!!!!!!!!!!!!!");
    }

    /** {@inheritDoc} */
    public boolean isMuteVideo() {

        // Reads the mute state from the lower layer; only 1 means muted.
        int i = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.MUTE_VIDEO.ordinal(),
                ENUMTVApiType.OUT, 0);
        if (i == 1)
            return true;
        else
            return false;
    }

    /** {@inheritDoc} */
    public void disableSourcePlugDetect() {


        // Sends 0 to turn detection off. The cached flag follows without checking the result.
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.SOURCE_PLUG_DETECT.ordinal(),
                ENUMTVApiType.IN,
                0);
        mbSourcePlugDetect = false;
    }

    /** {@inheritDoc} */
    public void enableSourcePlugDetect() {

        TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.SOURCE_PLUG_DETECT.ordinal(),
                ENUMTVApiType.IN,
                1);
        mbSourcePlugDetect = true;
    }

    public boolean isSourcePlugEnable() {
        return mbSourcePlugDetect;
    }

    /** {@inheritDoc} */
    public boolean isSourcePlugOn(EnumInputSource enuminputsource) {

        // Asks the lower layer about the given source; only 1 means plugged in.
        int i = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.SOURCE_PLUG_ON.ordinal(),
                ENUMTVApiType.INOUT,
                enuminputsource.ordinal());
        if (i == 1)
            return true;
        else
            return false;
    }

    public static void onSignalLock() {
        IPlayerStatusListener listener = TVPLAY_LISTENER;
        if (listener != null)
            listener.onSignalLock();
    }

    public static void onSignalLost() {
        IPlayerStatusListener listener = TVPLAY_LISTENER;
        if (listener != null)
            listener.onSignalLost();
    }

    public static void onSignalUnsupported() {
        IPlayerStatusListener listener = TVPLAY_LISTENER;
        if (listener != null)
            listener.onSignalUnsupported();
    }

    public static void onSignalBlocked() {
        IPlayerStatusListener listener = TVPLAY_LISTENER;
        if (listener != null)
            listener.onSignalBlocked();
    }

    public static void onChannelInfoChange(EnumAudioSystem audiosystem) {
        IPlayerStatusListener listener = TVPLAY_LISTENER;
        if (listener != null)
            listener.onChannelInfoChange(audiosystem);
    }

    public static void onSourcePlugOnOff(boolean flag, EnumInputSource enuminputsource) {
        IPlayerStatusListener listener = TVPLAY_LISTENER;
        if (listener != null)
            listener.onSourcePlugOnOff(flag, enuminputsource);
    }

    public static void setStatusListener(
            IPlayerStatusListener iplayerstatuslistener) {
        TVPLAY_LISTENER = iplayerstatuslistener;
    }

    /** {@inheritDoc} */
    public boolean registerStatusListener(
            IPlayerStatusListener iplayerstatuslistener) {

        // Stores the listener before enabling the player callback item, the same order as the
        // other register methods.
        setStatusListener(iplayerstatuslistener);
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
                ENUMTVMiscApi.CALLBACK_STATE.ordinal(),
                ENUMTVApiType.IN,
                ENUMCallBackItem.CH_CALLBACK_PLAYER.ordinal());
        return true;
    }

    /** {@inheritDoc} */
    public boolean unRegisterStatusListener(
            IPlayerStatusListener iplayerstatuslistener) {

        setStatusListener(null);
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
                ENUMTVMiscApi.CALLBACK_STATE.ordinal(),
                ENUMTVApiType.INOUT,
                ENUMCallBackItem.CH_CALLBACK_PLAYER.ordinal());
        return true;
    }

    /** {@inheritDoc} */
    public boolean isHdmiMode() {

        // Any nonzero value counts as HDMI mode, whereas the neighbouring queries accept only 1.
        int i = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.HDMI_MODE.ordinal(),
                ENUMTVApiType.OUT, 0);

        return (i != 0);
    }

    /** {@inheritDoc} */
    public boolean isSignalStable() {

        int i = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.SIGNAL_STABLE.ordinal(),
                ENUMTVApiType.OUT, 0);
        if (i == 1)
            return true;
        else
            return false;
    }

    /** {@inheritDoc} */
    public int getSignalStatus() {

        // The raw status code is passed through without mapping.
        int i = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.SIGNAL_STATUS.ordinal(),
                ENUMTVApiType.OUT, 0);
        return i;
    }

    /** {@inheritDoc} */
    public VideoInfo getVideoInfo() {

        VideoInfo videoinfo = new VideoInfo();
        // In the OTHER scene the lower layer is not asked, and a default VideoInfo is returned.
        if (getCurrentPlayerScenes() != ENUMPlayerScenes.EN_PLAYER_SCENES_OTHER) {
            // Array layout: width, height, scan flag, colour system code, VESA flag, frame rate.
            int info[] = new int[6];
            TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.PLAYER,
                    ENUMTVPlayerApi.VIDEOINFO.ordinal(),
                    ENUMTVApiType.OUT, info);

            videoinfo.miVideoWidth = info[0];
            videoinfo.miVideoHeight = info[1];
            // A scan flag of 0 means progressive.
            videoinfo.mbProgressive = info[2] == 0 ? true : false;
            // Colour codes above 3 fall back to values()[0]; for example, 5 becomes the first
            // constant.
            videoinfo.meColorSystem = EnumColorSystem.values()[info[3] > 3 ? 0 : info[3]];
            videoinfo.mbVesa = info[4] == 1 ? true : false;
            videoinfo.miFrameRate = info[5];
        }
        return videoinfo;
    }

    /** {@inheritDoc} */
    public boolean isVideoPlaying() {
        int i = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.IS_VIDEO_PLAYING.ordinal(),
                ENUMTVApiType.OUT, 0);
        return (1 == i);
    }

    /** {@inheritDoc} */
    public boolean isPlaying() {


        // True only in the MMP or NET scene, so tuner playback counts as not playing here.
        ENUMPlayerScenes enumplayerscenes = getCurrentPlayerScenes();
        return enumplayerscenes == ENUMPlayerScenes.EN_PLAYER_SCENES_MMP || enumplayerscenes == ENUMPlayerScenes.EN_PLAYER_SCENES_NET ? true : false;
    }

    @Override
    public void setPlayWindow(VideoWindowInfo videowindowinfo) {
        // Order is left, top, width, height; getPlayWindow reads back the same order.
        int[] iPara = new int[4];
        iPara[0] = videowindowinfo.miLeft;
        iPara[1] = videowindowinfo.miTop;
        iPara[2] = videowindowinfo.miWidth;
        iPara[3] = videowindowinfo.miHeight;
        TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.PLAY_WINDOW.ordinal(),
                ENUMTVApiType.IN, iPara);
    }

    @Override
    public VideoWindowInfo getPlayWindow() {
        VideoWindowInfo videowindowinfo = new VideoWindowInfo();
        int info[] = new int[4];
        // The same PLAY_WINDOW id as setPlayWindow, with the OUT type filling the array.
        TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.PLAY_WINDOW.ordinal(),
                ENUMTVApiType.OUT, info);

        videowindowinfo.miLeft = info[0];
        videowindowinfo.miTop = info[1];
        videowindowinfo.miWidth = info[2];
        videowindowinfo.miHeight = info[3];

        return videowindowinfo;
    }

    /** {@inheritDoc} */
    public boolean isFullDisplayWindow() {


        // A result of 0 means the window is full screen.
        boolean b = (TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.WINDOW_STATUE.ordinal(),
                ENUMTVApiType.OUT, 0)) == 0 ? true : false;

        return b;
    }

    /** {@inheritDoc} */
    public boolean resetDisplayWindow() {


        // A result of 0 means the reset succeeded.
        boolean b = (TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.RESET_WIN_POSITION.ordinal(),
                ENUMTVApiType.NON, 0)) == 0 ? true : false;
        return b;
    }

    /** {@inheritDoc} */
    public boolean isScanning() {

        // Only 1 means a scan is running.
        int i = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.IS_SCANNING.ordinal(),
                ENUMTVApiType.OUT,
                0);

        return (1 == i);
    }

    /** {@inheritDoc} */
    public boolean startInputSource(EnumInputSource enuminputsource, int iChannelNum) {

        boolean hasSource = false;
        try {
            // The two trailing flags are always false here. Success is whatever the service
            // reports.
            hasSource = TV_SERVICE.startInputSource(enuminputsource.ordinal(), iChannelNum, false, false);
            if (enuminputsource.ordinal() == EnumInputSource.E_INPUT_SOURCE_MEDIAPLAYER.ordinal() ||
                    enuminputsource.ordinal() == EnumInputSource.E_INPUT_SOURCE_NETPLAYER.ordinal()) {
                // The audio path is updated only for the media and network players. A
                // RemoteException skips it and leaves false as the result.
                TV_SERVICE.updateAudiopath(enuminputsource.ordinal());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return hasSource;
    }

    /** {@inheritDoc} */
    public ENUMPlayerScenes getCurrentPlayerScenes() {

        // The scene code indexes ENUMPlayerScenes.values() directly, so the lower layer must
        // return a valid ordinal.
        int iRet = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.SET_SCENES.ordinal(),
                ENUMTVApiType.OUT, 0);

        return ENUMPlayerScenes.values()[iRet];
    }

    @Override
    public boolean setOverScanZoomFull(boolean hd576I, boolean hd480I, boolean vga) {

        // Flag order is 576i, 480i, VGA, each sent as 1 or 0.
        int[] enable = {hd576I ? 1 : 0, hd480I ? 1 : 0, vga ? 1 : 0};

        return TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.OVERSCAN_ROOM_FULL.ordinal(),
                ENUMTVApiType.IN, enable) == 1;
    }

    @Override
    public boolean setDACPowerEnable(int value,int arg0) {
        // Both values are passed through unchanged; a result of 1 is success.
        int[] data = new int[2];
        data[0]=value;
        data[1]=arg0;
        return TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.PLAYER,ENUMTVPlayerApi.DAC_POWER.ordinal(),
                ENUMTVApiType.IN, data) == 1;
    }

    @Override
    public boolean setZoomModeFullTemporary(EnumScalerWindow value) {
        // Sends the window ordinal; a result of 1 is success.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.ZOOMMODE_FULL_TEMPORARY.ordinal(),
                ENUMTVApiType.IN, value.ordinal()) == 1;
    }


    public static void setChannelListener(ITVChannelChangeListener listner) {

        CHANNEL_LISTENER = listner;
    }

    @Override
    public boolean registerChannelListener(ITVChannelChangeListener listener) {

        // Stores the listener, then enables the channel callback item.
        setChannelListener(listener);
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
                ENUMTVMiscApi.CALLBACK_STATE.ordinal(),
                ENUMTVApiType.IN,
                ENUMCallBackItem.CH_CALLBACK_CHANNEL.ordinal());
        return true;
    }

    @Override
    public boolean unregisterChannelListener() {
        // Takes no argument and clears whichever channel listener is set.
        setChannelListener(null);
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
                ENUMTVMiscApi.CALLBACK_STATE.ordinal(),
                ENUMTVApiType.INOUT,
                ENUMCallBackItem.CH_CALLBACK_CHANNEL.ordinal());
        return true;
    }

    public static void notifyChannel(int iChannelIndex, int iMax) {
        ITVChannelChangeListener listener = CHANNEL_LISTENER;
        if (listener != null)
            listener.channelchange(iChannelIndex, iMax);
    }

    public static void notifyScanComplet() {

        ITVChannelChangeListener listener = CHANNEL_LISTENER;
        if (listener != null)
            listener.scanComplet();
    }

    @Override
    public void restoreComponentPriority() {
        // Restore and increase use the same RESTORE_COMPONENT_PRIORITY id and differ only in type,
        // NON here and IN in increaseComponentPriority.
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER, ENUMTVPlayerApi.RESTORE_COMPONENT_PRIORITY.ordinal(), ENUMTVApiType.NON, 0);

    }

    @Override
    public void increaseComponentPriority() {
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER, ENUMTVPlayerApi.RESTORE_COMPONENT_PRIORITY.ordinal(), ENUMTVApiType.IN, 0);
    }

    @Override
    public void setMmpStatus(boolean isMmpLive) {
        // Writes 1 or 0 to MMP_STATUS; getMmpStatus reads the same id with OUT and treats 1 as
        // live.
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER, ENUMTVPlayerApi.MMP_STATUS.ordinal(), ENUMTVApiType.IN, isMmpLive ? 1 : 0);
    }

    @Override
    public boolean getMmpStatus() {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER, ENUMTVPlayerApi.MMP_STATUS.ordinal(), ENUMTVApiType.OUT, 0) == 1;
    }


    public static void setHDRVideoStatusListener(IHDRVideoStatusListener l) {
        HDR_ST_LISTENER = l;
    }

    @Override
    public boolean registerHDRVideoStatusListener(IHDRVideoStatusListener l) {
        // Stores the listener, then enables the HDR callback item; unregistering clears it
        // whatever argument is passed.
        setHDRVideoStatusListener(l);
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
                ENUMTVMiscApi.CALLBACK_STATE.ordinal(),
                ENUMTVApiType.IN,
                ENUMCallBackItem.CH_CALLBACK_HDR.ordinal());
        return true;
    }

    @Override
    public boolean unRegisterHDRVideoStatusListener(IHDRVideoStatusListener l) {
        setHDRVideoStatusListener(null);
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
                ENUMTVMiscApi.CALLBACK_STATE.ordinal(),
                ENUMTVApiType.INOUT,
                ENUMCallBackItem.CH_CALLBACK_HDR.ordinal());
        return true;
    }

    public static void onVideoStatus(int status) {
        IHDRVideoStatusListener listener = HDR_ST_LISTENER;
        if (listener != null) {
            listener.onVideoStatus(status);
        }
    }

    public static void setAudioDecoderFormatListener(IAudioDecoderFormatListener l) {
        AUDIO_DEC_LISTENER = l;
    }

    @Override
    public boolean registerAudioDecoderFormatListener(IAudioDecoderFormatListener l) {

        // Stores the listener, then enables the audio decoder type callback item.
        setAudioDecoderFormatListener(l);
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
                ENUMTVMiscApi.CALLBACK_STATE.ordinal(),
                ENUMTVApiType.IN,
                ENUMCallBackItem.CH_CALLBACK_AUDIO_DECTYPE.ordinal());
        return true;
    }

    @Override
    public boolean unRegisterAudioDecoderFormatListener(IAudioDecoderFormatListener l) {

        setAudioDecoderFormatListener(null);
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
                ENUMTVMiscApi.CALLBACK_STATE.ordinal(),
                ENUMTVApiType.INOUT,
                ENUMCallBackItem.CH_CALLBACK_AUDIO_DECTYPE.ordinal());
        return true;
    }

    public static void onAudioDecoderFormat(int audiodecformat) {


        // Codes are checked before indexing values(); for example, -1 or any code past the
        // E_AUDIO_FMT_DTS_HD ordinal is logged and dropped.
        if (audiodecformat < 0 || audiodecformat > EnumAudioDecoderFormat.E_AUDIO_FMT_DTS_HD.ordinal()) {
            Log.d(TAG, "onAudioDecoderFormat skip invalid " + audiodecformat);
            return;
        }
        Log.d(TAG, "onAudioDecoderFormat " + audiodecformat);
        IAudioDecoderFormatListener listener = AUDIO_DEC_LISTENER;
        if (listener != null) {
            listener.onAudioDecoderFormat(EnumAudioDecoderFormat.values()[audiodecformat]);
        }
    }

    @Override
    public boolean setSourceNameIndex(EnumInputSource enuminputsource, int index) {

        // Argument order is source ordinal, then index; a result of 1 is success.
        int[] param = {enuminputsource.ordinal(), index};
        return 1 == TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.PLAYER, ENUMTVPlayerApi.SOURCE_NAME_INDEX.ordinal()
                , ENUMTVApiType.IN, param);

    }

    @Override
    public int getSourceNameIndex(EnumInputSource enuminputsource) {
        // Returns the stored index for the source unchanged.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER, ENUMTVPlayerApi.SOURCE_NAME_INDEX.ordinal()
                , ENUMTVApiType.INOUT, enuminputsource.ordinal());


    }

    @Override
    public EnumInputSource getLastTvInputSource() throws SourceNotFoundException {

        // Uses the last-TV selector with the same NONE cut-off as the other source queries.
        int iSrc = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                ENUMTVPlayerApi.SOURCE.ordinal(),
                ENUMTVApiType.INOUT, SOURCE_CUR_TV);
        if (iSrc >= EnumInputSource.E_INPUT_SOURCE_NONE.ordinal()) {
            throw new SourceNotFoundException();
        }
        return EnumInputSource.values()[iSrc];
    }

    @Override
    public String getLivePlayerName() {
        try {
            // Falls back to an empty name when the remote call fails.
            return TV_SERVICE.getLivePlayerName();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return "";
    }

    @Override
    public EnumInputSource getLastInputSourceAndScence()
            throws SourceNotFoundException {
        int source;
        // The persisted last-app package decides whether the last scene was outside the built-in
        // players. The default is an empty name when the property is unset.
        String packagename = SystemProperties.get("persist.sys.lastapp.packagename", "");
        // A set package that is none of the three fixed player packages and not the live player
        // name yields OTHER without a JNI query. Any other case reads the last main source.
        if (!packagename.equals("") && !packagename.equals("com.syvovio.tvap.atv.activity") && !packagename.equals("com.syvovio.tvos.dtv") && !packagename.equals("com.syvovio.mmp.fileexplorer") && !packagename.equals(getLivePlayerName())) {
            source = EnumInputSource.E_INPUT_SOURCE_OTHER.ordinal();
        } else
            source = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PLAYER,
                    ENUMTVPlayerApi.SOURCE.ordinal(),
                    ENUMTVApiType.INOUT, SOURCE_LAST_MAIN);
        // A code at or past the NONE ordinal throws, as in the other source queries.
        if (source >= EnumInputSource.E_INPUT_SOURCE_NONE.ordinal()) {
            throw new SourceNotFoundException();
        }
        return EnumInputSource.values()[source];
    }

    public static void onPlayerStatus(PlayStatusInfo dtvplaystatusinfo) {
        // The DTV callbacks read the static field directly and do nothing when no listener is set.
        if (DTV_LISTENER != null)
            DTV_LISTENER.onPlayerStatus(dtvplaystatusinfo);
    }

    public static void onStartService(StartControlInfo dtvcontrolinfo) {
        if (DTV_LISTENER != null)
            DTV_LISTENER.onStartService(dtvcontrolinfo);
    }

    public static void onCica(CICAMMessageBase dtvCicamMsgBase) {
        if (DTV_LISTENER != null)
            DTV_LISTENER.onCica(dtvCicamMsgBase);
    }

    public static void setDtvListener(IDtvListener iDtvListener) {
        DTV_LISTENER = iDtvListener;

    }

    @Override
    public boolean registerDtvStatusListener(IDtvListener iDtvListener) {
        // Stores the listener, then enables the DTV status callback item.
        setDtvListener(iDtvListener);
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
                ENUMTVMiscApi.CALLBACK_STATE.ordinal(),
                ENUMTVApiType.IN,
                ENUMCallBackItem.CH_CALLBACK_DTV_STATUS.ordinal());
        return true;
    }

    @Override
    public boolean unRegisterDtvStatusListener(IDtvListener iDtvListener) {
        setDtvListener(null);
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
                ENUMTVMiscApi.CALLBACK_STATE.ordinal(),
                ENUMTVApiType.INOUT,
                ENUMCallBackItem.CH_CALLBACK_DTV_STATUS.ordinal());
        return true;
    }

    public static void onDtvScan(
            ScanStatusInfo dtvScanStatusInfo) {

        // Forwards scan progress to the scan listener, if one is set.
        if (DTV_SCAN_LISTENER != null)
            DTV_SCAN_LISTENER.onDtvScan(dtvScanStatusInfo);
    }

    public static void setDtvScanListener(
            IDTVScanListener dtvScanListener) {

        DTV_SCAN_LISTENER = dtvScanListener;
    }

    /** {@inheritDoc} */
    public boolean registerDtvScanListener(IDTVScanListener dtvScanListener) {

        // Stores the listener, then enables the DTV scan callback item; unregistering clears it
        // whatever argument is passed.
        setDtvScanListener(dtvScanListener);
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
                ENUMTVMiscApi.CALLBACK_STATE.ordinal(),
                ENUMTVApiType.IN,
                ENUMCallBackItem.CH_CALLBACK_DTV_SCAN.ordinal());
        return true;
    }

    /** {@inheritDoc} */
    public boolean unRegisterDtvScanListener(IDTVScanListener dtvScanListener) {
        setDtvScanListener(null);
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
                ENUMTVMiscApi.CALLBACK_STATE.ordinal(),
                ENUMTVApiType.INOUT,
                ENUMCallBackItem.CH_CALLBACK_DTV_SCAN.ordinal());
        return true;
    }

    /** {@inheritDoc} */
    public boolean isSupportDTV() {

        boolean isSupportDTV = false;
        try {
            // Reports no DTV support when the remote call fails.
            isSupportDTV = TV_SERVICE.isSupportDTV();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return isSupportDTV;
    }

    /** {@inheritDoc} */
    public boolean isRadio() {
        try {
            // Looks up the current channel's detail. A service type of 2 marks radio, matching the
            // mapping in ConvertChannelInfo, and an unsupported DTV gives false.
            DTVChannelDetailInfo dtvchandetain = getChanneDetailInfo(getDTVCurrentChannel());

            if (null != dtvchandetain) {
                if (dtvchandetain.miServiceType == 2)
                    return true;
            }
        } catch (DTVNotSupportException e) {
            e.printStackTrace();
        }
        return false;
    }

    /** {@inheritDoc} */
    public List<DTVChannelInfo> getDTVChannelList() throws DTVNotSupportException {
        Log.e(TAG, "getDTVChannelList");
        List<DTVChannelInfo> arrDtvChannels = new ArrayList<DTVChannelInfo>();
        // Type -1 asks for the detail records of all channels in one JNI call.
        DTVChannelDetailInfo[] channelDetail = getChanneDetailInfoListByTpye(-1);
        if (channelDetail != null && channelDetail.length > 0) {
            for (int i = 0; i < channelDetail.length; i++) {
                DTVChannelInfo channel = ConvertChannelInfo(
                        channelDetail[i], channelDetail[i].miChannelnumber);
                if (channel != null) {
                    arrDtvChannels.add(channel);
                }
            }
        } else {
            return arrDtvChannels;
        }
        return arrDtvChannels;
    }

    public List<DTVChannelInfo> getDTVRadioList() throws DTVNotSupportException {
        Log.e(TAG, "getDTVRadioList");
        List<DTVChannelInfo> arrDtvChannels = new ArrayList<DTVChannelInfo>();
        // Type 2 asks for the base list. Each kept entry then costs a second JNI call to fetch its
        // detail by channel index.
        DTVChannelBaseInfo[] channelBaseInfo = getChannelListByTpye(2);

        if (channelBaseInfo != null && channelBaseInfo.length > 0) {
            for (int i = 0; i < channelBaseInfo.length; i++) {
                // Only service types 1 and 2 are converted; entries of other types are skipped.
                if (channelBaseInfo[i].miServiceType == 1 || channelBaseInfo[i].miServiceType == 2) {
                    DTVChannelDetailInfo channelDetail = getChanneDetailInfo(channelBaseInfo[i].miChannelIndex);
                    // Channels whose detail lookup returns null are left out, and the number shown
                    // comes from the base record.
                    if (channelDetail != null) {
                        DTVChannelInfo channel = ConvertChannelInfo(
                                channelDetail, channelBaseInfo[i].miChannelnumber);
                        if (channel != null) {
                            arrDtvChannels.add(channel);
                        }
                    }

                }

            }
        } else {
            return arrDtvChannels;
        }
        return arrDtvChannels;
    }

    public List<DTVChannelInfo> getDTVProgramList() throws DTVNotSupportException {
        Log.e(TAG, "getDTVProgramList");
        List<DTVChannelInfo> arrDtvChannels = new ArrayList<DTVChannelInfo>();
        // Same flow as getDTVRadioList, but the base list is requested with type 1.
        DTVChannelBaseInfo[] channelBaseInfo = getChannelListByTpye(1);
        if (channelBaseInfo != null && channelBaseInfo.length > 0) {
            for (int i = 0; i < channelBaseInfo.length; i++) {
                if (channelBaseInfo[i].miServiceType == 1 || channelBaseInfo[i].miServiceType == 2) {

                    DTVChannelDetailInfo channelDetail = getChanneDetailInfo(channelBaseInfo[i].miChannelIndex);
                    if (channelDetail != null) {
                        DTVChannelInfo channel = ConvertChannelInfo(
                                channelDetail, channelBaseInfo[i].miChannelnumber);
                        if (channel != null) {
                            arrDtvChannels.add(channel);
                        }
                    }
                }
            }
        } else {
            return arrDtvChannels;
        }
        return arrDtvChannels;
    }

    /**
     * Copies the flags directly. Each integer code becomes an enum only when it is at least 0 and
     * below the UNKNOWN constant's ordinal; for example, a video type of -1 becomes
     * VIDEO_CODE_UNKNOWN. The channel number is taken from the argument, not from channelDetail.
     */
    public final DTVChannelInfo ConvertChannelInfo(DTVChannelDetailInfo channelDetail, int channelNumber) {

        DTVChannelInfo channel = new DTVChannelInfo();
        channel.mbFav = channelDetail.mbFav;
        channel.mbLock = channelDetail.mbLock;
        channel.mbScrambled = channelDetail.mbScrambled;
        channel.mbSkip = channelDetail.mbSkip;
        if (channelDetail.miSoundMode >= 0 &&
                channelDetail.miSoundMode < EnumAudioMode.AUDIO_MODE_UNKNOWN.ordinal()) {
            channel.meAudioMode = EnumAudioMode.values()[channelDetail.miSoundMode];
        } else {
            channel.meAudioMode = EnumAudioMode.AUDIO_MODE_UNKNOWN;
        }
        // Service type 1 maps to TV, 2 to radio, and any other value to unknown.
        if (channelDetail.miServiceType == 1) {
            channel.meServiceType = EnumServiceType.DTV_PROGRAM_TYPE_TV;
        } else if (channelDetail.miServiceType == 2) {
            channel.meServiceType = EnumServiceType.DTV_PROGRAM_TYPE_RADIO;
        } else {
            channel.meServiceType = EnumServiceType.DTV_PROGRAM_TYPE_UNKNOWN;
        }

        if (channelDetail.miVideoType >= 0 &&
                channelDetail.miVideoType < EnumVideoEncodeType.VIDEO_CODE_UNKNOWN.ordinal()) {
            channel.meVideoType = EnumVideoEncodeType.values()[channelDetail.miVideoType];
        } else {
            channel.meVideoType = EnumVideoEncodeType.VIDEO_CODE_UNKNOWN;
        }

        if (channelDetail.miAudioType >= 0 &&
                channelDetail.miAudioType < EnumAudioEncodeType.AUDIO_CODE_UNKNOWN.ordinal()) {
            channel.meAudioType = EnumAudioEncodeType.values()[channelDetail.miAudioType];
        } else {
            channel.meAudioType = EnumAudioEncodeType.AUDIO_CODE_UNKNOWN;
        }

        channel.miBanlenceVolume = channelDetail.miBanlenceVolume;
        channel.miChannelIndex = channelDetail.miChannelIndex;
        channel.miChannelnumber = channelNumber;
        channel.mstrRating = channelDetail.msRating;
        channel.mstrServiceName = channelDetail.mstrServiceName;
        return channel;
    }

    /** {@inheritDoc} */
    public int getDTVCurrentChannel() throws DTVNotSupportException {

        // Stays -1 when the remote call fails. An unsupported DTV throws before the channel is
        // read.
        int iDtvCurrentChannel = -1;
        try {
            if (!TV_SERVICE.isSupportDTV())
                throw new DTVNotSupportException();
            iDtvCurrentChannel = TV_SERVICE.getDTVCurrentChannel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return iDtvCurrentChannel;
    }

    /** {@inheritDoc} */
    public int getDTVCurSourceID() {

        // Returns -1 when the lower layer reports no current source.
        DTVSource dtvSource = getSource();
        if (dtvSource == null) {
            return -1;
        }
        return dtvSource.miSourceID;
    }

    @Override
    public String getDtvChannelLogo(int iChannelID) {


        try {
            // The base info is fetched only when the service reports at least one channel.
            // Otherwise, or when the lookup returns null, an empty string is returned.
            if (TV_SERVICE.getChannelCount() > 0) {

                DTVChannelBaseInfo channelInfo = getChannelBaseInfo(iChannelID);
                if (channelInfo != null) {

                    return channelInfo.msLogo;
                } else {
                    Log.d(TAG, " getChannelBaseInfo null");
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return "";
    }

    /** {@inheritDoc} */
    @Override
    public DTVChannelInfo getDtvChannelInfo() {
        try {
            // Returns null when the remote call fails.
            return TV_SERVICE.getDtvChannelInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public void setTVchannelInfo(DTVChannelInfo channel) {
        try {
            TV_SERVICE.setTVchanelInfo(channel);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<DTVChannelInfo> getDTVChannelListType(int iType)
            throws DTVNotSupportException {

        try {
            // Throws when DTV is unsupported and returns null when the remote call fails.
            if (!TV_SERVICE.isSupportDTV())
                throw new DTVNotSupportException();
            return TV_SERVICE.getDTVChannelListType(iType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** {@inheritDoc} */
    public boolean playDTV(int iChannelID) {

        Log.i(TAG, "playDTV " + iChannelID);
        boolean b = false;
        // The Binder calling process id is sent with the channel so that the lower layer knows
        // which process asked. The boxed result is unboxed, and 0 means success.
        int iResult = ((Integer) TV_JNI.chtvCommonApiObj(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.PLAY_DTV.ordinal(),
                ENUMTVApiType.INOUT,
                iChannelID,
                Binder.getCallingPid(),
                null)).intValue();

        if (iResult == 0)
            b = true;
        else
            b = false;
        // The service's current channel is set to the played channel on success and to -1 on
        // failure, so later queries never see a channel that failed to start.
        if (b == true) {
            try {
                TV_SERVICE.setDTVCurrentChannel(iChannelID);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            try {
                TV_SERVICE.setDTVCurrentChannel(-1);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return b;
    }

    @Override
    public int stopPlayDTV() {
        Log.i(TAG, "stopPlayDTV");
        // Returns the lower layer's code unchanged after unboxing.
        return ((Integer) TV_JNI.chtvCommonApiObj(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.STOP_PLAY.ordinal(),
                ENUMTVApiType.INOUT,
                null,
                null,
                null)).intValue();
    }

    /** {@inheritDoc} */
    public CarrierInfo getCurTunerInfo() {
        // Type 0 reads DVB-C tuner info and type 4 reads DMB-TH. Any other type returns null; for
        // example, type 3 gives null. Because getSourceType returns 0 when no source is reported,
        // that case takes the DVB-C path.
        int iSourceType = getSourceType();
        Log.i(TAG, "getCurTunerInfo isourceType->" + iSourceType);
        if (iSourceType == 0) {
            return getDVBCCurTunerInfo();
        } else if (iSourceType == 4) {
            return getDMBTHCurTunerInfo();
        } else {
            Log.e(TAG, "Current not suport this source type");
            return null;
        }
    }

    /**
     * Shares the instance lock with the other synchronized DTV methods, so tuner reads do not
     * interleave with scan setup or scan start and stop.
     */
    public synchronized DVBCCarrier getDVBCCurTunerInfo() {
        Log.i(TAG, "getDVBCCurTunerInfo");
        DVBCCarrier ret = (DVBCCarrier) TV_JNI.chtvCommonApiObj(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.DVBC_CUR_TUNERINFO.ordinal(),
                ENUMTVApiType.INOUT,
                null,
                null,
                null);
        return ret;
    }

    public synchronized DMBTHCarrier getDMBTHCurTunerInfo() {
        Log.i(TAG, "getDMBTHCurTunerInfo");
        DMBTHCarrier dmbthCarrier = (DMBTHCarrier) TV_JNI.chtvCommonApiObj(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.DMBTH_CUR_TUNERINFO.ordinal(),
                ENUMTVApiType.INOUT,
                null,
                null,
                null);
        return dmbthCarrier;
    }

    /** {@inheritDoc} */
    public int getSourceType() {
        Log.i(TAG, "getSourceType");
        // Falls back to type 0 when the lower layer reports no source.
        DTVSource dtvSource = getSource();
        if (dtvSource == null) {
            Log.e(TAG, "getSourceType null");
            return 0;
        }
        return dtvSource.miSourceType;
    }

    /** {@inheritDoc} */
    public DTVSource[] getSourceList() {
        Log.i(TAG, "getSourceList");
        // The object array from the lower layer is cast to DTVSource[]; null is passed through.
        DTVSource dtvSourceList[] = (DTVSource[]) TV_JNI.chtvCommonApiObjList(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.SOURCE_LIST.ordinal(),
                ENUMTVApiType.INOUT,
                null,
                null,
                null);
        return dtvSourceList;
    }

    /** {@inheritDoc} */
    public DTVSource getSource() {
        Log.i(TAG, "getSource");
        DTVSource dtvsource = (DTVSource) TV_JNI.chtvCommonApiObj(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.GET_SOURCE.ordinal(),
                ENUMTVApiType.INOUT,
                null,
                null,
                null);
        return dtvsource;
    }

    /** {@inheritDoc} */
    public int setSource(int iSourceID) {
        Log.i(TAG, "setSource " + iSourceID);
        // Returns the lower layer's code unchanged.
        return TV_JNI.chtvCommonApi(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.SET_SOURCE.ordinal(),
                ENUMTVApiType.IN,
                iSourceID);
    }

    /** {@inheritDoc} */
    public int setOP(int iOPID) {
        Log.i(TAG, "setOP " + iOPID);
        // The operator file is written before the new operator is applied, so it records the
        // operator that getOP reports at that moment.
        createOpFile();
        int ret = TV_JNI.chtvCommonApi(ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.OP.ordinal(),
                ENUMTVApiType.IN, iOPID);
        return ret;
    }

    /** {@inheritDoc} */
    public Operator getOP() {
        Log.i(TAG, "getOP");
        return (Operator) TV_JNI.chtvCommonApiObj(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.OP.ordinal(),
                ENUMTVApiType.INOUT,
                null,
                null,
                null);
    }

    // Writes "<operator name>,<operator code>" of the current operator to the shared op info file.
    public final void createOpFile() {
        int iOperatorCode = 0;
        // The file is created if missing and opened to replace its contents on each call.
        File f = new File("/tmp/DTV/opInfo.sav");
        if (!f.exists()) {
            try {
                if (!f.createNewFile()) {
                    return;
                } else
                    Runtime.getRuntime().exec("chmod 777 " + f);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }

        // With no operator reported, the file is left as it was, or empty if it was just created.
        Operator op = getOP();
        if (null == op)
            return;

        FileOutputStream out = null;
        try {
            // FileOutputStream without append truncates the file, so each call replaces the
            // previous line.
            out = new FileOutputStream(f);
        } catch(FileNotFoundException e) {
            e.printStackTrace();
            return;
        }

        try {
            // When the low four bits of the operator code are zero, 0 is written instead of the
            // code; for example, 0x120 writes 0 and 0x121 writes 289.
            if ((op.miOperatorCode & 0x0000000F) == 0) {
                iOperatorCode = 0;
            } else {
                iOperatorCode = op.miOperatorCode;
            }
            // Writes the operator name and code separated by a comma, with no line ending.
            out.write(new String(op.mstrOperatorName + "," + iOperatorCode).getBytes());
        } catch(IOException e) {
            e.printStackTrace();
            try {
                out.close();
            } catch(IOException e2) {
                e2.printStackTrace();
            }
            return;
        }

        try {
            out.close();
        } catch(IOException e) {
            e.printStackTrace();
        }
    }

    /** {@inheritDoc} */
    public int setSmartSkip(boolean bSmartSkip) {
        Log.i(TAG, "setSmartSkip " + bSmartSkip);
        // Enabling smart skip first clears the service's current DTV channel to -1; disabling
        // leaves it unchanged.
        if (bSmartSkip) {

            try {
                TV_SERVICE.setDTVCurrentChannel(-1);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return TV_JNI.chtvCommonApi(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.SMARTSKIP.ordinal(),
                ENUMTVApiType.IN,
                bSmartSkip ? 1 : 0);
    }

    /** {@inheritDoc} */
    public int getLastChannel(int iCurChannel, int iDirChange) {
        Log.i(TAG, "getLastChannel " + iCurChannel + " " + iDirChange);
        // Argument layout is current channel, then direction. The lower layer's result is returned
        // unchanged.
        int iLastChannel[] = new int[2];
        iLastChannel[0] = iCurChannel;
        iLastChannel[1] = iDirChange;
        return TV_JNI.chtvCommonApiIntArr(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.LAST_CHANNEL.ordinal(),
                ENUMTVApiType.IN,
                iLastChannel);
    }

    /** {@inheritDoc} */
    public boolean isDtvBusy() {

        // Only 1 means busy.
        int i = TV_JNI.chtvCommonApi(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.DTV_BUSY.ordinal(),
                ENUMTVApiType.NON,
                0);
        return (i == 1);
    }

    /** {@inheritDoc} */
    public synchronized DTVChannelBaseInfo[] getChannelListByTpye(int iChannelType) {
        Log.i(TAG, "getChannelListByTpye " + iChannelType);
        // The returned object array is cast to DTVChannelBaseInfo[]; the type selects which
        // channels are listed.
        DTVChannelBaseInfo ret[] = (DTVChannelBaseInfo[]) TV_JNI.chtvCommonApiObjList(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.CHANNEL_LIST_BY_TPYE.ordinal(),
                ENUMTVApiType.INOUT,
                iChannelType,
                null,
                null);
        return ret;
    }

    /** {@inheritDoc} */
    public DTVChannelDetailInfo[] getChanneDetailInfoListByTpye(int iChannelType) {
        Log.i(TAG, "getChanneDetailInfoListByTpye " + iChannelType);
        // Returns full detail records instead of base records, with the same type argument.
        DTVChannelDetailInfo ret[] = (DTVChannelDetailInfo[]) TV_JNI.chtvCommonApiObjList(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.CHANNEL_DETAILINFO_LIST_BY_TPYE.ordinal(),
                ENUMTVApiType.INOUT,
                iChannelType,
                null,
                null);
        return ret;
    }

    /** {@inheritDoc} */
    public DTVChannelDetailInfo getChanneDetailInfo(int iChanneIndex) {
        Log.i(TAG, "getChanneDetailInfo " + iChanneIndex);
        // Fetches one channel's detail by index; the result can be null, which the list builders
        // check for.
        DTVChannelDetailInfo ret = (DTVChannelDetailInfo) TV_JNI.chtvCommonApiObj(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.CHANNEL_DETAILINFO.ordinal(),
                ENUMTVApiType.INOUT,
                iChanneIndex,
                null,
                null);

        return ret;
    }

    /** {@inheritDoc} */
    public DTVChannelBaseInfo getChannelBaseInfo(int iChanneIndex) {
        Log.i(TAG, "getChannelBaseInfo " + iChanneIndex);
        DTVChannelBaseInfo ret = (DTVChannelBaseInfo) TV_JNI.chtvCommonApiObj(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.CHANNEL_BASEINFO.ordinal(),
                ENUMTVApiType.INOUT,
                iChanneIndex,
                null,
                null);
        return ret;
    }

    /** {@inheritDoc} */
    public EPGEvent[] getPFEvent(int iChanneIndex) {
        Log.i(TAG, "getPFEvent");
        // Returns the event array for the channel as the lower layer builds it.
        EPGEvent ret[] = (EPGEvent[]) TV_JNI.chtvCommonApiObjList(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.PF_EVENT.ordinal(),
                ENUMTVApiType.INOUT,
                iChanneIndex,
                null,
                null);
        return ret;
    }

    /** {@inheritDoc} */
    public String getSchelueEventExtendInfo(int iChanneIndex, int iEventID) {
        Log.i(TAG, "getSchelueEventExtendInfo " + iChanneIndex + " " + iEventID);
        // Channel index and event id travel as the first two object arguments.
        String ret = (String) TV_JNI.chtvCommonApiObj(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.SCHELUE_EVENT_EXTEND_INFO.ordinal(),
                ENUMTVApiType.INOUT,
                iChanneIndex,
                iEventID,
                null);
        return ret;
    }

    /** {@inheritDoc} */
    public synchronized int setScanParamDVBC(int iScanmode,
            DVBCCarrier[] dvbccarrier) {
        Log.i(TAG, "setScanParamDVBC " + iScanmode);
        // The carriers travel as the list argument and the scan mode as the first. The first
        // element of the returned array is the result, and -1 means the lower layer returned
        // nothing.
        Integer result[] = (Integer[]) TV_JNI.chtvCommonApiObjList(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.DVBC_PARAM.ordinal(),
                ENUMTVApiType.INOUT,
                iScanmode,
                null,
                dvbccarrier);
        if (result != null) {
            return result[0].intValue();
        } else {
            return -1;
        }
    }

    /** {@inheritDoc} */
    public synchronized int setScanParamDMBTH(int iScanmode,
            DMBTHCarrier carrier[]) {
        Log.i(TAG, "setScanParamDMBTH " + iScanmode);
        // Same contract as setScanParamDVBC, for DMB-TH carriers.
        Integer result[] = (Integer[]) TV_JNI.chtvCommonApiObjList(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.DMBTH_PARAM.ordinal(),
                ENUMTVApiType.INOUT,
                iScanmode,
                null,
                carrier);
        if (result != null) {
            return result[0].intValue();
        } else {
            return -1;
        }
    }

    /** {@inheritDoc} */
    public synchronized int scanStart() {
        Log.i(TAG, "scanStart");
        try {
            // The current channel is cleared before scanning starts, so a stale channel is not
            // reported while the channel database is rebuilt.
            TV_SERVICE.setDTVCurrentChannel(-1);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        int ret = TV_JNI.chtvCommonApi(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.SCAN.ordinal(),
                ENUMTVApiType.IN, 0);
        return ret;
    }

    /** {@inheritDoc} */
    public synchronized int scanStop() {
        Log.i(TAG, "scanStop");
        // Stop shares the SCAN id with start and differs only by the OUT type.
        return TV_JNI.chtvCommonApi(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.SCAN.ordinal(),
                ENUMTVApiType.OUT, 0);
    }

    @Override
    public int addTimer(TimerInfo dtvtimer) {
        try {
            // The timer methods delegate to the service and return -1 (getTimerList null) when the
            // remote call fails.
            return TV_SERVICE.addTimer(dtvtimer);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int deleteTimer(TimerInfo dtvtimer) {
        try {
            return TV_SERVICE.deleteTimer(dtvtimer);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public List<TimerInfo> getTimerList(int iMaxNumber) {
        try {
            return TV_SERVICE.getTimerList(iMaxNumber);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int deleteAllTimer() {
        try {
            return TV_SERVICE.deleteAllTimer();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int delAllBaseChannels() {
        try {
            // Delegates to the service and returns -1 when the remote call fails.
            return TV_SERVICE.delAllBaseChannels();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /** {@inheritDoc} */
    public OPFeatureInfo getOPFeature() {
        Log.i(TAG, "getOPFeature");
        // Casts the lower layer's object to OPFeatureInfo; null is passed through.
        return (OPFeatureInfo) TV_JNI.chtvCommonApiObj(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.OP_FEATURE.ordinal(),
                ENUMTVApiType.INOUT,
                null,
                null,
                null);
    }

    /** {@inheritDoc} */
    public DTVTunerStatus getTunerStatus() {
        Log.i(TAG, "getTunerStatus");
        DTVTunerStatus ret = (DTVTunerStatus) TV_JNI.chtvCommonApiObj(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.TUNER_STATUS.ordinal(),
                ENUMTVApiType.INOUT,
                null,
                null,
                null);
        return ret;
    }

    /** {@inheritDoc} */
    public int setSoundMode(int iSoundMode) {
        Log.i(TAG, "setSoundMode " + iSoundMode);

        // Setting sends the mode with IN; getSoundMode reads the same id with INOUT and the
        // current channel.
        int ret = TV_JNI.chtvCommonApi(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.SOUND_MODE.ordinal(),
                ENUMTVApiType.IN, iSoundMode);
        return ret;
    }

    /** {@inheritDoc} */
    public int getSoundMode() {
        // Uses -1 as the channel when DTV is unsupported and still queries the lower layer.
        int channel = -1;
        try {
            channel = getDTVCurrentChannel();
        } catch (DTVNotSupportException e) {
            e.printStackTrace();
        }

        Log.i(TAG, "getSoundMode curChannel:" + channel);
        return ((Integer) TV_JNI.chtvCommonApiObj(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.SOUND_MODE.ordinal(),
                ENUMTVApiType.INOUT,
                channel,
                null,
                null)).intValue();
    }

    /** {@inheritDoc} */
    public DTVDTTime getTDTTime() {
        Log.i(TAG, "getTDTTime");
        DTVDTTime ret = (DTVDTTime) TV_JNI.chtvCommonApiObj(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.LOCAL_TIME.ordinal(),
                ENUMTVApiType.INOUT,
                null,
                null,
                null);

        return ret;
    }

    /** {@inheritDoc} */
    public int getSubtStatus() {
        Log.i(TAG, "getSubtStatus");

        // Reads the subtitle state with OUT; setSubtStatus writes the same id with IN.
        int ret = TV_JNI.chtvCommonApi(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.SUBT_STATUS.ordinal(),
                ENUMTVApiType.OUT, 0);
        return ret;
    }

    /** {@inheritDoc} */
    public int setSubtStatus(int iOnOff) {
        Log.i(TAG, "setSubtStatus");
        int ret = TV_JNI.chtvCommonApi(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.SUBT_STATUS.ordinal(),
                ENUMTVApiType.IN, iOnOff);
        return ret;
    }

    /** {@inheritDoc} */
    public SubtTrack getCurChannelSubtTrack() {
        // As in getSoundMode, the channel falls back to -1 when DTV is unsupported.
        int channel = -1;
        try {
            channel = getDTVCurrentChannel();
        } catch (DTVNotSupportException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "getCurChannelSubtTrack curChannel:" + channel);
        SubtTrack ret = (SubtTrack) TV_JNI.chtvCommonApiObj(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.CUR_CHANNEL_SUBT_TRACK.ordinal(),
                ENUMTVApiType.INOUT,
                channel,
                null,
                null);

        return ret;
    }

    /** {@inheritDoc} */
    public int setCurChannelSubtTrack(int iTrackNum) {
        Log.i(TAG, "setCurChannelSubtTrack");
        int ret = TV_JNI.chtvCommonApi(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.CUR_CHANNEL_SUBT_TRACK.ordinal(),
                ENUMTVApiType.IN, iTrackNum);
        return ret;
    }

    /** {@inheritDoc} */
    public int SortChannelList(DTVChannelBaseInfo[] dtvchanbaseinfo) {

        // Same result convention as the scan parameter calls: first element, or -1 when nothing
        // comes back.
        Integer result[] = (Integer[]) TV_JNI.chtvCommonApiObjList(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.SORT_CHANNEL_LIST.ordinal(),
                ENUMTVApiType.INOUT,
                null,
                null,
                dtvchanbaseinfo);

        if (result != null) {
            return result[0].intValue();
        } else {
            return -1;
        }
    }

    /** {@inheritDoc} */
    public int clearChannelDB() {
        // Clears the current channel before wiping the database, as scanStart does.
        try {
            TV_SERVICE.setDTVCurrentChannel(-1);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        int ret = TV_JNI.chtvCommonApi(ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.CLEAR_CHANNE_LDB.ordinal(),
                ENUMTVApiType.IN, 0);
        return ret;
    }

    /** {@inheritDoc} */
    public DtvPlayStatus getDtvPlayStatus() {
        Log.i(TAG, "getDtvPlayStatus");
        DtvPlayStatus ret = (DtvPlayStatus) TV_JNI.chtvCommonApiObj(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.DTV_PLAY_STATUS.ordinal(),
                ENUMTVApiType.INOUT,
                null,
                null,
                null);
        return ret;
    }

    /** {@inheritDoc} */
    public VersionInfo getVersion() {
        Log.i(TAG, "getVersion");
        VersionInfo ret = (VersionInfo) TV_JNI.chtvCommonApiObj(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.VERSION.ordinal(),
                ENUMTVApiType.INOUT,
                null,
                null,
                null);
        return ret;
    }

    /** {@inheritDoc} */
    public Operator[] getOPList() {
        Operator ret[] = (Operator[]) TV_JNI.chtvCommonApiObjList(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.OPLIST.ordinal(),
                ENUMTVApiType.INOUT,
                null,
                null,
                null);
        return ret;
    }

    /** {@inheritDoc} */
    public EPGEvent[] getSchelueEventByTime(int iChannelIndex,
                                            DTVDTTime snedttime, DTVDTTime edtttime) {
        // The channel index is wrapped in a one-element Integer array passed as the list argument,
        // and the start and end times take the two object slots.
        Integer iChInfo[] = new Integer[1];
        iChInfo[0] = iChannelIndex;
        EPGEvent ret[] = (EPGEvent[]) TV_JNI.chtvCommonApiObjList(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.SCHELUE_EVENT_BY_TIME.ordinal(),
                ENUMTVApiType.INOUT,
                snedttime,
                edtttime,
                iChInfo);
        return ret;
    }

    @Override
    public int setChannelAudioTrack(int iAudioTrack) {
        // Returns the lower layer's code unchanged.
        return TV_JNI.chtvCommonApi(
                ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.CHANNEL_AUDIO_TRACK.ordinal(),
                ENUMTVApiType.IN, iAudioTrack);
    }

    @Override
    public boolean setAdswitch(boolean onoff) {
        // Sends 1 or 0; a result of 1 is success, and getAdswitch reads the same id with OUT.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.ADSWITCH.ordinal(),
                ENUMTVApiType.IN, onoff ? 1 : 0) == 1;
    }

    @Override
    public boolean getAdswitch() {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.ADSWITCH.ordinal(),
                ENUMTVApiType.OUT, 0) == 1;
    }

    @Override
    public boolean setAdvolume(int value) {
        // A result of 1 is success; getAdvolume returns the raw level read with OUT.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.ADVOLUME.ordinal(),
                ENUMTVApiType.IN, value) == 1;
    }

    @Override
    public int getAdvolume() {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.ADVOLUME.ordinal(),
                ENUMTVApiType.OUT, 0);
    }

    @Override
    public boolean registerAtmosStatusListener(IAtmosStatusListenerListener listener) {
        return true;
    }

    @Override
    public boolean unRegisterAtmosStatusListener(IAtmosStatusListenerListener listener) {
        return true;
    }

    @Override
    public int requestSpecResource(int first, int second) {
        return 1;
    }

    @Override
    public int releaseSpecResource(int first, int second) {
        return 1;
    }

    @Override
    public void setAc4Language(int first, int second) {
    }

    @Override
    public int setFav(int iChannelIndex, boolean bFav) {
        return 0;
    }

    @Override
    @Deprecated
    public int addDTVTimerOnSequence(String strChannel, String strProgram,
                                     int iTimerType, int iRepeat, int i, String strDate, int iStartDate,
                                     String strStartTime, String strEndTime) {
        return -1;
    }

    @Override
    @Deprecated
    public List<InterTimerInfo> getDTVTimerList(int iMaxNumber) {
        return null;
    }

    @Override
    @Deprecated
    public int addDTVTimer(InterTimerInfo info) {
        return -1;
    }

    @Override
    @Deprecated
    public int deleteDTVTimer(InterTimerInfo info) {
        return -1;
    }

    @Override
    @Deprecated
    public int deleteDTVTimerOnSequence(String strDate, String strTime,
                                        int iProgramType, int iRepeat, int i, String strDate1,
                                        int i1, String strStartTime, String strEndTime) {
        return -1;
    }

    @Override
    @Deprecated
    public int deleteAllDTVTimer() {
        return -1;
    }
}
