/*
 * Process-wide singleton that runs a game session: it holds the context, the listener and the
 * current session bean, launches GameActivity, sends stop requests through WsClientManager and
 * saves stream settings. initSdk must run before startGame or the settings methods, since they use
 * mContext. EventMsg posts with ids 10, 12 and 15 arrive on the main thread through EventBus and
 * are passed to the listener. onExit tears all of this down and kills the processes that
 * ActivityManager reports, its own last.
 */
package com.pelvelix.gamesdk.invoke;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelvelix.gamesdk.R;
import com.pelvelix.gamesdk.base.constant.ApiConstant;
import com.pelvelix.gamesdk.base.utils.AppUtils;
import com.pelvelix.gamesdk.base.utils.EventMsg;
import com.pelvelix.gamesdk.base.utils.LogUtil;
import com.pelvelix.gamesdk.base.utils.SPUtils;
import com.pelvelix.gamesdk.data.bean.GameStateBean;
import com.pelvelix.gamesdk.data.bean.WsSendGameStopBean;
import com.pelvelix.gamesdk.data.bean.WsSendStartGameBean;
import com.pelvelix.gamesdk.gamebean.GameModel;
import com.pelvelix.gamesdk.moonlight.bean.SteamGameBean;
import com.pelvelix.gamesdk.moonlight.preferences.PreferenceConfiguration;
import com.pelvelix.gamesdk.netconn.WsClientManager;
import com.pelvelix.gamesdk.ui.GameActivity;
import com.pelvelix.gamesdk.utils.UuidUtils;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏操作的处理类
 */
public class SaHelper {
    public Context mContext;
    public String TAG = "---" + this.getClass().getSimpleName() + "-->";
    /**
     * Created on the first getInstance call and returned by every later call while it is non-null.
     */
    public static SaHelper helper;
    //gamebean定位ws或接收消息的对象
    public AtomicReference<SteamGameBean> gameBean = new AtomicReference<>(null);
    /**
     * Set only through setConnectListener, which ignores null; both relay methods drop events
     * while it is null.
     */
    public OnGameConnListener gameListener;
    public String sdkFileName;

    public SaHelper() {
        // The helper subscribes as soon as it is created, so events posted before initSdk still
        // reach onEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        System.out.println("SaHelper  init>>>>");
    }

    public void initSdk(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("The context cannot be null when initializing SA.");
        }
        this.mContext = context;
        ApiConstant.readBaseUrl();
        System.out.println("SaHelper  initSdk:mContext " + mContext);
    }

    public Context getContext() {
        LogUtil.d(TAG + "getContext>>> " + mContext);
        return mContext;
    }

    public static synchronized SaHelper getInstance() {
        if (helper == null) {
            helper = new SaHelper();
        }
        return helper;
    }


    //----------------SDK的监听------------------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        // Id 10 goes to the state callback, ids 12 and 15 both go to the error callback, and any
        // other id is ignored. The payload is cast to GameStateBean, so another object type under
        // these ids throws ClassCastException.
        if (msg.getMsgId() == 10) {
            //游戏不同状态的信息在此处理
            updateConnListener((GameStateBean) msg.getObj());
        } else if (msg.getMsgId() == 12) {
            //websocket初始化信息的错误处理
            gameConnErrorListener((GameStateBean) msg.getObj());
        } else if (msg.getMsgId() == 15) {
            //游戏执行期间的错误监听。
            gameConnErrorListener((GameStateBean) msg.getObj());
        }

    }

    /**
     * 连接状态改变监听
     */
    public final void updateConnListener(GameStateBean stateBean) {
        // The event is dropped silently when either the bean or the listener is null.
        if (stateBean != null && gameListener != null) {
            int state = stateBean.getState();
            LogUtil.i(TAG + "onGameSateChange: " + stateBean.getMessage());
            gameListener.onGameSateChange(state, stateBean);
        }
    }

    /**
     * 连接错误监听
     */
    public final void gameConnErrorListener(GameStateBean errorBean) {
        if (errorBean != null && gameListener != null) {
            // The bean's error code is passed on; beans without one (event 15) carry it as state.
            int error_code = errorBean.getCode() != 0 ? errorBean.getCode() : errorBean.getState();
            LogUtil.i(TAG + "onGameSateChange: " + errorBean.getMessage());
            gameListener.onConnError(error_code, errorBean);
        }
    }


    /*******************************************  游戏启动 连接等事件*********************** ********************************/

    /**
     * 启动游戏Activity
     */
    public void startGame(GameModel gameModel) {
        if (gameModel != null) {
            LogUtil.i(TAG + "startGame> " + gameModel.toString());

            // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not itself an
            // activity, such as the application context.
            Intent gameIntent = new Intent(mContext, GameActivity.class);
            gameIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            SteamGameBean steamGameBean = new SteamGameBean();
            steamGameBean.setGameModel(gameModel);

            // The session bean is recorded before the activity starts, so getGameBean and stopGame
            // see this game from launch onward.
            gameBean.set(steamGameBean);
            //传递GameBean对象
            Bundle bundle = new Bundle();
            // The bean reaches GameActivity as a Serializable inside the "gameBundle" extra, under
            // the key "gameBean".
            bundle.putSerializable("gameBean", gameBean.get());
            gameIntent.putExtra("gameBundle", bundle);
            mContext.startActivity(gameIntent);
        } else {
            GameStateBean errorBean = new GameStateBean();
            errorBean.setGameId(-1);
            // A null model reports state -4 through the state callback, not the error callback.
            errorBean.setState(-4);
            errorBean.setMessage("start Game parameters is null.");
            updateConnListener(errorBean);
        }
    }

    /**
     * 停止游戏
     */
    public void stopGame() {
        LogUtil.i(TAG + "外部调用stopGame>>>");
        // The same string serves as both the message type and the stop type.
        stopGame("tvsdk/game/stop", "tvsdk/game/stop");
    }


    /**
     * 发送停止游戏消息
     *wsClient手动停止游戏的消息
     */
    public void stopGame(String type, String stopType) {
        SteamGameBean bean = getGameBean();
        if (bean != null) {
            // Only states 1 to 6 send a request; e.g. state 0, or state 7 and above, sends
            // nothing, and so does a missing bean.
            int status = bean.getState();
            LogUtil.i(TAG + "stopGame, state: " + status);
            //启动-正在运行之间的状态时主动退出游戏
            if (status >= 1 && status < 7) {
                WsSendGameStopBean stopBean = new WsSendGameStopBean();
                SteamGameBean gameBean = SaHelper.getInstance().getGameBean();

                stopBean.setType(type);
                stopBean.setDst_uuid("pelvelix-schedule");
                // Each stop request gets a new request id from UuidUtils.
                stopBean.setRequestId(UuidUtils.getRequestId());

                WsSendGameStopBean.Data stopData = new WsSendGameStopBean.Data();
                stopData.setStopReason("stopGame");

                stopData.setStopType(stopType);

                // The running task is identified by the UUID held in the current session bean.
                stopData.setGameTaskUuid(gameBean.getGameTaskUUID());
                stopBean.setData(stopData);

                LogUtil.i(TAG + "stopGame: " + stopBean);
                WsClientManager.getInstance().sendMessage(stopBean);
            }
        }
    }

    /**
     * 外部设置游戏状态的回调监听
     */
    public void setConnectListener(OnGameConnListener listener) {
        LogUtil.i(TAG + "setConnectListener>> " + listener);
        if (listener != null) {
            // A null listener leaves the current one in place; onExit is the path that clears it.
            this.gameListener = listener;
        }
    }

    /**
     * 设置SDK文件的名称
     */
    public void setSDKFileName(String sdkFileName) {
        System.out.println(TAG + "setSDKFileName: " + sdkFileName);
        this.sdkFileName = sdkFileName;
    }

    /**
     * 获取SDK文件的名称。
     */
    public String getSdkFileName() {
       return sdkFileName;
    }

    /**
     * Replaces the current session bean; gameBean must be non-null because getWsSendBean is called
     * on it.
     */
    public void setStartGameBean(SteamGameBean gameBean){
        this.gameBean.set(gameBean);
        WsSendStartGameBean bean = gameBean.getWsSendBean();
        LogUtil.d(TAG + "saveGameBean>>>  " + bean);
    }

    /*******************************************  获取信息，请求MAC等*********************** ********************************/

    /**
     * 获取游户启服务中的GameBean 对象
     */
    public SteamGameBean getGameBean() {
        return gameBean.get();
    }


    /**
     * 获取其他品牌设备的MAC
     */
    public String getOtherBandMac() {
        String otherBandMac = DeviceInterface.getInstance(mContext).getOtherBandMac();
        LogUtil.i(TAG + "getOtherBandMac>>>  " + otherBandMac);
        return otherBandMac;
    }


    /*******************************************  流化参数相关的设置*********************** ********************************/

    /**
     * 获取视频格式列表
     */
    public String[] getVideoFormatList() {
        // These three list getters return null instead of throwing when initSdk has not supplied a
        // context; otherwise the arrays come from the app resources.
        if (Objects.isNull(mContext)) {
            LogUtil.e(TAG + "getVideoFormatList>>> mContext is null!");
            return null;
        }
        return mContext.getResources().getStringArray(R.array.video_format);
    }

    /**
     * 获取分辨率列表
     */
    public String[] getResolutionList() {
        if (Objects.isNull(mContext)) {
            LogUtil.e(TAG + "getResolutionList>>> mContext is null!");
            return null;
        }
        return mContext.getResources().getStringArray(R.array.resolutions);
    }

    /**
     * 获取帧率列表
     */
    public String[] getFPSList() {
        if (Objects.isNull(mContext)) {
            LogUtil.e(TAG + "getFPSList>>> mContext is null!");
            return null;
        }
        return mContext.getResources().getStringArray(R.array.fpsArr);
    }


    //-------------------设置默认的视频格式和,分辨率，帧率---------------------------------------------------------

    /**
     * 设置默认视频格式
     */
    public void setDefaultVideoFormat(String videoFormat) {
        // The three default setters save through PreferenceConfiguration and only log when
        // mContext is null, so values set before initSdk are lost.
        if (!Objects.isNull(mContext)) {
            LogUtil.i(TAG + "setDefaultVideoFormat>>> " + videoFormat);
            PreferenceConfiguration.setDefaultVideoFormat(mContext, videoFormat);
        } else {
            LogUtil.e(TAG + "setDefaultVideoFormat>>> mContext is null!");
        }
    }

    /**
     * 设置默认分辨率
     */
    public void setDefaultResolution(String resolution) {
        if (!Objects.isNull(mContext)) {

            LogUtil.i(TAG + "setDefaultResolution>>> " + resolution);
            PreferenceConfiguration.setDefaultResolution(mContext, resolution);
        } else {
            LogUtil.e(TAG + "setDefaultResolution>>> mContext is null!");
        }

    }

    /**
     * 设置默认帧率
     */
    public void setDefaultFps(String fps) {
        if (!Objects.isNull(mContext)) {
            LogUtil.i(TAG + "setDefaultFps>>> " + fps);
            PreferenceConfiguration.setDefaultFps(mContext, fps);
        } else {
            LogUtil.e(TAG + "setDefaultResolution>>> mContext is null!");
        }

    }

    //---------------其他控制设置-------------------------------------------------------------

    /**
     * 游戏连接websocket时连接超时时长设置
     * <p>
     * 发起连接指令未返回时，超过此时长则判定为连接超时
     */
    public void setMonitorTimeOut(long interval) {
        if (!Objects.isNull(mContext)) {
            LogUtil.i(TAG + "setMonitorTimeOut>>> " + interval);
            // Saved as a long under the key "monitorTimeOut", and only once initSdk has set a
            // context.
            SPUtils.getInstance().putLong("monitorTimeOut", interval);
        } else {
            LogUtil.e(TAG + "setMonitorTimeOut>>> mContext is null!");
        }
    }

    /*******************************************  SDK退出相关*********************** ********************************/

    /**
     * SDK退出
     */
    public void onExit() {
        LogUtil.i(TAG + "onExit>> 111 ");
        try {
            // The bean is cleared first, so getGameBean returns null and a later stopGame sends
            // nothing.
            gameBean.set(null);
            if (EventBus.getDefault().isRegistered(this)) {
                // Unregistering stops further EventMsg delivery to onEvent.
                EventBus.getDefault().unregister(this);

            }

            if (gameListener != null) {
                gameListener = null;
            }
            // Unbinds the vendor service; if DeviceInterface was never created, this call creates
            // and binds it first. A null mContext throws here, and the catch then skips every
            // remaining step.
            DeviceInterface.getInstance(mContext).onExit();
            WsClientManager.getInstance().onDestroy();
            LogUtil.close();
            // 结束运行中的进程（包括当前进程）
            closePid();
            // Reached only if closePid returns without ending this process, e.g. when
            // ActivityManager lists no processes.
            if (helper != null) {
                helper = null;
            }
        } catch (Exception e) {
            LogUtil.e(TAG + "onExit>>" + e.getMessage());
            e.printStackTrace();
        }

    }

    public final void closePid() {
        System.out.println(TAG + "closePid>> packName: " + AppUtils.getPackageName(mContext));
        // Each listed process except this one is killed first, and this process is killed last,
        // because killing itself ends the loop.
        final ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();
        // With a null or empty list nothing is killed, this process included.
        if (procList != null && procList.size() > 0) {
            for (final ActivityManager.RunningAppProcessInfo otherInfo : procList) {
                StringBuffer sb = new StringBuffer();
                // The package names are collected only for the log line.
                for (String name : otherInfo.pkgList) {
                    sb.append("packName:").append(name).append("\n");
                }
                System.out.println(TAG + "closePid>> 运行packName: " + sb.toString());

                if (otherInfo.pid != android.os.Process.myPid()) {
                    System.out.println(TAG + "closePid>> otherInfo.pid:" + otherInfo.pid + ",name: " + otherInfo.processName);
                    android.os.Process.killProcess(otherInfo.pid);
                }
            }
            System.out.println(TAG + "closePid>> killProcess,myPid:" + android.os.Process.myPid());
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }


}
