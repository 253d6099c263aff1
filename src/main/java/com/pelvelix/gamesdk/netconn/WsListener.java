/*
 * Handles text frames from the game-scheduling WebSocket: each frame is parsed for its "type" and
 * routed to a handler that updates the shared SteamGameBean held by SaHelper, posts numbered
 * EventBus events for the UI, and may send a reply through WsClientManager. The handlers share the
 * bean's numeric state: 1 after a start ack, 2 when no game resource is free, 3 while queuing, 4
 * on launch data, 6 once the stream is shown, and 7 on stop or task finish. Two one-shot timers
 * guard waits: a 60-second check that a start was confirmed, and a 10-minute queue timeout that
 * setGameState cancels at states 1 and 6. GameConstant.hasGameResource links the resource check to
 * the queue handler, and speed-test replies are measured on a background thread before they are
 * sent.
 */
package com.pelvelix.gamesdk.netconn;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvelix.gamesdk.base.constant.Constants;
import com.pelvelix.gamesdk.base.constant.GameConstant;
import com.pelvelix.gamesdk.base.utils.EventBusHelper;
import com.pelvelix.gamesdk.base.utils.LogUtil;
import com.pelvelix.gamesdk.base.utils.ThreadUtils;
import com.pelvelix.gamesdk.data.bean.BaseWsAckBean;
import com.pelvelix.gamesdk.data.bean.BaseWsSeqBean;
import com.pelvelix.gamesdk.data.bean.GameStateBean;
import com.pelvelix.gamesdk.data.bean.LaunchGameBean;
import com.pelvelix.gamesdk.data.bean.SteamShowBean;
import com.pelvelix.gamesdk.data.bean.StopGameType;
import com.pelvelix.gamesdk.data.bean.WsAckGameQueueBean;
import com.pelvelix.gamesdk.data.bean.WsAckGameTaskFinishBean;
import com.pelvelix.gamesdk.data.bean.WsAckStartGameBean;
import com.pelvelix.gamesdk.data.bean.WsGameResourceBean;
import com.pelvelix.gamesdk.data.bean.WsGameTimeOutHintBean;
import com.pelvelix.gamesdk.data.bean.WsSendSpeedHostBean;
import com.pelvelix.gamesdk.data.bean.WsSpeedHostBean;
import com.pelvelix.gamesdk.invoke.SaHelper;
import com.pelvelix.gamesdk.moonlight.bean.SteamGameBean;
import com.pelvelix.gamesdk.moonlight.nvstream.jni.MoonBridge;
import com.pelvelix.gamesdk.netconn.ws.WsStatusListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Response;

import okio.ByteString;

public class WsListener extends WsStatusListener {

    /**
     * Log prefix built from the runtime class name, so a subclass logs under its own name.
     */
    public String TAG = "--" + this.getClass().getSimpleName() + "-->";
    /**
     * Speed-test targets keyed by host, so a second request for the same host replaces the first
     * one that is still pending; cleared on a new start ack and on socket close.
     */
    public HashMap<String, WsSpeedHostBean> speedHostMap = new HashMap<>();
    /**
     * Queue timeout in milliseconds: 10 * 60 * 1000 = 600000.
     */
    public int queueTimeOut = 10 * 60 * 1000; //排队的超时时间 10min
    /**
     * Queue and start timer fields are null while no countdown is pending; the queue and start
     * timer methods only schedule when their Timer field is null.
     */
    public Timer queueTimeOutTimer;
    public TimerTask queueTimeOutTimerTask;
    public Timer startTagTimer;
    public TimerTask startTagTimerTask;

    /**
     * Message types that get an automatic "ack/" reply from sendAckMsg after they are handled.
     */
    public List<String> ackList = new ArrayList<>();

    public WsListener() {
        // The ack list must be filled before any message arrives, because sendAckMsg checks
        // membership on every frame.
        initAckMap();
    }

    /**
     * Adds the four types whose receipt the server expects to be acknowledged. "tvsdk/speed" and
     * "tvsdk/steaming/show" are left out because their replies are sent by sendSpeedHost and
     * showSteamDialog with extra fields.
     */
    public final void initAckMap() {
        ackList.add("tvsdk/game/task/queue");
        ackList.add("tvsdk/steaming/game");
        ackList.add("tvsdk/game/task/finish");
        ackList.add("tvsdk/game/resource");
        LogUtil.d(TAG + "WsListener>> " + ackList.toString());
    }

    @Override
    public void onMessage(ByteString bytes) {
        // Binary frames are only logged; all protocol handling uses text frames.
        super.onMessage(bytes);
        LogUtil.i(TAG + "onMessage>>,bytes " + bytes);
    }

    @Override
    public void onMessage(String text) {
        super.onMessage(text);
        // Empty frames are dropped before parsing, and frames with no type return below without
        // any ack.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        try {
            LogUtil.i(TAG + "onMessage>>>> " + text);
            // Parses only the common envelope fields (type, message, code, requestid); each
            // handler re-parses the raw text for its own payload.
            BaseWsAckBean baseWsAckBean = JSON.parseObject(text, BaseWsAckBean.class);
            String type = baseWsAckBean.getType();
            String setMessage = baseWsAckBean.getMessage();
            if (TextUtils.isEmpty(type)) {
                return;
            }
            // Unknown types fall through without a handler but still reach sendAckMsg, which
            // ignores them unless they are in ackList.
            switch (type) {
                //接入SDK成功的回调
                case "online_success":
                    onlineSuccess(setMessage);
                    break;
                case "ack/tvsdk/game/start": // 点击开始游戏的回调,
                    ackGameStart(text);
                    break;
                case "tvsdk/speed":
                    // 测速
                    gameSpeedHost(text, baseWsAckBean.getRequestid());
                    break;
                case "tvsdk/game/task/queue":
                    gameQueue(text);
                    break;
                case "tvsdk/steaming/game":
                    gameSteamLaunch(text);
                    break;
                case "tvsdk/steaming/show":
                    showSteamDialog(text);
                    break;
                case "ack/tvsdk/game/stop":
                    gameStop(baseWsAckBean);
                    break;
                case "tvsdk/game/task/finish":
                    gameFinish(text);
                    break;
                case "tvsdk/game/ingame/timeout/notify": // 游戏结束的倒计时
                    // The countdown hint is only forwarded when the server reports code 200.
                    if (baseWsAckBean.getCode() == 200) {
                        gameTimeOutHint(text);
                    }
                    break;
                case "tvsdk/game/resource": // 游戏资源
                    checkGameResource(text);
                    break;
            }
            // Runs after the handler, so if a handler throws, the catch below skips the ack for
            // that frame.
            sendAckMsg(baseWsAckBean);
        } catch (Exception e) {
            LogUtil.e(TAG + "onMessage,ERROR: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Decides whether a free game resource exists. Example: inGameResourceCount 5 and
     * totalResourceCount 5 gives 5 >= 5, so hasGameResource becomes false, state 2 is set and a
     * dialog of type 2 is shown; with 4 of 5 it becomes true. While false, gameQueue ignores queue
     * updates.
     */
    public final void checkGameResource(String text) {
        SteamGameBean gameBean = SaHelper.getInstance().getGameBean();
        // Without a current game bean there is nothing to update, so the frame is ignored.
        if (Objects.isNull(gameBean)) {
            LogUtil.e(TAG + "checkGameResource>>> gameBean is null! ");
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            JSONObject jsonObject = JSON.parseObject(text);
            if (jsonObject != null) {
                if (jsonObject.containsKey("data")) {
                    WsGameResourceBean dataBean = jsonObject.getObject("data", WsGameResourceBean.class);
                    LogUtil.i(TAG + "checkGameResource> dataBean: " + dataBean.toString());

                    if (dataBean.getInGameResourceCount() >= dataBean.getTotalResourceCount()) {
                        GameConstant.hasGameResource.set(false);
                        WsAckGameQueueBean queueBean = new WsAckGameQueueBean();
                        queueBean.setDialogType(2);
                        setGameState(2);
                        queueBean.setOtherMsg("请尝试其他游戏或稍后重试!");
                        // Dialog type 2 is not 3, so refreshGameConnDialog starts no queue timer
                        // here.
                        refreshGameConnDialog(queueBean);
                    } else {
                        GameConstant.hasGameResource.set(true);
                    }
                }
            }
        }
    }

    /**
     * Handles the server's answer to a start request. Before looking at the code it resets
     * per-game flags: resource assumed available, task not finished, and pending speed tests
     * dropped.
     */
    public final void ackGameStart(String text) {
        WsAckStartGameBean wsAckStartGameBean = JSON.parseObject(text, WsAckStartGameBean.class);
        if (wsAckStartGameBean != null) {
            GameConstant.hasGameResource.set(true);
            GameConstant.finishGameTask.set(false);
            speedHostMap.clear();
            LogUtil.i(TAG + "接收开始游戏的回调数据> " + wsAckStartGameBean.toString());
            switch (wsAckStartGameBean.getCode()) {
                case 200:
                    // A confirmed start stops the 60-second start check so it cannot report a
                    // connection error later.
                    cancelStartTag();
                    if (!TextUtils.isEmpty(wsAckStartGameBean.getData())) {
                        // The data field carries the game task UUID; it is stored only if the bean
                        // has none yet.
                        saveGameRequestId(wsAckStartGameBean.getData());
                    }
                    // State 1 also cancels any queue timer inside setGameState.
                    setGameState(1);
                    break;
                case 400:
                    startError(-1, "服务器正在结算，请稍后重试!");
                    break;
                case 408:
                    // Code 408 is reported as insufficient channel time through postErrorListener,
                    // with code 100.
                    postErrorListener();
                    break;
                // Example: code 500 with message "busy" builds "errorCode:500,msg:busy", which is
                // posted as a start error with code -1; the fixed fallback text is used only when
                // nothing was appended.
                default:
                    StringBuffer stringBuffer = new StringBuffer();
                    if (!Objects.isNull(wsAckStartGameBean.getCode())) {
                        stringBuffer.append("errorCode:").append(wsAckStartGameBean.getCode());
                    }
                    if (!TextUtils.isEmpty(wsAckStartGameBean.getMessage())) {
                        stringBuffer.append(",msg:").append(wsAckStartGameBean.getMessage());
                    }
                    if (TextUtils.isEmpty(stringBuffer.toString())) {
                        stringBuffer.append("当前服务器异常，请稍后重试！");
                    }
                    startError(-1, stringBuffer.toString());
                    break;
            }
        }
    }

    /**
     * Starts a one-shot 60-second check. If the game bean's state is still below 1 when it fires
     * (no start ack arrived), a -2 connection error is posted. Synchronized with cancelStartTag so
     * the two cannot interleave on the shared fields.
     */
    public synchronized void saveStartGameTag() {
        LogUtil.i(TAG + "saveStartGameTag....");
        if (startTagTimerTask == null) {
            startTagTimerTask = new TimerTask() {
                @Override
                public void run() {
                    LogUtil.i(TAG + "saveStartGameTag, run方法...");
                    SteamGameBean gameBean = SaHelper.getInstance().getGameBean();
                    if (gameBean != null && gameBean.getState() < 1) {
                        startError(-2, "服务器连接异常，请稍后重试！");
                    }
                }
            };
        }
        // Only the first call schedules; further calls while a timer exists do not restart the 60
        // seconds.
        if (startTagTimer == null) {
            startTagTimer = new Timer();
            startTagTimer.schedule(startTagTimerTask, 60000);
        }
    }

    /**
     * Cancels the start check. Both fields are nulled because a cancelled TimerTask or Timer
     * cannot be scheduled again, and saveStartGameTag needs null fields to create fresh ones.
     */
    public synchronized void cancelStartTag() {
        LogUtil.d(TAG + "cancelStartTag>>");
        if (startTagTimerTask != null) {
            startTagTimerTask.cancel();
            startTagTimerTask = null;
        }
        if (startTagTimer != null) {
            startTagTimer.cancel();
            startTagTimer.purge();
            startTagTimer = null;
        }
    }

    public final void gameTimeOutHint(String text) {
        WsGameTimeOutHintBean wsGameTimeOutHintBean = JSON.parseObject(text, WsGameTimeOutHintBean.class);
        // Event 11 carries only the payload's data part, which holds the in-game countdown.
        EventBusHelper.postEvent(11, wsGameTimeOutHintBean.getData());
    }

    /**
     * Example: type "tvsdk/game/task/queue" with requestid "r1" sends code 200, type
     * "ack/tvsdk/game/task/queue" and requestid "r1". Frames without a requestid get no ack,
     * because the server could not match the reply.
     */
    public final void sendAckMsg(BaseWsAckBean baseWsAckBean) {
        //发送主动回到的消息
        if (ackList.contains(baseWsAckBean.getType())) {
            BaseWsSeqBean baseAckBean = new BaseWsSeqBean();
            String requestid = baseWsAckBean.getRequestid();
            if (!TextUtils.isEmpty(requestid)) {
                baseAckBean.setRequestid(requestid);
                baseAckBean.setCode(200);
                baseAckBean.setType("ack/" + baseWsAckBean.getType());
                baseAckBean.setMessage("回复ack:" + baseWsAckBean.getType());
                WsClientManager.getInstance().sendMessage(baseAckBean);
            }
        }
    }

    public final void gameStop(BaseWsAckBean baseWsAckBean) {
        // Codes 200 and 409 both count as a completed stop; other codes change nothing.
        if (baseWsAckBean.getCode() == 200 || baseWsAckBean.getCode() == 409) {
            LogUtil.i(TAG + "退出游戏成功 > ");
            setGameState(7);
            EventBusHelper.postEvent(9);
        }
    }

    /**
     * Shows the stream only if the frame's task UUID equals the one stored on the current bean, so
     * a show frame for another task is ignored. On a match it sets state 6, which also cancels the
     * queue timer.
     */
    public final void showSteamDialog(String text) {
        JSONObject jsonObject = JSON.parseObject(text);
        if (jsonObject != null) {
            if (jsonObject.containsKey("data")) {
                SteamShowBean dataBean = jsonObject.getObject("data", SteamShowBean.class);
                SteamGameBean steamGameBean = SaHelper.getInstance().getGameBean();
                String gameTaskUUID = steamGameBean.getGameTaskUUID();
                if (Objects.equals(dataBean.getGameTaskUuid(), gameTaskUUID)) {
                    setGameState(6);
                    EventBusHelper.postEvent(8, SaHelper.getInstance().getGameBean());
                    //回复ack给后台
                    if (jsonObject.containsKey("requestid")) {
                        String requestId = jsonObject.getString("requestid");
                        BaseWsSeqBean baseAckBean2 = new BaseWsSeqBean();
                        baseAckBean2.setCode(200);
                        baseAckBean2.setMessage("showSteamSuccess.");
                        baseAckBean2.setType("ack/tvsdk/steaming/show");
                        baseAckBean2.setRequestid(requestId);
                        baseAckBean2.setDst_uuid("pelvelix-schedule");
                        LogUtil.i(TAG + " 发送 收到显示串流画面的ack>> " + baseAckBean2);
                        WsClientManager.getInstance().sendMessage(baseAckBean2);
                    }
                }
            }
        }
    }

    /**
     * State 4 is set before parsing, so it changes even when the frame has no usable data.
     */
    public final void gameSteamLaunch(String text) {
        setGameState(4);
        JSONObject jsonObject = JSON.parseObject(text);
        if (jsonObject != null) {
            if (jsonObject.containsKey("data")) {
                LaunchGameBean.DataBean dataBean = jsonObject.getObject("data", LaunchGameBean.DataBean.class);
                if (dataBean != null) {
                    // Stores the launch parameters on the current game bean before event 7 asks
                    // the receiver to use them.
                    SaHelper.getInstance().getGameBean().setSteamBean(dataBean);
                    EventBusHelper.postEvent(7, dataBean);
                }
            }
        }
    }

    /**
     * Stores the task UUID only when the bean has none yet, so the first UUID received for a game
     * is kept. Later start acks, queue updates or speed tests with another UUID do not replace it.
     */
    public final void saveGameRequestId(String taskUUID) {
        //获取GameBean
        SteamGameBean steamGameBean = SaHelper.getInstance().getGameBean();
        if (steamGameBean != null) {
            SteamGameBean gameBean = SaHelper.getInstance().getGameBean();
            if (!Objects.isNull(gameBean)) {
                if (TextUtils.isEmpty(gameBean.getGameTaskUUID())) {
                    LogUtil.d(TAG + " saveGameTaskUUID> " + taskUUID);
                    gameBean.setGameTaskUUID(taskUUID);
                }
            }
        }
    }

    /**
     * Errors share event 4 with dialog updates; receivers tell them apart by the code and message
     * in the WsAckGameQueueBean.
     */
    public final void startError(int errorCode, String errMsg) {
        WsAckGameQueueBean ws2AndroidBean = new WsAckGameQueueBean(errorCode, errMsg);
        EventBusHelper.postEvent(4, ws2AndroidBean);
    }

    public final void postErrorListener() {
        postStartSteamGameFailed("当前渠道剩余时间不足，请及时充值！", 100);
    }

    /**
     * Handles a speed-test request. If the game is not in state 3 yet, a queue dialog of type 3 at
     * index 1 is built from the bean, which sets state 3 and starts the queue timer, so a speed
     * test that arrives before the first queue update still shows the queue.
     */
    public final void gameSpeedHost(String text, String requestId) {
        JSONObject jsonObject = JSON.parseObject(text);
        if (jsonObject != null) {
            if (jsonObject.containsKey("data")) {
                SteamGameBean steamGameBean = SaHelper.getInstance().getGameBean();
                if (Objects.isNull(steamGameBean)) {
                    LogUtil.e(TAG + "gameSpeedHost>>> gameBean is null! ");
                    return;
                }
                LogUtil.i(TAG + "gameSpeedHost>>  gameBean.getState:" + steamGameBean.getState());
                if (steamGameBean.getState() != 3) {
                    WsAckGameQueueBean queueBean = new WsAckGameQueueBean();
                    queueBean.setGameId(steamGameBean.getGameModel().getId());
                    queueBean.setGameTaskUuid(steamGameBean.getGameTaskUUID());
                    queueBean.setIndex(1);
                    queueBean.setDialogType(3);
                    setGameState(3);
                    refreshGameConnDialog(queueBean);
                    LogUtil.i(TAG + "gameSpeedHost>> 先收到测速，在排队... ");
                }
                WsSpeedHostBean speedHostBean = jsonObject.getObject("data", WsSpeedHostBean.class);
                // The server's requestid is kept on the bean so the later reply from sendSpeedHost
                // can be matched.
                speedHostBean.setRequestId(requestId);
                speedHostMap.put(speedHostBean.getHost(), speedHostBean);
                LogUtil.d(TAG + "测速>> speedHostMap:" + speedHostMap.toString());
                // Hands each stored host to a background measurement and removes it from the map.
                for (Map.Entry<String, WsSpeedHostBean> stringSpeedHostEntry : speedHostMap.entrySet()) {
                    WsSpeedHostBean hostBean = stringSpeedHostEntry.getValue();
                    LogUtil.d(TAG + "测速>> hostBean>> " + hostBean.toString());
                    countDownSpeed(hostBean);
                    speedHostMap.remove(stringSpeedHostEntry.getKey());
                }
            }
        }
    }

    /**
     * Runs three probes against the host and port on a background thread, storing probe i in slot
     * i (0, 1, 2), then reports all three through sendSpeedHost. The network calls stay off the
     * calling thread.
     */
    public final void countDownSpeed(final WsSpeedHostBean hostBean) {
        if (hostBean != null) {
            ThreadUtils.runOnBackThread(new Runnable() {
                @Override
                public void run() {
                    int netValue;
                    for (int i = 0; i < 3; i++) {
                        netValue = MoonBridge.updSpeedServer(hostBean.getHost(), hostBean.getPort(), 2);
                        LogUtil.d(TAG + "测速>> netValue: " + netValue);
                        hostBean.addSpeedValue(netValue, i);
                    }
                    sendSpeedHost(hostBean);
                }
            });
        }
    }

    /**
     * Builds the "ack/tvsdk/speed" reply with three delay fields. speedValue must hold at least
     * three entries; if the array is null all three delays are sent as -1.
     */
    public final void sendSpeedHost(WsSpeedHostBean speedHostBean) {
        WsSendSpeedHostBean wsSendSpeedHostBean = new WsSendSpeedHostBean();
        wsSendSpeedHostBean.setDst_uuid("pelvelix-schedule");
        wsSendSpeedHostBean.setCode(200);
        wsSendSpeedHostBean.setMessage("speedSuccess");
        wsSendSpeedHostBean.setRequestId(speedHostBean.getRequestId());
        wsSendSpeedHostBean.setType("ack/tvsdk/speed");
        wsSendSpeedHostBean.setVersion("v1");
        WsSendSpeedHostBean.DataBean dataBean = new WsSendSpeedHostBean.DataBean();
        int[] speedValue = speedHostBean.getSpeedValue();
        if (!Objects.isNull(speedValue)) {
            if (!Objects.isNull(speedValue[0])) {
                dataBean.setDelay1(speedValue[0]);
            } else {
                dataBean.setDelay1(-1);
            }
            if (!Objects.isNull(speedValue[1])) {
                dataBean.setDelay2(speedValue[1]);
            } else {
                dataBean.setDelay2(-1);
            }
            if (!Objects.isNull(speedValue[2])) {
                dataBean.setDelay3(speedValue[2]);
            } else {
                dataBean.setDelay3(-1);
            }
        } else {
            dataBean.setDelay1(-1);
            dataBean.setDelay2(-1);
            dataBean.setDelay3(-1);
        }

        wsSendSpeedHostBean.setData(dataBean);
        LogUtil.d(TAG + "测速>> 发送测速的数据:  ," + wsSendSpeedHostBean.toString());
        SteamGameBean gameBean = SaHelper.getInstance().getGameBean();
        // The result is sent only if a game bean exists with state 1 or higher; otherwise the
        // measurement is dropped.
        if (gameBean != null && gameBean.getState() >= 1) {
            LogUtil.d(TAG + "测速>> 发送测速的数据: 排队中..." + wsSendSpeedHostBean.toString());
            WsClientManager.getInstance().sendMessage(wsSendSpeedHostBean);
        }
    }

    /**
     * Marks the task finished (state 7) only when the frame has data, then maps its child type to
     * an error or failure event. Event 13 is posted for every frame that parses, with or without
     * data.
     */
    public final void gameFinish(String text) {
        JSONObject jsonObject = JSON.parseObject(text);
        if (jsonObject != null) {
            if (jsonObject.containsKey("data")) {
                setGameState(7);
                WsAckGameTaskFinishBean finishBean = jsonObject.getObject("data", WsAckGameTaskFinishBean.class);
                if (!Objects.isNull(finishBean)) {
                    LogUtil.d(TAG + "finishBean>  " + finishBean.toString());
                    String childType = finishBean.getChildType();
                    if (!TextUtils.isEmpty(childType)) {
                        sendQueueTimeOut(finishBean, childType);
                    }
                }
            }
        }
        EventBusHelper.postEvent(13);
    }

    /**
     * Maps a finish child type to what the UI is told. Example: "timeout:monitor" posts code -1
     * with the settling message and returns; "timeout:steaming" posts code 5 with a load-failure
     * message; any other unlisted child type posts code 5 with the server's child message.
     */
    public final void sendQueueTimeOut(WsAckGameTaskFinishBean finishBean, String childType) {
        String errMsg = "";
        if (childType.equals("error:virt_offline")) {
            errMsg = "服务器连接异常，请稍后重试！";
            startError(-2, errMsg);
        } else if (childType.equals("success:insufficient_balance")) { // 处理余额不足的问题
            LogUtil.i("接受ws> sdk渠道余额不足...");
            postErrorListener();
        } else if (childType.equals("error:play_game")) { // play game 处理...
            postStartSteamGameFailed(finishBean.getChildMessage(), 101);
        } else if (childType.equals("success:tvsdk/queue/cancel")) { // 正常取消排队的回调
            LogUtil.i(TAG + "sendQueueTimeOut>>>  正常取消排队回调...");
        } else {
            if (childType.equals("timeout:steaming")) {
                errMsg = "游戏资源加载失败，请稍后重试。";
            } else if (childType.equals("timeout:monitor")) {
                startError(-1, "服务器正在结算，请稍后重试!");
                return;
            } else {
                errMsg = finishBean.getChildMessage();
            }
            startError(5, errMsg);
        }
    }

    /**
     * Reports a failed start as a GameStateBean with state -2 and the given code (100 for low
     * channel time, 101 for a play-game error). The game id is -1 when no bean exists. The same
     * bean is posted on events 14 and 12.
     */
    public final void postStartSteamGameFailed(String message, int code) {
        GameStateBean gameStateBean = new GameStateBean();
        SteamGameBean gameBean = SaHelper.getInstance().getGameBean();
        if (gameBean != null) {
            gameStateBean.setGameId(gameBean.getGameModel().getId());
        } else {
            gameStateBean.setGameId(-1);
        }
        gameStateBean.setMessage(message);
        gameStateBean.setCode(code);
        gameStateBean.setState(-2);
        EventBusHelper.postEvent(14, gameStateBean);
        EventBusHelper.postEvent(12, gameStateBean);
    }

    public final void gameQueue(String text) {
        JSONObject jsonObject = JSON.parseObject(text);
        LogUtil.i(TAG + "gameQueue>> 显示排队时当前是否有可用游戏资源： " + GameConstant.hasGameResource.get());
        // Queue updates are ignored while checkGameResource has marked the resources as exhausted,
        // so the no-resource dialog stays up.
        if (!GameConstant.hasGameResource.get()) return;
        if (jsonObject != null) {
            if (jsonObject.containsKey("data")) {
                WsAckGameQueueBean queueBean = jsonObject.getObject("data", WsAckGameQueueBean.class);
                if (!Objects.isNull(queueBean)) {
                    // Dialog type 3 also makes refreshGameConnDialog start the queue timeout.
                    queueBean.setDialogType(3);
                    setGameState(3);
                    refreshGameConnDialog(queueBean);
                }
            }
        }
    }

    /**
     * Stores the task UUID from the update if none is saved yet, posts the dialog on event 4, and
     * for queue dialogs (type 3) starts the timeout.
     */
    public final void refreshGameConnDialog(WsAckGameQueueBean queueBean) {
        if (!TextUtils.isEmpty(queueBean.getGameTaskUuid())) {
            saveGameRequestId(queueBean.getGameTaskUuid());
        }
        EventBusHelper.postEvent(4, queueBean);
        if (queueBean.getDialogType() == 3) { // 排队状态下启动排队超时计时器
            queueTimer();
        }
    }

    /**
     * 排队计时器，超时后仍在排队则提示排队超时并取消排队
     */
    public final void queueTimer() {
        // When the timer fires and the state is still 3, it posts a "queue timeout" error with
        // code 5 and asks, through event 6, for a stop with child type "tvsdk/queue/cancel". Any
        // other state means the queue already ended, so nothing is posted.
        if (queueTimeOutTimerTask == null) {
            queueTimeOutTimerTask = new TimerTask() {
                @Override
                public void run() {
                    int state = SaHelper.getInstance().getGameBean().getState();
                    LogUtil.i(TAG + "queueTimer>>>  state: " + state);
                    if (state == 3) {
                        startError(5, "排队超时");
                        StopGameType stopGameType = new StopGameType();
                        stopGameType.setType("tvsdk/game/stop");
                        stopGameType.setChildType("tvsdk/queue/cancel");
                        EventBusHelper.postEvent(6, stopGameType);
                    }
                }
            };
        }
        // Repeated queue updates do not restart the countdown: the 600000 ms run from the first
        // queue dialog. After it fires the fields stay set, so no new countdown starts until
        // cancelQueueTimer clears them.
        if (queueTimeOutTimer == null) {
            queueTimeOutTimer = new Timer();
            queueTimeOutTimer.schedule(queueTimeOutTimerTask, queueTimeOut);
        }
    }

    /**
     * Called from setGameState at states 1 and 6; nulls both fields so the next queue dialog can
     * schedule a fresh timer.
     */
    public final void cancelQueueTimer() {
        LogUtil.d(TAG + "cancelQueueTimer");
        if (queueTimeOutTimerTask != null) {
            queueTimeOutTimerTask.cancel();
            queueTimeOutTimerTask = null;
        }
        if (queueTimeOutTimer != null) {
            queueTimeOutTimer.cancel();
            queueTimeOutTimer.purge();
            queueTimeOutTimer = null;
        }
    }

    /**
     * 设置游戏相关的状态 以及 向前台显示UI
     */
    public final void setGameState(int state) {
        // Does nothing without a current game bean, so early frames before a game is chosen change
        // no state.
        if (SaHelper.getInstance().getGameBean() != null) {
            SaHelper.getInstance().getGameBean().setState(state);
            LogUtil.d(TAG + "setGameState: state: " + state);
            if (state == 6 || state == 1) {
                LogUtil.d(TAG + "取消游戏排队的计时器... ");
                cancelQueueTimer();
            }
            // Example: state 6 first cancels the queue timer, then posts event 10 with state 6,
            // the game's id and message "gamePlaying". States 2 and any unlisted value get an
            // empty message.
            GameStateBean gameStateBean = new GameStateBean();
            SteamGameBean gameBean = SaHelper.getInstance().getGameBean();
            gameStateBean.setState(state);
            gameStateBean.setGameId(gameBean.getGameModel().getId());
            String message = "";
            if (state == 1) {
                message = "startGameSuccessfully";
            } else if (state == 3) {
                message = "gameQueuing";
            } else if (state == 4) {
                message = "gameQueuedSuccessfully";
            } else if (state == 5) {
                message = "gameQueuedFailure";
            } else if (state == 6) {
                message = "gamePlaying";
            } else if (state == 7) {
                message = "gameStop";
            }
            gameStateBean.setMessage(message);
            EventBusHelper.postEvent(10, gameStateBean);
        }
    }

    public final void onlineSuccess(String setMessage) {
        // Both the type and the message must be "online_success" before the socket is marked
        // online and event 3 is posted.
        if (!TextUtils.isEmpty(setMessage) && setMessage.equals("online_success")) {
            Constants.wsOnline.set(true);
            EventBusHelper.postEvent(3);
        }
    }

    @Override
    public void onClosing(int code, String reason) {
        super.onClosing(code, reason);
        LogUtil.i(TAG + "socketClosing code:" + code + ",reason:" + reason);
    }

    @Override
    public void onClosed(int code, String reason) {
        super.onClosed(code, reason);
        LogUtil.i(TAG + "onClosed code:" + code + ",reason:" + reason);
        // A closed socket is marked offline and pending speed tests are dropped, since their
        // replies could not be sent.
        Constants.wsOnline.set(false);
        speedHostMap.clear();
    }

    @Override
    public void onFailure(Throwable t, Response response) {
        super.onFailure(t, response);
        LogUtil.e(TAG + "onFailure code:" + t.getMessage());
        // On failure only the online flag is cleared; speedHostMap keeps its entries.
        Constants.wsOnline.set(false);
    }

    @Override
    public void onOpen(Response response) {
        super.onOpen(response);
        LogUtil.i(TAG + "onOpen code:" + response.message());
    }

    @Override
    public void onReconnect() {
        super.onReconnect();
        LogUtil.i(TAG + "onReconnect...");
    }
}
