/*
 * Drives a game activity's streaming session. It waits for the WebSocket to be online, sends the
 * start request through RxGameModel, and reacts to EventBus messages that report the socket
 * online, a stop request or a queue cancellation. initGameConn and the msgId 3 event share one
 * rule: if Constants.wsOnline is set, the start request goes out. Otherwise at most two reconnect
 * or SDK-initialization attempts are made before a state-102 event is posted. Stop, cancel and
 * port lookups read SaHelper's current game bean rather than the gameBean field.
 */
package com.pelvelix.gamesdk.ui.presenter;

import android.text.TextUtils;

import com.pelvelix.gamesdk.base.app.BasePresenter;
import com.pelvelix.gamesdk.base.constant.ApiConstant;
import com.pelvelix.gamesdk.base.constant.Constants;
import com.pelvelix.gamesdk.base.constant.GameConstant;
import com.pelvelix.gamesdk.base.okhttp.listener.IOkHttpResult;
import com.pelvelix.gamesdk.base.utils.EventBusHelper;
import com.pelvelix.gamesdk.base.utils.EventMsg;
import com.pelvelix.gamesdk.base.utils.LogUtil;
import com.pelvelix.gamesdk.base.utils.SPUtils;
import com.pelvelix.gamesdk.base.utils.ValidationUtils;
import com.pelvelix.gamesdk.data.api.GameListApi;
import com.pelvelix.gamesdk.data.bean.GameStateBean;
import com.pelvelix.gamesdk.data.bean.LaunchGameBean;
import com.pelvelix.gamesdk.data.bean.StopGameType;
import com.pelvelix.gamesdk.gamebean.GameModel;
import com.pelvelix.gamesdk.invoke.SaHelper;
import com.pelvelix.gamesdk.moonlight.bean.SteamGameBean;
import com.pelvelix.gamesdk.moonlight.nvstream.jni.MoonBridge;
import com.pelvelix.gamesdk.moonlight.nvstream.jni.NDKLogCallback;
import com.pelvelix.gamesdk.netconn.WsClientManager;
import com.pelvelix.gamesdk.ui.GameActivity;
import com.pelvelix.gamesdk.ui.moedl.RxGameModel;

import java.util.Objects;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RxGamePresenter extends BasePresenter<GameActivity, RxGameModel> {

    public String TAG = "--" + this.getClass().getSimpleName() + "-->";
    /**
     * Counts reconnect or SDK-initialization attempts. It is shared by initGameConn and onEvent
     * and reset only in the constructor, so the limit of two applies across both paths for the
     * presenter's lifetime.
     */
    public int connWsSocketCount;
    /**
     * Game bound by initGameConn; onDestroy sets it to null so that later async events stop acting
     * on it.
     */
    public SteamGameBean gameBean;

    public RxGamePresenter(GameActivity rootView, RxGameModel model) {
        super(rootView, model);
        connWsSocketCount = 0;
    }

    /**
     * 接收游戏信息同时，接收ws连接信号,初始化Ndk日志，开启Steam游戏
     */
    public boolean initGameConn(SteamGameBean gameBean) {
        //开始游戏
        if (gameBean == null || mRootView == null) {
            LogUtil.e(TAG + "error: initGameConn>> gameBean or mRootView is null ");
            sendConnError("initGameConn>> gameBean or mRootView is null.");
            return false;
        }
        // Stored here so the msgId 3 handler can send the start request for this game once the
        // socket reports online.
        this.gameBean = gameBean;
        GameModel gameModel = gameBean.getGameModel();
        if (gameModel == null) {
            LogUtil.e(TAG + "error: initGameConn>> gameBean or mRootView is null ");
            sendConnError("initGameConn>> gameModel is null.");
            return false;
        }

        LogUtil.d(TAG + "initGameConn>> wsOnline " + Constants.wsOnline.get());
        // When the socket is already online, the UI moves to its starting stage before the start
        // request goes out.
        if (Constants.wsOnline.get()) {
            mRootView.stageStarting(gameModel.getName());
            sendWsStartGame(gameBean);
        } else {
            LogUtil.i(TAG + "initGameConn:false,connWsSocketCount: " + connWsSocketCount);
            // Attempts 1 and 2 reconnect the socket if the SDK is initialized, or initialize the
            // SDK otherwise. A third call while the socket is still offline falls through to the
            // failure event.
            if (connWsSocketCount < 2) {
                connWsSocketCount++;
                if (Constants.initSdk.get()) {
                    WsClientManager.getInstance().connWs(SaHelper.getInstance().getContext(), ApiConstant.WS_URL);
                } else {
                    initSDK();
                }
            } else {
                // The failure event names the game held by SaHelper, not the gameBean argument.
                GameStateBean gameStateBean = new GameStateBean();
                SteamGameBean gBean = SaHelper.getInstance().getGameBean();
                gameStateBean.setState(102);
                gameStateBean.setGameId(gBean.getGameModel().getId());
                gameStateBean.setMessage("webSocket init,onLine Field.");
                EventBusHelper.postEvent(15, gameStateBean);
            }
        }

        LogUtil.d(TAG + "initGameConn>>  " + gameBean.getGameModel().getName());
        initNativeLog();
        // True means the inputs were usable, not that the game started; only the null checks above
        // return false. Native logging is hooked up on every true path.
        return true;
    }

    /**
     * 初始化sdk
     */
    public final void initSDK() {

        // Credentials come from SPUtils storage. If any of the three is empty nothing is
        // requested, and both callbacks only log the outcome.
        String partnerDevicesUuid = SPUtils.getInstance().getString("partnerDevicesUuid");
        String sdkAppSecret = SPUtils.getInstance().getString("sdkAppSecret");
        String sdkAppId = SPUtils.getInstance().getString("sdkAppId");
        LogUtil.i(TAG + "initSDK>>> partnerDevicesUuid：" + partnerDevicesUuid);
        if (!TextUtils.isEmpty(partnerDevicesUuid) && !TextUtils.isEmpty(sdkAppId) && !TextUtils.isEmpty(sdkAppSecret)) {

            GameListApi.getInstance(mRootView.mContext)
                    .initDevices(partnerDevicesUuid, sdkAppId, sdkAppSecret, new IOkHttpResult() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtil.i(TAG + "initSDK>>> error：");
                        }

                        @Override
                        public void onSuccessful(String data) throws Exception {
                            LogUtil.i(TAG + "initSDK>>> onSuccessful：");
                        }
                    });


        }

    }

    /**
     * Posts event 15 with state 103 and game id -1, reporting a connection-initialization failure
     * that is not tied to a known game.
     */
    public final void sendConnError(String message) {
        //连接初始化失败
        GameStateBean gameStateBean = new GameStateBean();
        gameStateBean.setState(103);
        gameStateBean.setGameId(-1);
        gameStateBean.setMessage(message);
        EventBusHelper.postEvent(15, gameStateBean);
    }

    public final void initNativeLog() {
        LogUtil.d(TAG + "initNativeLog>>  ");
        // Routes each message from the native streaming layer to LogUtil.d under this presenter's
        // tag.
        MoonBridge.setNDKLogCallback(new NDKLogCallback() {
            @Override
            public void onLogReceived(String logMessage) {
                LogUtil.d(TAG + "onNativeLog>> " + logMessage);
            }
        });
    }

    /**
     * Runs on an EventBus background thread, so the fields are copied to locals first; a
     * concurrent onDestroy that clears gameBean then cannot make the checks below dereference
     * null.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(EventMsg msg) {


        if (msg.getMsgId() == 3) {
            SteamGameBean gameBean = this.gameBean;
            GameActivity rootView = mRootView;
            if(gameBean==null||rootView==null)return;
            LogUtil.i(TAG + "接受Ws onLine success>>  " + Constants.wsOnline.get());
            if (Constants.wsOnline.get()) {
                GameModel gameModel = gameBean.getGameModel();
                if (!Objects.isNull(gameModel)) {
                    rootView.stageStarting(gameModel.getName());
                    sendWsStartGame(gameBean);
                }
            } else {
                LogUtil.i(TAG + "接受Ws onLine success>>:false,connWsSocketCount: " + connWsSocketCount);
                // Same retry rule as initGameConn and the same connWsSocketCount, so retries made
                // there count toward this limit.
                if (connWsSocketCount < 2) {
                    connWsSocketCount++;
                    if (Constants.initSdk.get()) {
                        WsClientManager.getInstance().connWs(SaHelper.getInstance().getContext(), ApiConstant.WS_URL);
                    } else {
                        initSDK();
                    }
                } else {
                    GameStateBean gameStateBean = new GameStateBean();
                    SteamGameBean gBean = SaHelper.getInstance().getGameBean();
                    gameStateBean.setState(102);
                    gameStateBean.setGameId(gBean.getGameModel().getId());
                    gameStateBean.setMessage("webSocket init,onLine Field.");
                    EventBusHelper.postEvent(15, gameStateBean);
                }
            }

        } else if (msg.getMsgId() == 6) {
            // msgId 6 carries a StopGameType whose two types are passed to stopGame; a null
            // payload is ignored.
            StopGameType stopGameType = (StopGameType) msg.getObj();
            if(stopGameType!=null) {
                LogUtil.d(TAG + " onEvent,游戏退出 " + stopGameType);
                stopGame(stopGameType.getType(), stopGameType.getChildType());
            }
        } else if ((msg.getMsgId() == 19)) {
            LogUtil.i(TAG + "接受event 当前游戏暂无资源，取消排队 ");
            // cancelQueue only acts once the game state is at least 1.
            cancelQueue();
        }
    }

    /**
     * 采集当前游戏ip信息
     */
    public String getSteamIpInfo() {
        StringBuilder sb = new StringBuilder();
        // Returns an empty string when SaHelper holds no game, and leaves out the server line when
        // there is no launch data.
        SteamGameBean gameBean = SaHelper.getInstance().getGameBean();
        if (gameBean != null) {
            sb.append("当前gameTaskUUID：");
            sb.append(gameBean.getGameTaskUUID());
            sb.append("\n");
            LaunchGameBean.DataBean steamBean = gameBean.getSteamBean();
            if (steamBean != null) {
                // With 0 as the default, the port stays 0 unless streamingPort has five
                // comma-separated parts with an integer fourth. This call may also push ports to
                // MoonBridge.
                int port = getRtspPort(gameBean.getSteamBean(), 0);
                sb.append("当前游戏串流服务器地址,IP:");
                sb.append(steamBean.getStreamingIp());
                sb.append(",端口:");
                sb.append(port);
                sb.append("\n");
            }
        }
        LogUtil.i(TAG + "getSteamIpInfo>>> " + sb.toString());
        return sb.toString();
    }

    public final void sendWsStartGame(SteamGameBean gameBean) {
        if(gameBean!=null) {
            int state = gameBean.getState();
            LogUtil.i(TAG + "sendWsStartGame>  state:" + state);
            GameActivity rootView = mRootView;
            // The request is sent only while the game state is below 1 and the activity is still
            // attached, so a game already past that state is not started again. The activity's
            // config supplies the stream settings.
            if (state < 1 && rootView != null) mModel.sendStartGame(gameBean, rootView.config);
        }
    }

    /**
     * 动态获取RTSP端口
     */
    public int getRtspPort(LaunchGameBean.DataBean steamBean, int defPort) {
        // Expects streamingPort as five comma-separated values with the RTSP port fourth. For
        // example, "100,200,300,400,500" returns 400 and calls MoonBridge.setRespPortData(100,
        // 200, 300, 400).
        if (!TextUtils.isEmpty(steamBean.getStreamingPort())) {
            String streamingPort = steamBean.getStreamingPort();
            if (streamingPort.contains(",")) {
                String[] split = streamingPort.split(",");
                if (split.length == 5) {
                    //[端口1,端口2,端口3,rtsp,...]
                    if (!TextUtils.isEmpty(split[3]) && ValidationUtils.isInteger(split[3])) {
                        defPort = Integer.parseInt(split[3]);
                    }
                }
                int port1 = 0;
                int port2 = 0;
                int port3 = 0;
                if (!TextUtils.isEmpty(split[0]) && ValidationUtils.isInteger(split[0])) {
                    port1 = Integer.parseInt(split[0]);
                }
                if (!TextUtils.isEmpty(split[1]) && ValidationUtils.isInteger(split[1])) {
                    port2 = Integer.parseInt(split[1]);
                }
                if (!TextUtils.isEmpty(split[2]) && ValidationUtils.isInteger(split[2])) {
                    port3 = Integer.parseInt(split[2]);
                }
                // The native port table is replaced only when all four ports are non-zero; with
                // five parts but a bad fourth, defPort keeps the caller's value and must itself be
                // non-zero.
                if (port1 != 0 && port2 != 0 && port3 != 0 && defPort != 0) {
                    LogUtil.d(TAG + ",动态替换C层串流对应端口>>> " + port1 + "," + port2 + "," + port3 + "," + defPort);
                    MoonBridge.setRespPortData(port1, port2, port3, defPort);
                }




            }
        }
        // With an empty streamingPort or one without a comma, defPort is returned untouched.
        return defPort;
    }

    public void stopGame(String stopTypeGate, String stopTypeGame) {
        SteamGameBean gameBean = SaHelper.getInstance().getGameBean();
        if (gameBean != null) {
            int state = gameBean.getState();
            LogUtil.d(TAG + "stopGame, state: " + state);
            // Stop is forwarded only for states 1 through 6; any other state, or no game in
            // SaHelper, makes this a no-op.
            if (state >= 1&&state<7) {

                SaHelper.getInstance().stopGame(stopTypeGate,stopTypeGame);
            }
        }
    }

    public void cancelQueue() {
        SteamGameBean gameBean = SaHelper.getInstance().getGameBean();
        if (gameBean != null) {

            // hasGameResource is only logged here and does not affect the decision.
            LogUtil.i(TAG + "cancelQueue> gameState: " + gameBean.getState() + ", hasGameResource: " + GameConstant.hasGameResource.get());
            if (gameBean.getState() >= 1) {
                //排队成功后才允许发送stop游戏 取消排队stop
                SaHelper.getInstance().stopGame("tvsdk/game/stop","tvsdk/queue/cancel");
            }
        }
    }

    public void sendSteamMonitor(String data) {
        // Expects HUD text whose first two comma-separated parts hold fps and latency after a
        // full-width colon. For example, "FPS：60,Latency：35" sends fps 60 and delay 35, while text
        // without a comma sends nothing.
        if (!TextUtils.isEmpty(data) && data.contains(",")) {
            String[] split = data.split(",");

            if(split.length>1) {
                String delayString = split[1];

                int fpsInt = mModel.getFpsInt(split);
                int delayInt = mModel.getDelay(delayString);

                mModel.sendSteamMonitor(fpsInt, delayInt);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so async events arriving later return at their null
        // check.
        gameBean = null;
    }

    @Override
    public boolean useEvent() {
        return true;
    }


}
