/*
 * Runs one cloud game streaming session. It plays a looping loading video, probes the display and
 * the hardware decoders to build a StreamConfiguration, and reacts to event-bus messages for queue
 * state, launch data, time-out hints and exit requests. When launch data arrives, showSteamLaunch
 * creates the NvConnection and wires up controller input, but the stream only starts in
 * surfaceChanged once the stream surface exists. NvConnectionListener callbacks then either swap
 * the loading UI for the stream, grab input and hide the system bars, or build an error text that
 * reportErrorMsg uploads and shows as a blocking dialog. The flags connected,
 * displayedFailureDialog and mDialogType, plus the global GameConstant flags, decide which dialogs
 * appear and how exit proceeds; onDestroy releases the wifi locks, input listeners, timers and the
 * service binding.
 */
package com.pelvelix.gamesdk.ui;

import android.app.PictureInPictureParams;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.input.InputManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Rational;
import android.view.Display;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.pelvelix.gamesdk.R;
import com.pelvelix.gamesdk.base.app.IView;
import com.pelvelix.gamesdk.base.constant.Constants;
import com.pelvelix.gamesdk.base.constant.GameConstant;
import com.pelvelix.gamesdk.base.utils.EventBusHelper;
import com.pelvelix.gamesdk.base.utils.EventMsg;
import com.pelvelix.gamesdk.base.utils.LogUtil;
import com.pelvelix.gamesdk.base.utils.ResUtils;
import com.pelvelix.gamesdk.base.utils.SPUtils;
import com.pelvelix.gamesdk.base.utils.ToastUtils;
import com.pelvelix.gamesdk.data.api.GameListApi;
import com.pelvelix.gamesdk.data.bean.GameStateBean;
import com.pelvelix.gamesdk.data.bean.GameTipBean;
import com.pelvelix.gamesdk.data.bean.LaunchGameBean;
import com.pelvelix.gamesdk.data.bean.UpLoadData;
import com.pelvelix.gamesdk.data.bean.WsAckGameQueueBean;
import com.pelvelix.gamesdk.data.bean.WsGameTimeOutHintBean;
import com.pelvelix.gamesdk.databinding.ActivityGameBinding;
import com.pelvelix.gamesdk.gamebean.GameModel;
import com.pelvelix.gamesdk.gsyvideo.player.GSYVideoManager;
import com.pelvelix.gamesdk.gsyvideo.player.builder.GSYVideoOptionBuilder;
import com.pelvelix.gamesdk.gsyvideo.player.listener.GSYSampleCallBack;
import com.pelvelix.gamesdk.gsyvideo.player.video.base.GSYVideoPlayer;
import com.pelvelix.gamesdk.invoke.SaHelper;
import com.pelvelix.gamesdk.moonlight.bean.SteamGameBean;
import com.pelvelix.gamesdk.moonlight.binding.PlatformBinding;
import com.pelvelix.gamesdk.moonlight.binding.audio.AndroidAudioRenderer;
import com.pelvelix.gamesdk.moonlight.binding.input.ControllerHandler;
import com.pelvelix.gamesdk.moonlight.binding.input.KeyboardTranslator;
import com.pelvelix.gamesdk.moonlight.binding.input.capture.InputCaptureManager;
import com.pelvelix.gamesdk.moonlight.binding.input.driver.UsbDriverService;
import com.pelvelix.gamesdk.moonlight.binding.input.evdev.EvdevListener;
import com.pelvelix.gamesdk.moonlight.binding.input.virtual_controller.VirtualController;
import com.pelvelix.gamesdk.moonlight.binding.video.CrashListener;
import com.pelvelix.gamesdk.moonlight.binding.video.MediaCodecDecoderRenderer;
import com.pelvelix.gamesdk.moonlight.binding.video.MediaCodecHelper;
import com.pelvelix.gamesdk.moonlight.binding.video.PerfOverlayListener;
import com.pelvelix.gamesdk.moonlight.nvstream.NvConnection;
import com.pelvelix.gamesdk.moonlight.nvstream.NvConnectionListener;
import com.pelvelix.gamesdk.moonlight.nvstream.StreamConfiguration;
import com.pelvelix.gamesdk.moonlight.nvstream.http.ComputerDetails;
import com.pelvelix.gamesdk.moonlight.nvstream.http.NvApp;
import com.pelvelix.gamesdk.moonlight.nvstream.jni.MoonBridge;
import com.pelvelix.gamesdk.moonlight.preferences.GlPreferences;
import com.pelvelix.gamesdk.moonlight.preferences.PreferenceConfiguration;
import com.pelvelix.gamesdk.moonlight.utils.UiHelper;
import com.pelvelix.gamesdk.ui.moedl.RxGameModel;
import com.pelvelix.gamesdk.ui.presenter.RxGamePresenter;
import com.pelvelix.gamesdk.ui.view.BaseDialog;
import com.pelvelix.gamesdk.ui.view.GameConnDialog;
import com.pelvelix.gamesdk.ui.view.GameInputView;
import com.pelvelix.gamesdk.ui.view.GameQueuingDialog;
import com.pelvelix.gamesdk.utils.ActivityMonitor;
import com.pelvelix.gamesdk.utils.ImageUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for RxGamePresenter and as the listener for the stream connection, the stream
 * surface, evdev input, perf overlay text and touch events. Most public methods here are therefore
 * callbacks driven by those collaborators, often from threads other than the main thread, which is
 * why several of them wrap their work in runOnUiThread.
 */
public class GameActivity extends GameInputView<RxGamePresenter> implements IView,
        View.OnSystemUiVisibilityChangeListener,
        EvdevListener,
        PerfOverlayListener,
        NvConnectionListener,
        SurfaceHolder.Callback,
        View.OnTouchListener {
    /**
     * Message code on which mHandler calls checkGameTip again with the GameTipBean carried in
     * msg.obj. This is how a tip that arrives before the stream is visible gets retried.
     */
    public static final int UI_SHOW_GAME_TIPS = 1;
    /**
     * Message code on which mHandler calls ActivityMonitor.update. onEvent posts it 3000 ms after
     * message id 8.
     */
    public static final int KEYDOWN_TIMEOUT = 20;
    public static final String TAG = "--GameActivity--> ";
    /**
     * Assigned only inside getBinding. Every view access in this class reads it, so getBinding
     * must have run before initView or any callback touches a view.
     */
    public ActivityGameBinding mBinding;
    /**
     * Built at the end of initSteamInputListener and passed to NvConnection in showSteamLaunch. It
     * stays null when initSteamInputListener returns early because no H.264 decoder exists.
     */
    public StreamConfiguration config;
    /**
     * Created in initSteamInputListener. onMultiWindowModeChanged, onStop, setHdrMode and the
     * surface callbacks call it without a null check, so they assume initialization got at least
     * that far.
     */
    public MediaCodecDecoderRenderer decoderRenderer;
    /**
     * Set by the decoder crash listener. onStop resets the stored crash count only when this stays
     * false for the whole session.
     */
    public boolean reportedCrash;
    public SharedPreferences tombstonePrefs;
    public boolean connecting;
    /**
     * Becomes true in connectionStarted and false in stopConnection. It gates PiP auto-enter,
     * re-hiding the system UI, hiding the loading view in showLoadSteamSuccess, and stopping the
     * stream when the surface is destroyed.
     */
    public boolean connected;
    /**
     * Below Android 12 the auto-enter decision is kept in this field instead of in
     * PictureInPictureParams. updatePipAutoEnter writes it; onUserLeaveHint and
     * onPictureInPictureRequested read it.
     */
    public boolean autoEnterPip;
    /**
     * updatePipAutoEnter allows auto-entering PiP only while this count is 0.
     */
    public int suppressPipRefCount = 0;
    /**
     * True from showSteamLaunch until stopConnection. While it is false, checkGameTip delays tips
     * by 2 s instead of showing them.
     */
    public boolean isShowSteamView = false;
    /**
     * Refresh rate returned by prepareDisplayForRendering, possibly clamped to the display's
     * current rate. setGameSetting sends it to the host multiplied by 100 and cast to int, so
     * 59.94 Hz becomes 5994.
     */
    public float displayRefreshRate;
    /**
     * Controller bitmask sent in the stream configuration. It starts from the attached
     * controllers, becomes exactly 1 when multiController is off, and has bit 1 forced on when the
     * onscreen controller is enabled.
     */
    public int gamepadMask;
    public boolean connectedToUsbDriverService;
    /**
     * Records whether bindService succeeded in showSteamLaunch, so that onDestroy unbinds only
     * after a successful bind.
     */
    private boolean boundToUsbDriverService;

    /**
     * Format bit set built in initSteamInputListener. Value 1 is always set. 256 is added when
     * HEVC decodes and 512 when HEVC Main10 HDR10 also works on an HDR10 display. 4096 is added
     * for AV1 and 8192 for AV1 Main10 on such a display. With HEVC and no HDR the result is 257.
     */
    public int supportedVideoFormats;
    /**
     * Refresh rate of the display mode chosen in prepareDisplayForRendering, taken before the
     * non-TV clamp. surfaceCreated compares it against prefConfig.fps to pick the surface frame
     * rate.
     */
    public float desiredRefreshRate;
    /**
     * Once true, stageFailed and connectionTerminated report nothing more. onStop sets it before
     * stopping the connection, so a deliberate stop is not reported as a failure.
     */
    public boolean displayedFailureDialog;
    public boolean surfaceCreated;
    /**
     * Makes surfaceChanged start the connection at most once, even though the surface can change
     * several times.
     */
    public boolean attemptedConnection;
    /**
     * Both locks are acquired in initSteamInputListener and released in onDestroy. The low latency
     * lock is only created on Android 10 and later, and either lock stays null if acquiring it
     * threw a SecurityException.
     */
    public WifiManager.WifiLock highPerfWifiLock;
    public WifiManager.WifiLock lowLatencyWifiLock;
    /**
     * Frame rate requested from the host. It starts as prefConfig.fps, and setOptimalMode may
     * lower it to one below the rounded display rate.
     */
    public int chosenFrameRate;
    public GameConnDialog gameConnDialog;
    public GameQueuingDialog gameQueuingDialog;
    /**
     * Type of the dialog last shown by showQueuingDialog or showConnDialog. -2 is the type
     * reportErrorMsg uses for error dialogs; once it is set, both show methods ignore further
     * queue updates so the error stays on screen, and hideQueuingDialog(false) leaves the queuing
     * dialog alone.
     */
    public AtomicInteger mDialogType = new AtomicInteger(0);
    public String appName;
    /**
     * Only the time-out hint countdown is kept here, so it can be replaced on a new hint and
     * cancelled in onDestroy. The recharge notice timer is not stored.
     */
    public CountDownTimer countDownTimer;
    public APNGDrawable apngDrawable;

    /**
     * Bound to the looper of the thread that constructs the activity. onDestroy removes all
     * pending messages and sets it to null, which is why hideSystemUi and onWindowFocusChanged
     * check it for null before use.
     */
    public Handler mHandler = new Handler(msg -> {
        int msgWhat = msg.what;
        switch (msgWhat) {
            case GameActivity.UI_SHOW_GAME_TIPS:
                checkGameTip((GameTipBean) msg.obj);
                break;
            case KEYDOWN_TIMEOUT:
                ActivityMonitor.getInstance().update();
                break;
        }
        // Returning false lets Handler.handleMessage run after this callback, and the plain
        // Handler's handleMessage does nothing more.
        return false;
    });

    /**
     * Bound in showSteamLaunch when prefConfig.usbDriver is set. Once connected, USB controller
     * input is routed to controllerHandler and driver state changes to this activity, and the
     * driver is started.
     */
    public ServiceConnection usbDriverServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            UsbDriverService.UsbDriverBinder drvBinder = (UsbDriverService.UsbDriverBinder)binder;
            // showSteamLaunch creates controllerHandler before it calls bindService, so the
            // listener set here is the current handler.
            drvBinder.setListener(controllerHandler);
            drvBinder.setStateListener(GameActivity.this);
            drvBinder.start();
            connectedToUsbDriverService = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            connectedToUsbDriverService = false;
        }
    };

    /**
     * Inflates the layout and also stores the binding in mBinding as a side effect. A second call
     * would replace mBinding with a new view tree.
     */
    @Override
    public ViewBinding getBinding() {
        return mBinding = ActivityGameBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPresenter() {
        mPresenter = new RxGamePresenter(this, new RxGameModel());
    }

    /**
     * Order matters here. uiScreenInit loads prefConfig and tombstonePrefs, which
     * initSteamInputListener needs for display and decoder setup, and that setup must be done
     * before the presenter starts the game connection that later triggers the event-bus launch
     * messages.
     */
    @Override
    public void initView() {
        LogUtil.i(TAG + " initView>>> ");
        // Clears the global exit flag that an earlier session may have left set. While it is set,
        // showDialog and reportErrorMsg show nothing.
        GameConstant.finishGameTask.set(false);

        Constants.showPreView.set(false);
        loadingView();
        uiScreenInit();

        Bundle bundle = getIntent().getBundleExtra("gameBundle");
        if (Objects.isNull(bundle)) {
            LogUtil.e(TAG + " initView,获取gameBundle> 对象为null");
            return;
        }
        SteamGameBean gameBean = (SteamGameBean) bundle.get("gameBean");
        // A missing game bean is reported on event id 15 with state 103 and game id -1. The
        // activity then stays open showing only the loading UI.
        if (gameBean == null) {
            GameStateBean gameStateBean = new GameStateBean();
            gameStateBean.setState(103);
            gameStateBean.setGameId(-1);
            gameStateBean.setMessage("initGameConn>> gameBean is null.");
            EventBusHelper.postEvent(15, gameStateBean);
            return;
        }
        mDialogType.set(0);
        initSteamInputListener(gameBean);
        // If the presenter refuses to start the connection, the activity leaves through
        // finishGameUI. The monitor injection below still runs in that case.
        if (!mPresenter.initGameConn(gameBean)) {
            finishGameUI();
        }
        ActivityMonitor.getInstance().inject(this.getClass(), getWindow());
    }

    /**
     * Reads prefConfig, chosenFrameRate, supportedVideoFormats, gamepadMask, displayRefreshRate
     * and decoderRenderer, so it runs last in initSteamInputListener, after all of them are set.
     * The app name falls back to "app" when the model has none. The launch refresh rate is the
     * preferred fps, while the stream refresh rate is the possibly lowered chosenFrameRate.
     */
    public final void setGameSetting(SteamGameBean gameBean) {
        GameModel gameModel = gameBean.getGameModel();
        LogUtil.i(TAG + " initView,获取gameBundle> " + gameModel.getName());
        appName = gameModel.getName();
        int appId = gameModel.getId();
        config = new StreamConfiguration.Builder()
                .setResolution(this.prefConfig.width, this.prefConfig.height)
                .setLaunchRefreshRate(this.prefConfig.fps)
                .setRefreshRate(this.chosenFrameRate)
                .setApp(new NvApp(appName != null ? appName : "app", appId, false))
                .setBitrate(this.prefConfig.bitrate)
                .setEnableSops(this.prefConfig.enableSops)
                .enableLocalAudioPlayback(this.prefConfig.playHostAudio)
                .setMaxPacketSize(1392)
                .setRemoteConfiguration(2)
                .setHevcBitratePercentageMultiplier(75)
                .setAv1BitratePercentageMultiplier(75)
                .setSupportedVideoFormats(this.supportedVideoFormats)
                .setAttachedGamepadMask(this.gamepadMask)
                .setClientRefreshRateX100((int) (this.displayRefreshRate * 100))
                .setAudioConfiguration(this.prefConfig.audioConfiguration)
                .setAudioEncryption(true)
                .setColorSpace(decoderRenderer.getPreferredColorSpace())
                .setColorRange(decoderRenderer.getPreferredColorRange())
                .setPersistGamepadsAfterDisconnect(!this.prefConfig.multiController)
                .build();
        LogUtil.i(TAG + "config>>111 " + "<prefConfig.width: " + this.prefConfig.width + ",prefConfig.height: " + this.prefConfig.height + ", prefConfig.fps:" + this.prefConfig.fps);

    }

    /**
     * Picks the display mode, then adjusts the fps target, but only when framePacing is 2 and the
     * target is at least the rounded display rate. For fps 90 on 60 Hz, 90 > 63 switches
     * framePacing to 1. For fps 60 on 60 Hz, the target becomes 59. A rounded rate of 49 Hz or
     * less switches framePacing to 1, as the log says.
     */
    public final void setOptimalMode() {
        this.displayRefreshRate = prepareDisplayForRendering();
        LogUtil.i("显示刷新率：" + this.displayRefreshRate);
        int roundedRefreshRate = Math.round(this.displayRefreshRate);
        this.chosenFrameRate = this.prefConfig.fps;
        if (this.prefConfig.framePacing == 2 && chosenFrameRate >= roundedRefreshRate) {
            if (this.chosenFrameRate > roundedRefreshRate + 3) {
                this.prefConfig.framePacing = 1;
                LogUtil.i("Using drop mode for FPS > Hz");
            } else if (roundedRefreshRate <= 49) {
                this.prefConfig.framePacing = 1;
                LogUtil.i("Bogus refresh rate: " + roundedRefreshRate);
            } else {
                this.chosenFrameRate = roundedRefreshRate - 1;
                LogUtil.i("Adjusting FPS target for screen to " + this.chosenFrameRate);
            }
        }
    }

    /**
     * Sets up everything the stream needs before a connection exists: input dispatch and capture,
     * wifi locks, the keyboard translator, the codec helper, HDR detection, the decoder renderer,
     * the video format mask, the controller mask, the display mode and the surface callback. It
     * ends by building the StreamConfiguration. Each step feeds values that setGameSetting reads,
     * which is why that call comes last.
     */
    public final void initSteamInputListener(SteamGameBean gameBean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11 and later, asks for unbuffered delivery of button, pointer, trackball,
            // position and joystick events on both views. Input then reaches the stream as it
            // arrives instead of being batched per frame.
            mBinding.streamView.requestUnbufferedDispatch(InputDevice.SOURCE_CLASS_BUTTON |
                    InputDevice.SOURCE_CLASS_POINTER |
                    InputDevice.SOURCE_CLASS_TRACKBALL |
                    InputDevice.SOURCE_CLASS_POSITION |
                    InputDevice.SOURCE_CLASS_JOYSTICK);

            mBinding.backgroundTouchView.requestUnbufferedDispatch(InputDevice.SOURCE_CLASS_BUTTON |
                    InputDevice.SOURCE_CLASS_POINTER |
                    InputDevice.SOURCE_CLASS_TRACKBALL |
                    InputDevice.SOURCE_CLASS_POSITION |
                    InputDevice.SOURCE_CLASS_JOYSTICK);
        }
        this.inputCaptureProvider = InputCaptureManager.getInputCaptureProvider(this, this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LogUtil.i(TAG + "onCapturedPointer>>>> 1111 ");
            // While the pointer is captured, mouse motion arrives through this listener instead of
            // the touch or generic listeners, and it takes the same handleMotionEvent path.
            mBinding.streamView.setOnCapturedPointerListener(new View.OnCapturedPointerListener() {
                @Override
                public boolean onCapturedPointer(View view, MotionEvent motionEvent) {
                    LogUtil.i(TAG + "onCapturedPointer>>>> " + motionEvent.getAction());
                    return handleMotionEvent(view, motionEvent);
                }
            });
        }

        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Shows a warning when the active network is metered. The same metered flag is passed to
        // the decoder renderer further down.
        if (connMgr.isActiveNetworkMetered()) {
            displayTransientMessage(getResources().getString(R.string.conn_metered));
        }

        WifiManager wifiMgr = (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        try {
            // Acquire a high perf wifi lock
            highPerfWifiLock = wifiMgr.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "Moonlight High Perf Lock");
            // Without reference counting, the single release in onDestroy frees the lock no matter
            // how many times acquire ran.
            highPerfWifiLock.setReferenceCounted(false);
            highPerfWifiLock.acquire();

            // Acquire a low latency wifi lock
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                lowLatencyWifiLock = wifiMgr.createWifiLock(WifiManager.WIFI_MODE_FULL_LOW_LATENCY, "Moonlight Low Latency Lock");
                lowLatencyWifiLock.setReferenceCounted(false);
                lowLatencyWifiLock.acquire();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        this.keyboardTranslator = new KeyboardTranslator();
        GlPreferences glPrefs = GlPreferences.readPreferences(this);
        MediaCodecHelper.initialize(this, glPrefs.glRenderer);
        // willStreamHdr becomes true only when HDR is enabled in the settings, the device runs
        // Android 7 or later, and the display lists HDR10 among its supported types. Each failing
        // case shows its own message.
        boolean willStreamHdr = false;
        if (this.prefConfig.enableHdr) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Display display = getWindowManager().getDefaultDisplay();
                Display.HdrCapabilities hdrCaps = display.getHdrCapabilities();

                // We must now ensure our display is compatible with HDR10
                if (hdrCaps != null) {
                    for (int hdrType : hdrCaps.getSupportedHdrTypes()) {
                        if (hdrType == Display.HdrCapabilities.HDR_TYPE_HDR10) {
                            willStreamHdr = true;
                            break;
                        }
                    }
                }

                if (!willStreamHdr) {
                    showMessage("显示器不支持 HDR10");
                }
            } else {
                showMessage("HDR 需要安卓 7.0 或更高版本");
            }
        }

        // The crash listener increments CrashCount with a synchronous commit, so the count is on
        // disk before the failing codec goes further. The previous count is also passed in, so the
        // renderer can take past crashes into account.
        this.decoderRenderer = new MediaCodecDecoderRenderer(
                this,
                this.prefConfig,
                new CrashListener() {
                    @Override
                    public void notifyCrash(Exception e) {
                        // The MediaCodec instance is going down due to a crash
                        tombstonePrefs.edit()
                                .putInt("CrashCount", tombstonePrefs.getInt("CrashCount", 0) + 1)
                                .commit();
                        reportedCrash = true;
                    }
                },
                tombstonePrefs.getInt("CrashCount", 0),
                connMgr.isActiveNetworkMetered(),
                willStreamHdr,
                glPrefs.glRenderer,
                this);
        boolean hdrDisplay = willStreamHdr;
        // HDR is only advertised when the decoder also supports HEVC Main10 HDR10 or AV1 Main10.
        // Otherwise hdrDisplay is cleared, which keeps bits 512 and 8192 out of
        // supportedVideoFormats.
        if (hdrDisplay && !this.decoderRenderer.isHevcMain10Hdr10Supported() && !this.decoderRenderer.isAv1Main10Supported()) {
            LogUtil.d("解码器不支持 HDR10 配置文件");
            hdrDisplay = false;
            showMessage("解码器不支持 HDR10 配置文件");
        }
        // A forced HEVC setting falls back to forced H.264 when no HEVC decoder exists. A forced
        // AV1 setting without an AV1 decoder only shows a message and keeps the setting.
        if (this.prefConfig.videoFormat == PreferenceConfiguration.FormatOption.FORCE_HEVC && !this.decoderRenderer.isHevcSupported()) {
            LogUtil.d("未找到 HEVC 解码器");
            showMessage("未找到 HEVC 解码器");
            this.prefConfig.videoFormat = PreferenceConfiguration.FormatOption.FORCE_H264;
        }
        if (this.prefConfig.videoFormat == PreferenceConfiguration.FormatOption.FORCE_AV1 && !this.decoderRenderer.isAv1Supported()) {
            LogUtil.d("未找到 AV1 解码器");
            showMessage("未找到 AV1 解码器");
        }
        // Starts from 1 and ORs in the optional format bits, so an AV1-only device without HDR
        // ends at 1 | 4096 = 4097.
        this.supportedVideoFormats = 1;
        if (this.decoderRenderer.isHevcSupported()) {
            this.supportedVideoFormats |= 256;
            if (hdrDisplay && this.decoderRenderer.isHevcMain10Hdr10Supported()) {
                this.supportedVideoFormats |= 512;
            }
        }
        if (this.decoderRenderer.isAv1Supported()) {
            this.supportedVideoFormats |= 4096;
            if (hdrDisplay && this.decoderRenderer.isAv1Main10Supported()) {
                this.supportedVideoFormats |= 8192;
            }
        }
        LogUtil.i(TAG + " supportedVideoFormats>> 000 " + this.supportedVideoFormats);
        // With multiController off the mask is exactly 1 whatever is attached. With it on and
        // controllers in slots 0 and 2 (mask 5), enabling the onscreen controller leaves 5,
        // because bit 1 is already set.
        this.gamepadMask = ControllerHandler.getAttachedControllerMask(this);
        if (!this.prefConfig.multiController) {
            this.gamepadMask = 1;
        }
        if (this.prefConfig.onscreenController) {
            this.gamepadMask = this.gamepadMask | 1;
        }
        // Must run before setGameSetting, because the configuration uses chosenFrameRate and
        // displayRefreshRate, which this call sets.
        setOptimalMode();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Enable sustained performance mode
            getWindow().setSustainedPerformanceMode(true);
        }
        // Without H.264 support the error is reported and setup stops here. The surface callback
        // is never added and config stays null, so the stream cannot start.
        if (!this.decoderRenderer.isAvcSupported()) {
            reportErrorMsg("游戏连接异常：此设备或 ROM 不支持硬件加速 H.264 播放。", "游戏开始");
            return;
        }
        // The surface callbacks start the stream, so registering them only now guarantees the
        // decoder and configuration exist before surfaceCreated or surfaceChanged can fire.
        mBinding.streamView.getHolder().addCallback(this);
        setGameSetting(gameBean);
    }

    /**
     * Routes generic motion and key events from the stream view to this activity, and registers it
     * as the view's input callback target after the base listeners are set.
     */
    @Override
    public void initListener() {
        super.initListener();
        mBinding.streamView.setOnGenericMotionListener(this);
        mBinding.streamView.setOnKeyListener(this);
        mBinding.streamView.setInputCallbacks(this);
    }

    /**
     * Shows the looping loading video together with an animated APNG from the assets. It hides the
     * loading text and the stream view until hideLoadingView reverses this.
     */
    public final void loadingView() {
        playLoadingVideo();
        String videoPath = "iv_game_progressing.png";
        apngDrawable = APNGDrawable.fromAsset(mContext, videoPath);
        mBinding.ivLoading.setVisibility(View.VISIBLE);
        mBinding.ivLoading.setImageDrawable(apngDrawable);
        mBinding.tvLoading.setText("");
        mBinding.tvLoading.setVisibility(View.GONE);
        mBinding.streamView.setVisibility(View.GONE);
    }

    public final void playLoadingVideo() {
        mBinding.loadingVideo.setVisibility(View.VISIBLE);
        mBinding.loadingVideo.showEmptyUiChange();
        // Builds an android.resource URI for the bundled raw video, so the player reads it from
        // the APK. enableRawPlay on the next line is called before playback starts.
        String gifUrl = "android.resource://" + getPackageName() + "/" + R.raw.steam_loading;
        LogUtil.i(TAG + "playLoadingVideo videoUrl: " + gifUrl);

        GSYVideoManager.instance().enableRawPlay(getApplicationContext());
        new GSYVideoOptionBuilder()
                .setThumbImageView(null)
                .setIsTouchWiget(true)
                .setAutoFullWithSize(true)
                .setRotateViewAuto(false)
                .setRotateWithSystem(false)
                .setLockLand(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(gifUrl)
                .setLooping(true)
                .setCacheWithPlay(false)
                .setSurfaceErrorPlay(false)
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        LogUtil.i(TAG + "playLoadingVideo> onPrepared " + url);
                        // Set only once the video is prepared. stopLoadingVideo releases the
                        // player only when this is true.
                        isMp4Play = true;

                    }

                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        super.onStartPrepared(url, objects);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        LogUtil.i(TAG + "playLoadingVideo> onAutoComplete " + url);
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        // objects[2] is read from the varargs the player passes with the error,
                        // and only for this log line.
                        LogUtil.i(TAG + "... " + "onPlayError:" + objects[2]);
                    }
                })
                .build(mBinding.loadingVideo);

        mBinding.loadingVideo.startPlayLogic();
    }

    /**
     * Returns the full-window player when one exists, otherwise the inline one, so onResume and
     * onPause act on whichever player is actually on screen.
     */
    public GSYVideoPlayer getCurPlay() {
        if (mBinding.loadingVideo.getFullWindowPlayer() != null) {
            return mBinding.loadingVideo.getFullWindowPlayer();
        }
        return mBinding.loadingVideo;
    }

    public boolean isMp4Play = false;

    /**
     * Releases the player only when it reached onPrepared. If it never prepared, hideLoadingView
     * still hides the view, but the player is not released here.
     */
    public void stopLoadingVideo() {
        LogUtil.i(TAG + "stopLoadingVideo>  isMp4Play: " + isMp4Play);
        if (isMp4Play) {
            isMp4Play = false;
            mBinding.loadingVideo.setLooping(false);
            mBinding.loadingVideo.release();
            mBinding.loadingVideo.setVisibility(View.GONE);
        }
    }

    /**
     * Main-thread dispatch of event-bus messages by id. Id 8 hides the loading UI and schedules a
     * monitor update, 4 updates the queue dialog, 7 starts the stream from launch data, and 11
     * starts the exit countdown. Ids 14, 13, 2 and 9 end the session, and 9 does so only when the
     * current game state is 7.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg event) {
        switch (event.getMsgId()) {
            case 8:
                showLoadSteamSuccess();
                // Schedules ActivityMonitor.update 3 s after the load-success message, through the
                // KEYDOWN_TIMEOUT case in mHandler.
                mHandler.sendEmptyMessageDelayed(KEYDOWN_TIMEOUT, 3000);
                break;
            case 4:
                WsAckGameQueueBean queueBean = (WsAckGameQueueBean) event.getObj();
                if (queueBean != null) {
                    showDialog(queueBean);
                }
                break;
            case 7:
                // Kept in a field before the null check, so a null payload also clears any earlier
                // launch data.
                dataBean = (LaunchGameBean.DataBean) event.getObj();
                if (dataBean != null) {
                    showQueueSuccess();
                    // The success dialog comes first, through the non-queuing path, so the queuing
                    // dialog is hidden before the stream view appears.
                    showSteamLaunch(dataBean);
                }
                break;
            case 11:
                //显示倒计时；主动
                showGameTimeOutHintView((WsGameTimeOutHintBean.Data) event.getObj());
                break;
            case 14:
                //退出游戏
                finishGameUI();
                break;
            case 13:
                //退出游戏
                GameConstant.finishGameTask.getAndSet(true);
                LogUtil.i(TAG + " 接收到FINISH_GAME_TASK>>> finishGameTask " + GameConstant.finishGameTask.get());
                finishGameUI();
                break;
            case 2://检测到输入超时
                LogUtil.w(TAG + " 输入监听超时 >>> finishGameTask ");
                ToastUtils.showShort("检测到手柄长时间未输入,退出游戏。");
                finishGameUI();
                break;
            case 9://下线。
                SteamGameBean gameBean = SaHelper.getInstance().getGameBean();
                // An offline message closes the session only when the shared game bean exists and
                // is in state 7; otherwise it is ignored.
                if (gameBean != null && gameBean.getState() == 7) {
                    LogUtil.d(TAG + "退出游戏>>,小程序或者前端调用。");
                    finishGameUI();
                }
                break;
            default:
                break;
        }
    }

    public LaunchGameBean.DataBean dataBean;

    /**
     * Sticky subscription, so a tip posted before this activity registered is still delivered.
     * Only id 18 is handled.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEvent(EventMsg event) {
        switch (event.getMsgId()) {
            case 18:
                String appId = SPUtils.getInstance().getString("sdkAppId");
                LogUtil.i(TAG + "onStickyEvent>>> appId:" + appId);
                // The tip is acted on only when the stored sdkAppId equals this literal. The
                // sticky event is removed in every case.
                if ("YOUR_SDK_APP_ID".equals(appId)) {
                    GameTipBean gameTipBean = (GameTipBean) event.getObj();
                    LogUtil.i(TAG + "onStickyEvent>>> obj:" + gameTipBean);
                    checkGameTip(gameTipBean);
                }
                //移除粘性事件，防止重复显示
                EventBus.getDefault().removeStickyEvent(event);
                break;
            default:
                break;
        }
    }

    /**
     * A null tip is ignored. While the stream view is not yet shown, the tip is posted back to
     * mHandler after 2 s, and the handler calls this method again. The loop repeats every 2 s
     * until isShowSteamView is true, then the tip is shown.
     */
    public final void checkGameTip(GameTipBean gameTipBean) {
        if (gameTipBean != null) {
            LogUtil.i(TAG + "checkGameTip>>> isShowSteamView:" + isShowSteamView);
            if (!isShowSteamView) {
                Message message = Message.obtain();
                message.obj = gameTipBean;
                message.what = GameActivity.UI_SHOW_GAME_TIPS;
                mHandler.sendMessageDelayed(message, 2000);
            } else {
                showGameTipView(gameTipBean);
            }
        }
    }

    /**
     * Message type 17 shows the anti-addiction text and 16 shows the recharge notice; any other
     * type is ignored.
     */
    public final void showGameTipView(GameTipBean gameTipBean) {
        LogUtil.i(TAG + "SHOW_GAME_TIPS>> obj: " + gameTipBean.toString());
        if (Objects.equals(gameTipBean.getMsgType(), 17)) {
            //显示防沉迷
            showContractView(gameTipBean);
        } else if (Objects.equals(gameTipBean.getMsgType(), 16)) {
            //显示续费弹框
            showRechargeView(gameTipBean);
        }
    }

    /**
     * Shows the renewal panel inside the countdown container, hides the anti-addiction part, and
     * draws the tip's image bytes when present. A fresh untracked timer counts down and hides both
     * panels, unless the activity is finishing.
     */
    public final void showRechargeView(GameTipBean gameTipBean) {
        if (mBinding.clTimeOutCountDown.getVisibility() == View.GONE) {
            mBinding.clTimeOutCountDown.setVisibility(View.VISIBLE);
        }
        mBinding.clAntiAddiction.setVisibility(View.GONE);
        mBinding.llRenewalNotice.setVisibility(View.VISIBLE);

        byte[] bytes = gameTipBean.getBitmapByte();
        if (bytes != null) {
            ImageUtils.byteToBitmap(mBinding.ivWindowScan, bytes);
        }
        int showTime = gameTipBean.getShowTime();
        LogUtil.i(TAG + "showRechargeView>>> showTime :" + showTime);

        // With showTime 5 the timer runs 5000 ms and ticks each second, so the label counts down
        // from about 5 and the panels hide when it ends. A showTime of 0 finishes almost at once.
        new CountDownTimer(1000L * showTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long time = millisUntilFinished / 1000;
                mBinding.tvWindowDjs.setText(time + " 秒后关闭");
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    mBinding.clTimeOutCountDown.setVisibility(View.GONE);
                    mBinding.llRenewalNotice.setVisibility(View.GONE);
                }
            }
        }.start();
    }

    /**
     * Makes the expiry text visible and hides it showTime seconds later through mHandler. Messages
     * pending at onDestroy are dropped with the rest of the handler queue.
     */
    public final void showContractView(GameTipBean gameTipBean) {
        if (mBinding.tvTimeExpire.getVisibility() == View.GONE) {
            mBinding.tvTimeExpire.setVisibility(View.VISIBLE);
        }
        int showTime = gameTipBean.getShowTime();
        LogUtil.i(TAG + "showContractView>>> showTime :" + showTime);
        mHandler.postDelayed(() -> {
            if (mBinding.tvTimeExpire.getVisibility() == View.VISIBLE) {
                mBinding.tvTimeExpire.setVisibility(View.GONE);
            }
        }, showTime * 1000L);
    }

    /**
     * Shows the anti-addiction countdown panel and its animation. When the countdown reaches zero
     * the game is exited.
     */
    public final void showGameTimeOutHintView(WsGameTimeOutHintBean.Data data) {
        LogUtil.i(TAG + "showGameTimeOutHintView> time: " + data.getCountdownSecond());
        if (mBinding.clTimeOutCountDown.getVisibility() == View.GONE) {
            mBinding.clTimeOutCountDown.setVisibility(View.VISIBLE);
            mBinding.llRenewalNotice.setVisibility(View.GONE);
            mBinding.clAntiAddiction.setVisibility(View.VISIBLE);
        }

        String path2 = "iv_game_progressing.png";
        apngDrawable = APNGDrawable.fromAsset(mContext, path2);
        mBinding.ivProgress.setVisibility(View.VISIBLE);
        mBinding.ivProgress.setImageDrawable(apngDrawable);

        // Cancelling the earlier timer keeps a single countdown running, so a new hint restarts
        // the count instead of racing an older one to finishGameUI.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A hint of 30 seconds builds a 30000 ms timer with 1000 ms ticks. Each tick formats the
        // remaining whole seconds into the gameCountDownTime string.
        countDownTimer = new CountDownTimer(data.getCountdownSecond() * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isFinishing()) {
                    long time = millisUntilFinished / 1000;
                    String format = String.format(getString(R.string.gameCountDownTime), time);
                    mBinding.tvCountDownTime.setText(format);
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    //超时退出逻辑
                    LogUtil.i(TAG + "countDownTimer>  onFinish ");
                    finishGameUI();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Hides the dialogs without forcing, so an error dialog of type -2 stays up, then asks the
     * presenter to cancel the queue and exits.
     */
    public void queueExit() {
        LogUtil.i(TAG + " --queueExit---");
        hideDialog(false);
        mPresenter.cancelQueue();
        finishGameUI();
    }

    /**
     * Type 4 is not 3, so showDialog sends it to the connection dialog after hiding the queuing
     * dialog.
     */
    public final void showQueueSuccess() {
        WsAckGameQueueBean ackGameQueueBean = new WsAckGameQueueBean();
        ackGameQueueBean.setDialogType(4);
        showDialog(ackGameQueueBean);
    }

    /**
     * Turns launch data into a live session. It shows the stream view, builds the RTSP address
     * from the streaming IP and the port the presenter derives, and creates the NvConnection with
     * the prepared config. It then creates the controller handler, the optional onscreen
     * controller and the USB driver binding, and registers the input device listeners. The
     * connection itself is started later in surfaceChanged.
     */
    public void showSteamLaunch(LaunchGameBean.DataBean dataBean) {
        mBinding.streamView.setVisibility(View.VISIBLE);
        isShowSteamView = true;
        String streamingIp = dataBean.getStreamingIp();

        int rtspPort = mPresenter.getRtspPort(dataBean, 0);

        LaunchGameBean.DataBean.GameLaunchBean gameLaunchBean = dataBean.getGameLaunch();
        // Without launch details nothing is connected, although the stream view has already been
        // made visible and isShowSteamView set.
        if (gameLaunchBean == null) {
            return;
        }
        String rtspUrl = "rtsp://" + streamingIp + ":" + rtspPort;
        LogUtil.d(TAG + "rtspUrl>>>  1 " + rtspUrl);
        //连接端口和地址组
        ComputerDetails.AddressTuple tuple = new ComputerDetails.AddressTuple(streamingIp, rtspPort);
        conn = new NvConnection(getApplicationContext(),
                tuple,
                rtspPort,
                gameLaunchBean.getUniqueid(),
                config, PlatformBinding.getCryptoProvider(this),
                rtspUrl,
                dataBean);
        // Every controller, the onscreen controller and the USB driver feed input through this
        // handler into the connection, so it must exist before those are set up.
        controllerHandler = new ControllerHandler(this, conn, this, prefConfig);
        if (prefConfig.onscreenController) {
            virtualController = new VirtualController(controllerHandler,
                    (FrameLayout) mBinding.streamView.getParent(),
                    this);
            virtualController.refreshLayout();
            virtualController.show();
        }
        // The result of bindService is kept, so onDestroy only unbinds after a bind actually
        // succeeded.
        if (prefConfig.usbDriver) {
            // Start the USB driver
            Intent intent = new Intent(this, UsbDriverService.class);
            boundToUsbDriverService = bindService(intent, usbDriverServiceConnection, Context.BIND_AUTO_CREATE);
        }
        InputManager inputManager = (InputManager) getSystemService(Context.INPUT_SERVICE);
        // Registered with a null Handler, so device add and remove callbacks run on the calling
        // thread's looper. Both listeners are unregistered in onDestroy.
        inputManager.registerInputDeviceListener(controllerHandler, null);
        //注册键盘事件
        inputManager.registerInputDeviceListener(keyboardTranslator, null);
        //传入steam输入控制监听器。
        steamConnListen(mBinding.streamView);
    }

    /**
     * Nothing is shown once the global exit flag is set. Type 3 updates the queuing dialog; any
     * other type hides the queuing dialog without forcing and updates the connection dialog.
     */
    public final void showDialog(WsAckGameQueueBean queueBean) {
        LogUtil.i(TAG + "showQueueDialog mDialogType: " + mDialogType.get() + ",msg: " + queueBean.getOtherMsg() + ",finishGameTask: " + GameConstant.finishGameTask.get());
        if (GameConstant.finishGameTask.get()) {
            return;
        }
        if (queueBean.getDialogType() == 3) {
            showQueuingDialog(queueBean);
        } else {
            hideQueuingDialog(false);
            showConnDialog(queueBean);
        }
    }

    /**
     * The dialog is created once and reused. Each call refreshes its data and replaces the click
     * listener. A confirm carrying event id 5 stops the game on the server and exits; cancel does
     * nothing.
     */
    public final void showQueuingDialog(WsAckGameQueueBean queueBean) {
        if (mDialogType.get() == -2) {
            LogUtil.d(TAG + "showQueuingDialog>> 异常状态的dialog不更新...");
            return;
        }
        if (gameQueuingDialog == null) {
            gameQueuingDialog = new GameQueuingDialog(this, queueBean.getDialogType(), queueBean);
        }
        if (!gameQueuingDialog.isShowing()) {
            gameQueuingDialog.show();
        }
        mDialogType.set(queueBean.getDialogType());
        gameQueuingDialog.setData(this, queueBean.getDialogType(), queueBean);
        gameQueuingDialog.setOnBtnClick(new BaseDialog.OnBtnClickListener() {
            @Override
            public void onConfirm(EventMsg... msgs) {
                LogUtil.d(TAG + "QueuingDialog>>> onConfirm> ");
                if (msgs != null && msgs.length > 0) {
                    EventMsg eventMsg = msgs[0];
                    if (eventMsg.getMsgId() == 5) {
                        WsAckGameQueueBean gameQueueBean = (WsAckGameQueueBean) eventMsg.getObj();
                        LogUtil.d(TAG + "onConfirm> bean: " + gameQueueBean.toString());
                        mPresenter.stopGame("tvsdk/game/stop", "tvsdk/game/stop");
                        finishGameUI();
                    }
                }
            }

            @Override
            public void onCancel(EventMsg... msgs) {

            }
        });
    }

    /**
     * Same reuse pattern as showQueuingDialog. A confirm carrying id 5 also sets hasGameResource,
     * so finishGameUI takes the path that stops the connection through onStop instead of a plain
     * finish.
     */
    public final void showConnDialog(WsAckGameQueueBean queueBean) {
        if (mDialogType.get() == -2) {
            LogUtil.d(TAG + "showConnDialog>> 异常状态的dialog不更新...");
            return;
        }
        LogUtil.i(TAG + "showConnDialog>> bean:" + queueBean.toString());
        if (gameConnDialog == null) {
            gameConnDialog = new GameConnDialog(this, queueBean.getDialogType(), queueBean);
        }
        if (!gameConnDialog.isShowing()) {
            gameConnDialog.show();
        }
        mDialogType.set(queueBean.getDialogType());
        gameConnDialog.setData(this, queueBean.getDialogType(), queueBean);
        gameConnDialog.setOnBtnClick(new BaseDialog.OnBtnClickListener() {
            @Override
            public void onConfirm(EventMsg... msgs) {
                LogUtil.d(TAG + "ConnDialog>>> onConfirm> ");
                if (msgs != null && msgs.length > 0) {
                    EventMsg eventMsg = msgs[0];
                    if (eventMsg.getMsgId() == 5) {
                        GameConstant.hasGameResource.set(true);
                        WsAckGameQueueBean gameQueueBean = (WsAckGameQueueBean) eventMsg.getObj();
                        LogUtil.d(TAG + "ConnDialog>> onConfirm> bean: " + gameQueueBean.toString());
                        mPresenter.stopGame("tvsdk/game/stop", "tvsdk/game/stop");
                        finishGameUI();
                    }
                }
            }

            @Override
            public void onCancel(EventMsg... msgs) {

            }
        });

    }

    /**
     * Finishes the activity only when called with false. stageComplete always passes true, so on
     * that path it only logs.
     */
    public final void refreshGame(boolean surfaceCreated) {
        LogUtil.i(TAG + " refreshGame: " + surfaceCreated);
        if (!surfaceCreated) {
            finish();
        }
    }

    /**
     * Sets the window to fullscreen with layout behind the system bars, keeps the screen on, and
     * sends the volume keys to the music stream. It also loads prefConfig and the DecoderTombstone
     * preferences that the rest of setup depends on. Layout under a display cutout is allowed when
     * video is stretched or the stream matches a physical display mode.
     */
    public final void uiScreenInit() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        int desiredUiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(desiredUiFlags);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        // Listen for UI visibility events
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(this);
        // Change volume button behavior
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.prefConfig = PreferenceConfiguration.readPreferences(this);
        this.tombstonePrefs = getSharedPreferences("DecoderTombstone", 0);
        setPreferredOrientationForCurrentDisplay();
        if (this.prefConfig.stretchVideo || shouldIgnoreInsetsForResolution(this.prefConfig.width, this.prefConfig.height)) {
            // Allow the activity to layout under notches if the fill-screen option
            // was turned on by the user or it's a full-screen native resolution
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Only squarish screens get a choice. The onscreen controller selects landscape, and a
     * native-resolution stream overrides that by its own shape, so 1080x1920 gives portrait. Other
     * squarish cases allow any user orientation, and all other screens are locked to user
     * landscape.
     */
    public final void setPreferredOrientationForCurrentDisplay() {
        if (PreferenceConfiguration.isSquarishScreen(getWindowManager().getDefaultDisplay())) {
            int orientation;
            if (this.prefConfig.onscreenController) {
                orientation = 2;
            } else {
                orientation = 0;
            }
            if (PreferenceConfiguration.isNativeResolution(this.prefConfig.width, this.prefConfig.height)) {
                if (this.prefConfig.width > this.prefConfig.height) {
                    orientation = 2;
                } else {
                    orientation = 1;
                }
            }
            if (orientation == 2) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
                return;
            } else if (orientation == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
                return;
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                return;
            }
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
    }

    /**
     * Re-applies orientation and the onscreen controller layout after a configuration change.
     * Entering PiP hides the onscreen controller and turns controller sensors off, and leaving PiP
     * turns them back on.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setPreferredOrientationForCurrentDisplay();
        if (this.virtualController != null) {
            this.virtualController.refreshLayout();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (this.isInPictureInPictureMode()) {
                if (this.virtualController != null) {
                    this.virtualController.hide();
                }
                if (this.controllerHandler != null) {
                    this.controllerHandler.disableSensors();
                }
                UiHelper.notifyStreamEnteringPiP(this);
            } else {
                if (this.virtualController != null) {
                    this.virtualController.show();
                }
                if (this.controllerHandler != null) {
                    this.controllerHandler.enableSensors();
                }
                UiHelper.notifyStreamExitingPiP(this);
            }
        }
    }

    /**
     * Uses the stream's width and height as the PiP aspect ratio and the stream view's bounds as
     * the source hint. On Android 12 and later it also sets auto-enter and seamless resize, and on
     * Android 13 and later it uses the app name as title and subtitle when one is known.
     */
    public final PictureInPictureParams getPictureInPictureParams(boolean autoEnter) {
        LogUtil.d(TAG + "getPictureInPictureParams>");
        PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder()
                .setAspectRatio(new Rational(prefConfig.width, prefConfig.height))
                .setSourceRectHint(new Rect(
                        mBinding.streamView.getLeft(), mBinding.streamView.getTop(),
                        mBinding.streamView.getRight(), mBinding.streamView.getBottom()));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setAutoEnterEnabled(autoEnter);
            builder.setSeamlessResizeEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (appName != null) {
                builder = builder.setTitle(appName);
                if (appName != null) {
                    builder = builder.setSubtitle(appName);
                }
            } else if (appName != null) {
                builder = builder.setTitle(appName);
            }
        }
        return builder.build();
    }

    /**
     * Does nothing when PiP is disabled in the settings. Auto-enter is wanted only while connected
     * with no suppression count. Android 12 and later hand that to the system through the PiP
     * params; older versions keep it in autoEnterPip for the callbacks below.
     */
    @Override
    public void updatePipAutoEnter() {
        if (!prefConfig.enablePip) {
            return;
        }
        boolean autoEnter = connected && suppressPipRefCount == 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setPictureInPictureParams(getPictureInPictureParams(autoEnter));
        } else {
            autoEnterPip = autoEnter;
        }
    }

    /**
     * On Android 8 to 10, leaving the app enters PiP manually when autoEnterPip is set. Failures
     * to enter are caught and only printed.
     */
    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (autoEnterPip && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                try {
                    enterPictureInPictureMode(getPictureInPictureParams(false));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * On Android 11, where the system calls this method, PiP is entered manually when autoEnterPip
     * is set. Returning true reports the request as handled either way.
     */
    @Override
    public boolean onPictureInPictureRequested() {
        if (autoEnterPip && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            enterPictureInPictureMode(getPictureInPictureParams(false));
        }
        return true;
    }

    /**
     * When focus returns while pointer capture is enabled, capture is requested again after 150
     * ms. The delay is skipped entirely if mHandler is already null after onDestroy.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LogUtil.d(TAG + "onWindowFocusChanged " + hasFocus);

            // Re-request pointer capture shortly after regaining focus while capture is enabled
            if (inputCaptureProvider != null && inputCaptureProvider.isCapturingEnabled() && hasFocus) {
                LogUtil.d(TAG + "onWindowFocusChanged,mHandler:" + mHandler);
                if (mHandler != null) {
                    mHandler.postDelayed(() -> {
                        LogUtil.d(TAG + "onWindowFocusChanged 22222");
                        mBinding.streamView.requestPointerCapture();
                    }, 150);
                }

            }
        }
    }

    /**
     * True when the display rate is between fps and fps + 3 inclusive. For fps 60, 60 and 63 Hz
     * match, and 120 Hz does not.
     */
    public final boolean isRefreshRateEqualMatch(float refreshRate) {
        return refreshRate >= prefConfig.fps && refreshRate <= prefConfig.fps + 3;
    }

    /**
     * True when the rate is at least fps and its rounded value is within 3 of a multiple of fps.
     * For fps 60, 120 Hz matches (remainder 0), 90 Hz does not (remainder 30), and 59.94 Hz fails
     * the lower bound.
     */
    public final boolean isRefreshRateGoodMatch(float refreshRate) {
        return refreshRate >= prefConfig.fps && Math.round(refreshRate) % prefConfig.fps <= 3;
    }

    /**
     * A native-resolution stream ignores insets only when its size equals a supported physical
     * mode in either orientation. For example, a 1080x2400 stream on a display that has a
     * 2400x1080 mode returns true.
     */
    public final boolean shouldIgnoreInsetsForResolution(int width, int height) {
        // Only native resolution streams can ignore insets
        if (!PreferenceConfiguration.isNativeResolution(width, height)) {
            return false;
        }

        // Ignore insets if the stream matches one of the display's physical modes (either orientation)
        for (Display.Mode candidate : getWindowManager().getDefaultDisplay().getSupportedModes()) {
            if ((width == candidate.getPhysicalWidth() && height == candidate.getPhysicalHeight()) ||
                    (height == candidate.getPhysicalWidth() && width == candidate.getPhysicalHeight())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Lowering the refresh rate is allowed when framePacing is 2 or 3, or when it is 1 and
     * reduceRefreshRate is on in the settings.
     */
    public final boolean mayReduceRefreshRate() {
        return this.prefConfig.framePacing == 2 ||
                this.prefConfig.framePacing == 3 ||
                (this.prefConfig.framePacing == 1 && this.prefConfig.reduceRefreshRate);
    }

    /**
     * Scans the display modes starting from the current one and keeps replacing bestMode with
     * candidates that pass the filters below. It requests the winner through the window
     * attributes, sets the stream view's aspect ratio or fixed size, records desiredRefreshRate,
     * and returns the rate used for frame pacing.
     */
    public final float prepareDisplayForRendering() {
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams windowLayoutParams = getWindow().getAttributes();
        float displayRefreshRate;

        Display.Mode bestMode = display.getMode();
        boolean isNativeResolutionStream = PreferenceConfiguration.isNativeResolution(prefConfig.width, prefConfig.height);
        boolean frameRateGoodMatch = isRefreshRateGoodMatch(bestMode.getRefreshRate());
        boolean frameRateEqualMatch = isRefreshRateEqualMatch(bestMode.getRefreshRate());
        LogUtil.d("当前显示模式：" + bestMode.getPhysicalWidth() + "x" + bestMode.getPhysicalHeight() + "x" + bestMode.getRefreshRate());

        for (Display.Mode candidate : display.getSupportedModes()) {
            boolean refreshRateReduced = candidate.getRefreshRate() < bestMode.getRefreshRate();
            boolean resolutionReduced = candidate.getPhysicalWidth() < bestMode.getPhysicalWidth() ||
                    candidate.getPhysicalHeight() < bestMode.getPhysicalHeight();
            boolean resolutionFitsStream = candidate.getPhysicalWidth() >= prefConfig.width &&
                    candidate.getPhysicalHeight() >= prefConfig.height;
            LogUtil.d("检查显示模式：" + candidate.getPhysicalWidth() + "x" + candidate.getPhysicalHeight() + "x" + candidate.getRefreshRate());
            // Modes wider than 4096 pixels are skipped unless the stream itself is wider than
            // 4096.
            if (candidate.getPhysicalWidth() > 4096 && prefConfig.width <= 4096) {
                // Avoid resolutions options above 4K to be safe
                continue;
            }

            // Below 4K, at most 60 fps and a non-native stream, only keep modes with the current display resolution
            if (prefConfig.width < 3840 && prefConfig.fps <= 60 && !isNativeResolutionStream) {
                // Example: a 1920x1080 stream at 60 fps on a panel currently at 2400x1080 only
                // considers 2400x1080 modes, so the scan can change the refresh rate but not the
                // resolution.
                if (display.getMode().getPhysicalWidth() != candidate.getPhysicalWidth() ||
                        display.getMode().getPhysicalHeight() != candidate.getPhysicalHeight()) {
                    continue;
                }
            }

            // A lower resolution is only allowed for high frame rate streams that still fit the mode
            if (resolutionReduced && !(prefConfig.fps > 60 && resolutionFitsStream)) {
                continue;
            }

            // Keep an equal refresh rate match once we have one
            if (mayReduceRefreshRate() && frameRateEqualMatch && !isRefreshRateEqualMatch(candidate.getRefreshRate())) {
                continue;
            }

            // Once the best mode is a good match, only good matches are considered. If the refresh
            // rate may be lowered, higher rates are rejected; otherwise lower rates are. Example:
            // at fps 60 on a 60 Hz mode, a 120 Hz mode replaces it only when lowering is not
            // allowed.
            if (frameRateGoodMatch) {
                // Never give up a good match
                if (!isRefreshRateGoodMatch(candidate.getRefreshRate())) {
                    continue;
                }
                if (mayReduceRefreshRate()) {
                    if (candidate.getRefreshRate() > bestMode.getRefreshRate()) {
                        continue;
                    }
                } else if (refreshRateReduced) {
                    continue;
                }
            } else if (!isRefreshRateGoodMatch(candidate.getRefreshRate()) && refreshRateReduced) {
                continue;
            }

            // The match flags always describe the current bestMode, so later candidates are
            // compared against the mode that actually won.
            frameRateGoodMatch = isRefreshRateGoodMatch(candidate.getRefreshRate());
            frameRateEqualMatch = isRefreshRateEqualMatch(candidate.getRefreshRate());
            bestMode = candidate;
        }
        LogUtil.d("最佳显示模式：" + bestMode.getPhysicalWidth() + "x" + bestMode.getPhysicalHeight() + "x" + bestMode.getRefreshRate());
        // On Android 12 and later a mode with the same resolution is not set here. The surface
        // frame rate chosen in surfaceCreated selects the refresh rate instead. Other changes go
        // through preferredDisplayModeId.
        if (display.getMode().getModeId() != bestMode.getModeId()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    display.getMode().getPhysicalWidth() == bestMode.getPhysicalWidth() &&
                    display.getMode().getPhysicalHeight() == bestMode.getPhysicalHeight()) {
                // If the resolution is the same, the surface frame rate is used instead of preferredDisplayModeId
                LogUtil.d("由于分辨率匹配，使用 setFrameRate（） 而不是 preferredDisplayModeId");
            } else {
                windowLayoutParams.preferredDisplayModeId = bestMode.getModeId();
                getWindow().setAttributes(windowLayoutParams);
            }
        } else {
            LogUtil.d("当前显示模式已经是最佳显示模式");
        }

        displayRefreshRate = bestMode.getRefreshRate();

        // Set the desired video aspect ratio or fixed surface size
        if (!prefConfig.stretchVideo) {
            mBinding.streamView.setDesiredAspectRatio((double) prefConfig.width / (double) prefConfig.height);
        } else {
            mBinding.streamView.getHolder().setFixedSize(prefConfig.width, prefConfig.height);
        }
        desiredRefreshRate = displayRefreshRate;

        // On phones and tablets the returned rate is capped at the display's current rate. TV and
        // leanback devices keep the chosen mode's rate, while desiredRefreshRate keeps the
        // uncapped value in both cases.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEVISION) &&
                !getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
            // Don't lower the refresh rate on TV devices
            displayRefreshRate = Math.min(getWindowManager().getDefaultDisplay().getRefreshRate(), displayRefreshRate);
        }

        return displayRefreshRate;
    }

    /**
     * A forced hide dismisses whatever is showing. A normal hide leaves a connection dialog of
     * type -2 up, so the error stays visible. Dismissed dialogs are set to null so the next show
     * builds a new one.
     */
    public final void hideDialog(boolean force) {
        if (gameConnDialog != null) {
            LogUtil.d(TAG + ", hideQueueDialog,gameConnDialog>> " + "isShowing(): " + gameConnDialog.isShowing());
            int type = gameConnDialog.getType();
            LogUtil.d(TAG + ", hideQueueDialog,gameConnDialog>> " + "type: " + type);
            if (force) {
                if (gameConnDialog.isShowing()) {
                    gameConnDialog.dismiss();
                    gameConnDialog = null;
                }
            } else if (type != -2 && gameConnDialog.isShowing()) {
                gameConnDialog.dismiss();
                gameConnDialog = null;
            }
        }
        hideQueuingDialog(force);
    }

    /**
     * Same rule as hideDialog, except the -2 check reads mDialogType instead of the dialog's own
     * type.
     */
    public final void hideQueuingDialog(boolean force) {
        if (gameQueuingDialog != null) {
            LogUtil.d(TAG + ", gameQueuingDialog,gameQueuingDialog>>" + "isShowing(): " + gameQueuingDialog.isShowing() + ",inDialogType:" + gameQueuingDialog.getType() + ",mDialogType:" + mDialogType.get());
            if (force) {
                if (gameQueuingDialog.isShowing()) {
                    gameQueuingDialog.dismiss();
                    gameQueuingDialog = null;
                }
            } else if (mDialogType.get() != -2 && gameQueuingDialog.isShowing()) {
                gameQueuingDialog.dismiss();
                gameQueuingDialog = null;
            }
        }
    }

    /**
     * Fully immersive flags normally. In multi-window mode only layout-stable is set, so the
     * system bars stay visible.
     */
    public final Runnable hideSystemUi = () -> {
        LogUtil.d(TAG + ", hideSystemUi,run... ");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
            // Don't hide the system UI while in multi-window mode
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    };

    /**
     * Removing the pending runnable first means repeated calls push the hide back instead of
     * queuing several hides. Once mHandler is null after onDestroy, this does nothing.
     */
    public final void hideSystemUi(int delay) {
        if (mHandler != null) {
            mHandler.removeCallbacks(hideSystemUi);
            mHandler.postDelayed(hideSystemUi, delay);
        }
    }

    /**
     * Counts perf updates while the game is in state 6. It starts at 1 and is reset to 0 after
     * each send, so the first monitor report goes out on the 7th update and later ones every 8th.
     */
    public AtomicInteger monitorCount = new AtomicInteger(1);

    /**
     * Clears fullscreen and sustained performance mode in multi-window and tells the decoder it is
     * in the background, then restores all three on leaving. Either way, system UI flags are
     * reapplied after 50 ms.
     */
    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        if (isInMultiWindowMode) {
            // Entering multi-window, so remove the fullscreen flags
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Disable sustained performance mode
            getWindow().setSustainedPerformanceMode(false);

            // Tell the video renderer that we're no longer in the foreground
            decoderRenderer.notifyVideoBackground();
        } else {
            // Leaving multi-window, so restore the fullscreen flags
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Re-enable sustained performance mode
            getWindow().setSustainedPerformanceMode(true);

            // Tell the video renderer that we've returned to the foreground
            decoderRenderer.notifyVideoForeground();
        }

        // Correct the system UI visibility flags
        hideSystemUi(50);
    }

    /**
     * Stopping the activity ends the session: the monitor is cancelled, the onscreen controller
     * hidden and the connection stopped. Latency figures are only logged, and the crash count is
     * reset when this session saw no crash. finish is called at the end whether or not a
     * connection existed.
     */
    @Override
    public void onStop() {
        super.onStop();
        LogUtil.i(TAG + " onStop  ");
        ActivityMonitor.getInstance().cancel();
        if (virtualController != null) {
            virtualController.hide();
        }
        if (conn != null) {
            // The active format is read before stopping, because the latency suffix reports the
            // codec that was in use: 512 is labelled HEVC HDR, 256 HEVC, and 1 H.264.
            int videoFormat = decoderRenderer.getActiveVideoFormat();
            // Marking the failure dialog as shown before stopping keeps the termination callback
            // caused by this deliberate stop from opening an error dialog.
            this.displayedFailureDialog = true;
            stopConnection();

            if (prefConfig.enableLatencyToast) {
                int averageEndToEndLat = decoderRenderer.getAverageEndToEndLatency();
                int averageDecoderLat = decoderRenderer.getAverageDecoderLatency();
                String message = null;
                if (averageEndToEndLat > 0) {
                    message = getResources().getString(R.string.conn_client_latency) + " " + averageEndToEndLat + " ms";
                    if (averageDecoderLat > 0) {
                        message += " (" + getResources().getString(R.string.conn_client_latency_hw) + " " + averageDecoderLat + " ms)";
                    }
                } else if (averageDecoderLat > 0) {
                    message = getResources().getString(R.string.conn_hardware_latency) + " " + averageDecoderLat + " ms";
                }

                // Add the video codec to the postfix
                if (message != null) {
                    if (videoFormat == 512) {
                        message += " [HEVC HDR]";
                    } else if (videoFormat == 256) {
                        message += " [HEVC]";
                    } else if (videoFormat == 1) {
                        message += " [H.264]";
                    }
                    LogUtil.i("onStop>>" + message);
                }
            }

            // If we reported a crash last time and it's been cleared by us reaching the stop
            // code without crashing again, we'll consider the tombstones "dealt with"
            if (!this.reportedCrash && this.tombstonePrefs.getInt("CrashCount", 0) != 0) {
                this.tombstonePrefs.edit()
                        .putInt("CrashCount", 0)
                        .putInt("LastNotifiedCrashCount", 0)
                        .apply();
            }
        }
        finish();
    }

    /**
     * Keys go to the stream handlers first and fall back to the default handling, such as back
     * navigation, only when the handler does not consume them.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return handleKeyDown(event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return handleKeyUp(event) || super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        return handleKeyMultiple(event) || super.onKeyMultiple(keyCode, repeatCount, event);
    }

    /**
     * Toggles the soft keyboard with no show or hide flags, so it opens when hidden and closes
     * when shown.
     */
    @Override
    public void toggleKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, 0);
    }

    /**
     * Activity-level generic motion has no originating view, so null is passed; unhandled events
     * fall back to the default.
     */
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return handleMotionEvent(null, event) || super.onGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return super.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean onGenericMotion(View v, MotionEvent event) {
        return handleMotionEvent(v, event);
    }

    /**
     * On touch down the view asks for unbuffered delivery for the rest of the gesture, then the
     * event takes the shared motion path.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.requestUnbufferedDispatch(event);
        }

        return handleMotionEvent(v, event);
    }

    /**
     * Runs on the connection's thread; the stage name is only logged, after hopping to the UI
     * thread.
     */
    @Override
    public void stageStarting(final String stage) {
        runOnUiThread(() -> {
            LogUtil.d(TAG + "Starting>> " + stage);
        });
    }

    /**
     * Calls refreshGame(true), which does not finish the activity, so completing a stage only
     * produces a log line.
     */
    @Override
    public void stageComplete(String stage) {
        LogUtil.d(TAG + " stageComplete: " + stage);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshGame(true);
            }
        });

    }

    /**
     * Only acts while connecting or connected. It clears both flags, updates PiP, stops the
     * controller handler and notifies the UI helper. conn.stop runs on a new thread so the main
     * thread does not block while the connection tears down. isShowSteamView is cleared in every
     * case.
     */
    public final void stopConnection() {
        LogUtil.d(TAG + " stopConnection ");
        if (this.connecting || this.connected) {
            this.connected = false;
            this.connecting = false;
            updatePipAutoEnter();
            if (this.controllerHandler != null) {
                this.controllerHandler.stop();
            }
            UiHelper.notifyStreamEnded(this);

            // Stop the connection off the main thread
            new Thread() {
                @Override
                public void run() {
                    if (GameActivity.this.conn != null) {
                        GameActivity.this.conn.stop();
                    }
                }
            }.start();
        }
        isShowSteamView = false;
    }

    /**
     * The connectivity test against the public test host on port 443 runs on the calling thread
     * before anything is posted to the UI thread. Only the first failure of the session is
     * reported, through displayedFailureDialog.
     */
    @Override
    public void stageFailed(final String stage, final int portFlags, final int errorCode) {
        // Perform a connection test
        int portTestResult = MoonBridge.testClientConnectivity("android.conntest.moonlight-stream.org", 443, portFlags);
        runOnUiThread(() -> {
            if (!this.displayedFailureDialog) {
                if (mBinding.ivBgDef.getVisibility() == View.GONE) {
                    mBinding.ivBgDef.setVisibility(View.VISIBLE);
                }
                this.displayedFailureDialog = true;
                LogUtil.i(TAG + "stageFailed：" + stage + " failed: " + errorCode + ",GameConstant.finishGameTask: " + GameConstant.finishGameTask.get() + ",portTestResult:" + portTestResult);
                // For a video stage, the decoder message is shown only while the surface is still
                // valid.
                if (stage.contains("video")) {
                    if (mBinding.streamView.getHolder().getSurface().isValid()) {
                        // If the surface is valid, we should display a failure message
                        showMessage(ResUtils.getString(mContext, R.string.video_decoder_init_failed));
                    }
                }
                String dialogText = "游戏连接异常,错误码：" + errorCode + "；";
                String dialogTitle = "游戏过程中";
                // -107 replaces the whole text and uses a different title, so reportErrorMsg keeps
                // this message as is instead of replacing it with the generic text for the known
                // titles.
                if (errorCode == -107) {
                    dialogText = "启动异常：" + getResources().getString(R.string.device_has_multi_exit_ip);
                    dialogTitle = "游戏链接过程中，需要显示异常";
                } else if (errorCode == -105) {
                    dialogText += getResources().getString(R.string.conn_launcher_error_msg) + ",再启动该应用时收到stop命令。";
                } else if (errorCode == 404) {
                    dialogText += getResources().getString(R.string.conn_game_404_errorMsg);
                } else {
                    dialogText += getResources().getString(R.string.conn_error_msg);
                }
                // A non-zero portFlags appends the ports to check, one per line. A test result
                // other than -1 or 0 adds the blocked-network text.
                if (portFlags != 0) {
                    dialogText += "\n\n" + getResources().getString(R.string.check_ports_msg) + "\n" +
                            MoonBridge.stringifyPortFlags(portFlags, "\n");
                }
                if (portTestResult != -1 && portTestResult != 0) {
                    dialogText += "\n\n" + getResources().getString(R.string.nettest_text_blocked);
                }

                reportErrorMsg(dialogText, dialogTitle);
            }
        });
    }

    /**
     * Always uploads the title and text together with the presenter's stream info. Unless the text
     * is empty or the global exit flag is set, it also reports to Bugly, replaces the text for the
     * "游戏开始" and "游戏过程中" titles with fixed user messages, and shows a type -2 dialog that later
     * queue updates cannot replace.
     */
    public final void reportErrorMsg(String dialogText, String dialogTitle) {
        LogUtil.d(TAG + "reportErrorMsg>> finishGameTask: " + GameConstant.finishGameTask.get());
        UpLoadData upLoadData = new UpLoadData();
        upLoadData.setErrorTitle(dialogTitle);
        upLoadData.setErrorMsg(dialogText + ",串流Info: " + mPresenter.getSteamIpInfo());
        GameListApi.getInstance(mContext).upLoadObject(upLoadData.toString());
        if (!TextUtils.isEmpty(dialogText) && !GameConstant.finishGameTask.get()) {
            LogUtil.e(TAG + "reportErrorMsg>> msg: " + dialogText + ",type:" + dialogTitle);
            //Bugly上报
            CrashReport.postCatchedException(new Throwable("游戏过程中异常：" + dialogText + ",串流Info: " + mPresenter.getSteamIpInfo()));
            if (dialogTitle.equals("游戏开始")) {
                dialogText = "游戏加载失败，请尝试其他游戏。";
            } else if (dialogTitle.equals("游戏过程中")) {
                dialogText = "游戏解析异常，请重新进入游戏。";
            }

            WsAckGameQueueBean ackGameQueueBean = new WsAckGameQueueBean();
            // The multi-exit-IP check only logs a warning; the dialog is shown the same way as for
            // any other error.
            if (dialogText.contains(getResources().getString(R.string.device_has_multi_exit_ip))) {
                LogUtil.w(TAG + "reportErrorMsg>> 多出口IP冲突,调用退出游戏 ");
            }

            // Type -2 is not 3, so showDialog routes it to the connection dialog, and
            // showConnDialog records -2 in mDialogType.
            ackGameQueueBean.setDialogType(-2);
            ackGameQueueBean.setOtherMsg(dialogText);
            showDialog(ackGameQueueBean);
        }
    }

    /**
     * Releases keep-screen-on and input capture on the UI thread and, for the first failure only,
     * builds the error text. A blocked connectivity test takes precedence over the per-code text.
     * Error code 0 skips both the code lookup and the port list, giving the unknown-error text.
     */
    @Override
    public void connectionTerminated(final int errorCode) {
        LogUtil.e(TAG + "connectionTerminated, errorCode:" + errorCode);
        int portFlags = MoonBridge.getPortFlagsFromTerminationErrorCode(errorCode);
        int portTestResult = MoonBridge.testClientConnectivity("android.conntest.moonlight-stream.org", 443, portFlags);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                setInputGrabState(false);

                if (!displayedFailureDialog) {
                    displayedFailureDialog = true;
                    LogUtil.e(TAG + "连接已终止,errorCode：" + errorCode + ",GameConstant.finishGameTask: " + GameConstant.finishGameTask.get());
                    if (mBinding.ivBgDef.getVisibility() == View.GONE) {
                        mBinding.ivBgDef.setVisibility(View.VISIBLE);
                    }

                    String dialogText = "游戏连接异常,错误码：" + errorCode;
                    String dialogTitle = "游戏过程中";
                    if (errorCode == 0) {
                        dialogText += "未知异常";
                    } else {
                        if (portTestResult != -1 && portTestResult != 0) {
                            // If we got a blocked result, that supersedes any other error message
                            dialogText += getResources().getString(R.string.nettest_text_blocked);
                        } else {
                            switch (errorCode) {
                                case -104:
                                    dialogText += getResources().getString(R.string.frame_conversion_error);
                                    break;
                                case -101:
                                    dialogText += getResources().getString(R.string.no_frame_received_error);
                                    break;
                                case -100:
                                    dialogText += getResources().getString(R.string.no_video_received_error);
                                    break;
                                case -102:
                                case -103:
                                    dialogText += getResources().getString(R.string.early_termination_error);
                                    break;
                                // As in stageFailed, -107 replaces the accumulated text and
                                // switches to the title that reportErrorMsg leaves unchanged.
                                case -107:
                                    dialogText = "启动异常:" + getResources().getString(R.string.device_has_multi_exit_ip);
                                    dialogTitle = "游戏链接过程中，需要显示异常";
                                    break;
                                default:
                                    dialogText += getResources().getString(R.string.conn_terminated_msg);
                                    break;
                            }
                        }

                        // Append the ports to check
                        if (portFlags != 0) {
                            dialogText += "\n\n" + getResources().getString(R.string.check_ports_msg) + "\n" +
                                    MoonBridge.stringifyPortFlags(portFlags, "\n");
                        }
                    }
                    reportErrorMsg(dialogText, dialogTitle);
                }
            }

        });
    }

    /**
     * With warnings enabled, status 1 logs the slow-connection text when the bitrate is above 5000
     * and the poor-connection text otherwise. No UI is shown.
     */
    @Override
    public void connectionStatusUpdate(final int connectionStatus) {
        LogUtil.d(TAG + "connectionStatusUpdate, connectionStatus:" + connectionStatus);
        runOnUiThread(() -> {
            if (prefConfig.disableWarnings) {
                return;
            }
            if (connectionStatus == 1) {
                if (prefConfig.bitrate > 5000) {
                    LogUtil.d(" notificationOverlayView>>>" + getString(R.string.slow_connection_msg));
                } else {
                    LogUtil.d(" notificationOverlayView>>>" + getString(R.string.poor_connection_msg));
                }
            }
        });
    }

    /**
     * Marks the session as connected on the UI thread and refreshes PiP auto-enter. Input is
     * grabbed 500 ms later and the system UI hidden after 2500 ms, both on the main looper.
     */
    @Override
    public void connectionStarted() {
        runOnUiThread(() -> {
            LogUtil.d(TAG + "connectionStarted... ");
            connected = true;
            connecting = false;
            updatePipAutoEnter();

            // Grab input after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setInputGrabState(true);
                }
            }, 500);

            hideSystemUi(2500);
        });
    }

    /**
     * Reacts to load success only when connected, then hides the loading UI and any non-error
     * dialogs. Arriving before connectionStarted leaves the loading UI up.
     */
    @Override
    public void showLoadSteamSuccess() {
        LogUtil.i(TAG + "showLoadSteamSuccess> connected:" + connected);
        if (connected) {
            hideLoadingView();
            //隐藏排队弹框
            hideDialog(false);
        }
    }

    /**
     * Stops the loading video and hides the loading image and text, each only if still visible,
     * then shows the stream view.
     */
    public final void hideLoadingView() {
        //隐藏启动视频
        if (mBinding.loadingVideo.getVisibility() == View.VISIBLE) {
            stopLoadingVideo();
            mBinding.loadingVideo.setVisibility(View.GONE);
        }
        if (mBinding.ivLoading.getVisibility() == View.VISIBLE) {
            mBinding.ivLoading.setVisibility(View.GONE);
        }
        if (mBinding.tvLoading.getVisibility() == View.VISIBLE) {
            mBinding.tvLoading.setVisibility(View.GONE);
        }

        //显示游戏
        mBinding.streamView.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayMessage(final String message) {
        showMessage(message);
    }

    /**
     * Transient messages are dropped when warnings are disabled in the settings; displayMessage
     * shows them regardless.
     */
    @Override
    public void displayTransientMessage(final String message) {
        if (!prefConfig.disableWarnings) {
            showMessage(message);
        }
    }

    /**
     * The host may send rumble before showSteamLaunch creates controllerHandler or after onDestroy
     * clears it, so these forwards skip when it is null.
     */
    @Override
    public void rumble(short controllerNumber, short lowFreqMotor, short highFreqMotor) {
        if (controllerHandler != null) {
            controllerHandler.handleRumble(controllerNumber, lowFreqMotor, highFreqMotor);
        }
    }

    @Override
    public void rumbleTriggers(short controllerNumber, short leftTrigger, short rightTrigger) {
        if (controllerHandler != null) {
            controllerHandler.handleRumbleTriggers(controllerNumber, leftTrigger, rightTrigger);
        }
    }

    @Override
    public void setHdrMode(boolean enabled, byte[] hdrMetadata) {
        decoderRenderer.setHdrMode(enabled, hdrMetadata);
    }

    @Override
    public void setMotionEventState(short controllerNumber, byte motionType, short reportRateHz) {
        LogUtil.d(TAG + " setMotionEventState>  motionType:" + motionType);
        if (controllerHandler != null) {
            controllerHandler.handleSetMotionEventState(controllerNumber, motionType, reportRateHz);
        }
    }

    @Override
    public void setControllerLED(short controllerNumber, byte r, byte g, byte b) {
        if (controllerHandler != null) {
            controllerHandler.handleSetControllerLED(controllerNumber, r, g, b);
        }
    }

    /**
     * Changes before surfaceCreated are ignored. The first valid change hands the surface to the
     * decoder and starts the connection with a new audio renderer. attemptedConnection is set even
     * when conn does not exist yet, so a later change will not start it.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogUtil.w(TAG + "surfaceChanged... ");
        if (!surfaceCreated) {
            LogUtil.w(TAG + "Surface 在创建之前发生了变化！");
            return;
        }

        if (!attemptedConnection) {
            attemptedConnection = true;

            // Now we're ready to actually start the stream
            decoderRenderer.setRenderTarget(holder);
            if (conn != null) {
                conn.start(new AndroidAudioRenderer(GameActivity.this, prefConfig.enableAudioFx),
                        decoderRenderer, GameActivity.this);
            }
        }
    }

    /**
     * Chooses the frame rate for the surface. prefConfig.fps is used when the refresh rate may be
     * lowered or the display mode is slower than fps. Otherwise the mode's rate is used, e.g. a
     * 120 Hz mode with fps 60 and no lowering requests 120. Android 12 and later also request the
     * change in every case; Android 11 uses the two-argument form, and older versions skip this.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtil.d(TAG + " surfaceCreated");

        surfaceCreated = true;

        // Pick the frame rate to request for the surface
        float desiredRefreshRate;
        if (mayReduceRefreshRate() || this.desiredRefreshRate < prefConfig.fps) {
            desiredRefreshRate = prefConfig.fps;
            LogUtil.i(TAG + "surfaceCreated>>>  desiredFrameRate: 111 " + prefConfig.fps);
        } else {
            desiredRefreshRate = this.desiredRefreshRate;
            LogUtil.i(TAG + "surfaceCreated>>>  desiredFrameRate: 222 " + prefConfig.fps);
        }
        LogUtil.i(TAG + "surfaceCreated>>>  desiredFrameRate:" + desiredRefreshRate);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            holder.getSurface().setFrameRate(desiredRefreshRate,
                    Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE,
                    Surface.CHANGE_FRAME_RATE_ALWAYS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            holder.getSurface().setFrameRate(desiredRefreshRate, Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE);
        }
    }

    /**
     * Destruction without a prior creation throws. Once a connection was attempted, the decoder is
     * told to prepare for stop at once, and a live connection is stopped.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (!surfaceCreated) {
            throw new IllegalStateException("Surface destroyed before creation!");
        }

        if (attemptedConnection) {
            // Let the decoder know immediately that the surface is gone
            decoderRenderer.prepareForStop();

            if (connected) {
                stopConnection();
            }
        }
    }

    /**
     * While connected, showing either the status bar or the navigation bar schedules them to hide
     * again after 2500 ms.
     */
    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if (!connected) {
            return;
        }

        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            hideSystemUi(2500);
        } else {
            if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
                hideSystemUi(2500);
            }
        }
    }

    /**
     * Empty text is ignored. Each update refreshes the overlay. In game state 6 every eighth
     * counted update is sent to the presenter as a monitor report, e.g. updates 7, 15 and 23 of
     * the session.
     */
    @Override
    public void onPerfUpdate(final String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SteamGameBean gameBean = SaHelper.getInstance().getGameBean();
        if (gameBean != null) {
            showPreView(text, gameBean);
            int state = gameBean.getState();
            LogUtil.d("onPerfUpdate>, GameState: " + state + ", text:" + text);
            if (state == 6) {
                monitorCount.incrementAndGet();

                if (monitorCount.get() == 8) {
                    mPresenter.sendSteamMonitor(text);
                    monitorCount.set(0);
                }
            }
        }
    }

    /**
     * All view work is posted to the UI thread, so the overlay can be updated whichever thread
     * delivers the perf text. When the global preview flag is off, the overlay is only hidden.
     * When it is on, the overlay shows the perf text, the task UUID, and the streaming IP and port
     * when launch data exists.
     */
    public final void showPreView(String text, SteamGameBean gameBean) {
        runOnUiThread(() -> {
            if (Constants.showPreView.get()) {
                if (mBinding.performanceOverlay.getVisibility() == View.GONE) {
                    mBinding.performanceOverlay.setVisibility(View.VISIBLE);
                }

                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(text);
                stringBuilder.append("\n当前gameTaskUUID：");
                stringBuilder.append(gameBean.getGameTaskUUID());
                stringBuilder.append("\n");

                LaunchGameBean.DataBean steamBean = gameBean.getSteamBean();
                if (steamBean != null) {
                    int rtspPort = mPresenter.getRtspPort(gameBean.getSteamBean(), 0);
                    stringBuilder.append("当前游戏串流服务器地址,IP:");
                    stringBuilder.append(steamBean.getStreamingIp());
                    stringBuilder.append(",端口:");
                    stringBuilder.append(rtspPort);
                    stringBuilder.append("\n");
                }
                mBinding.performanceOverlay.setText(stringBuilder.toString());
            } else {
                if (mBinding.performanceOverlay.getVisibility() == View.VISIBLE) {
                    mBinding.performanceOverlay.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Dispatches the stream view's key events by action; any other action is left unhandled.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        LogUtil.d(TAG + "onKey :" + event.getAction());
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return handleKeyDown(event);
            case KeyEvent.ACTION_UP:
                return handleKeyUp(event);
            case KeyEvent.ACTION_MULTIPLE:
                return handleKeyMultiple(event);
            default:
                return false;
        }
    }

    /**
     * Without the game-resource flag, the activity simply finishes. With it, the loading UI is
     * hidden and onStop is called directly, which stops the connection and then finishes.
     */
    @Override
    public void finishGameUI() {
        LogUtil.i(TAG + "finishGameUI>>  hasGameResource: " + GameConstant.hasGameResource.get());
        if (!GameConstant.hasGameResource.get()) {
            finish();
        } else {
            LogUtil.i(TAG + "双击星号 finishGameUI ");
            hideLoadingView();
            onStop();
        }
    }

    /**
     * Clears the preview flag and sets the game-resource flag, so a later finishGameUI stops the
     * connection through onStop. A back press that only leaves the full-window video player ends
     * there.
     */
    @Override
    public void onBackPressed() {
        Constants.showPreView.set(false);
        GameConstant.hasGameResource.set(true);

        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Resumes or pauses the loading video only while it is visible, acting on whichever player
     * getCurPlay returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mBinding.loadingVideo.getVisibility() == View.VISIBLE) {
            getCurPlay().onVideoResume(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBinding.loadingVideo.getVisibility() == View.VISIBLE) {
            getCurPlay().onVideoPause();
        }
    }

    /**
     * Touches that reach the activity itself are treated like stream-view touches: unbuffered
     * dispatch on down, then the shared motion path with no view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtil.i(TAG + "onTouchEvent>>>" + event.getAction());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mBinding.streamView.requestUnbufferedDispatch(event);
        }
        LogUtil.i(TAG + "---onTouchEvent ,handleMotionEvent ");

        return handleMotionEvent(null, event) || super.onTouchEvent(event);
    }

    /**
     * Tears the session down. It drops pending handler work, tells the server to stop the game,
     * force-closes the dialogs including error ones, and releases the video players. It then
     * destroys pointer capture, cancels the countdown, unregisters input listeners, releases the
     * wifi locks and unbinds the USB service. Fields are set to null after release so the later
     * null checks skip them.
     */
    @Override
    public void onDestroy() {
        LogUtil.i(TAG + "onDestroy 11111");
        if (mBinding.performanceOverlay.getVisibility() == View.VISIBLE) {
            mBinding.performanceOverlay.setVisibility(View.GONE);
            Constants.showPreView.set(false);
        }
        if (mHandler != null) {
            // After this, mHandler is null. Deferred tips and hideSystemUi calls stop, because
            // their callers check for null.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        mPresenter.stopGame("tvsdk/game/stop", "tvsdk/game/stop");

        // Forcing the hide also dismisses a type -2 error dialog, so no window outlives the
        // activity.
        hideDialog(true);
        stopLoadingVideo();
        GSYVideoManager.releaseAllVideos();
        ActivityMonitor.getInstance().onDestroy(this.getClass());
        if (inputCaptureProvider != null) {
            inputCaptureProvider.destroy();
            inputCaptureProvider = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        InputManager inputManager = (InputManager) getSystemService(Context.INPUT_SERVICE);
        if (controllerHandler != null) {
            inputManager.unregisterInputDeviceListener(controllerHandler);
            controllerHandler = null;
        }
        if (keyboardTranslator != null) {
            inputManager.unregisterInputDeviceListener(keyboardTranslator);
            keyboardTranslator = null;
        }
        if (lowLatencyWifiLock != null) {
            lowLatencyWifiLock.release();
            lowLatencyWifiLock = null;
        }
        if (highPerfWifiLock != null) {
            highPerfWifiLock.release();
            highPerfWifiLock = null;
        }
        // Unbinds whenever a bind was issued. The field is nulled so a second onDestroy path
        // cannot unbind twice.
        if (boundToUsbDriverService) {
            // Unbind from the USB driver service
            if (usbDriverServiceConnection != null) {
                unbindService(usbDriverServiceConnection);
                usbDriverServiceConnection = null;
            }
        }
        LogUtil.i(TAG + "游戏退出>>> ,onDestroy 222222");
        super.onDestroy();
    }

    @Override
    public boolean useEvent() {
        return true;
    }

}
