/*
 * Builds the WebSocket messages for a streaming session and hands them to WsClientManager.
 * sendStartGame turns a game and its StreamConfiguration into a start request, and
 * sendSteamMonitor reports frame rate and latency. getFpsInt and getDelay turn HUD text fragments
 * into those two integers, each falling back to 0 when the text cannot be read. Holds no state
 * besides its log tag.
 */
package com.pelvelix.gamesdk.ui.moedl;

import android.text.TextUtils;

import com.pelvelix.gamesdk.base.app.IModel;
import com.pelvelix.gamesdk.base.utils.LogUtil;
import com.pelvelix.gamesdk.base.utils.ValidationUtils;
import com.pelvelix.gamesdk.data.bean.WsSendGameMonitorBean;
import com.pelvelix.gamesdk.data.bean.WsSendStartGameBean;
import com.pelvelix.gamesdk.invoke.SaHelper;
import com.pelvelix.gamesdk.moonlight.bean.SteamGameBean;
import com.pelvelix.gamesdk.moonlight.nvstream.StreamConfiguration;
import com.pelvelix.gamesdk.netconn.WsClientManager;

import java.util.Arrays;

public class RxGameModel implements IModel {

    public String TAG = "--" + this.getClass().getSimpleName() + "-->";

    public RxGameModel() {
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 发送ws开始游戏
     */
    public void sendStartGame(SteamGameBean gameBean, StreamConfiguration config) {
        LogUtil.i(TAG + "sendStartGame: " + gameBean.getGameModel().getName());
        // The addressing fields are fixed constants; only the data block varies with the game and
        // configuration.
        WsSendStartGameBean sendStartGameBean = new WsSendStartGameBean();
        sendStartGameBean.setDst_uuid("pelvelix-schedule");
        sendStartGameBean.setVersion("v1");
        sendStartGameBean.setType("tvsdk/game/start");

        WsSendStartGameBean.Data data = new WsSendStartGameBean.Data();
        data.setGameId(gameBean.getGameModel().getId());
        // Boolean settings are sent as the strings "1" or "0", and numeric settings as decimal
        // strings.
        data.setLocalAudioPlayMode(String.valueOf(config.getPlayLocalAudio() ? 1 : 0));
        data.setHdrMode("");
        data.setSurroundAudioInfo(String.valueOf(config.getAudioConfiguration().getSurroundAudioInfo()));
        data.setRemoteControllersBitmap(String.valueOf(config.getAttachedGamepadMask()));
        // Both the controller bitmap and gcmap carry the same attached-gamepad mask.
        data.setGcmap(String.valueOf(config.getAttachedGamepadMask()));
        data.setGcpersist(String.valueOf(config.getPersistGamepadsAfterDisconnect() ? 1 : 0));
        data.setStreamingHeight(config.getHeight());
        data.setStreamingWidth(config.getWidth());
        data.setStreamingFPS(config.getLaunchRefreshRate());

        sendStartGameBean.setData(data);
        // The built request is stored on the game bean before WsClientManager.startGame receives
        // that bean.
        gameBean.setWsSendBean(sendStartGameBean);

        WsClientManager.getInstance().startGame(gameBean);
    }

    /**
     * Reads only split[0] and takes the part after its first full-width colon, so "FPS：60" gives
     * 60. An ASCII colon, a missing value, or text that ValidationUtils.isInteger rejects gives 0.
     * split must have at least one element.
     */
    public int getFpsInt(String[] split) {
        //从HUD信息的第一项解析fps
        LogUtil.d(TAG+"getFpsInt: "+ Arrays.toString(split));
        String fpsString = split[0];
        int fpsInt= 0;
        if(fpsString.contains("：")){
           String[] split1 = fpsString.split("：");
           if(split1.length>1) {
               String value = split1[1];
               if (!TextUtils.isEmpty(value) && ValidationUtils.isInteger(value)) {
                   fpsInt = Integer.parseInt(value);
               }
           }
        }
        LogUtil.d(TAG+"getFpsInt:value: "+fpsInt);
        return fpsInt;
    }

    /**
     * Same parsing as getFpsInt, applied to a single string: "Latency：35" yields 35, and text
     * without a full-width colon followed by an accepted integer yields 0.
     */
    public int getDelay(String delayString) {
        LogUtil.d(TAG+"getDelay:latency: "+delayString);
        int delayInt = 0;
        if(delayString.contains("：")){
            String[] split1 = delayString.split("：");
            if(split1.length>1) {
                String value = split1[1];
                if (!TextUtils.isEmpty(value) && ValidationUtils.isInteger(value)) {
                    delayInt = Integer.parseInt(value);
                }
            }
        }
        LogUtil.d(TAG+"getDelay:value: "+delayInt);
        return delayInt;
    }

    //上报云端当前游戏的Monitor信息
    public void sendSteamMonitor(int fpsInt,int delayInt) {
        LogUtil.d(TAG+"sendSteamMonitor,fpsInt:"+fpsInt+",delayInt:"+delayInt);
        WsSendGameMonitorBean sendBean = new WsSendGameMonitorBean();
        sendBean.setType("tvsdk/game/monitor");
        WsSendGameMonitorBean.Data data = new WsSendGameMonitorBean.Data();
        // The task UUID comes from SaHelper's current game bean, not from a parameter, so a game
        // must be held there before monitoring data is sent.
        data.setGameTaskUuid(SaHelper.getInstance().getGameBean().getGameTaskUUID());
        data.setSteamingDelay(delayInt);
        data.setSteamingFPS(fpsInt);
        sendBean.setData(data);
        WsClientManager.getInstance().sendMessage(sendBean);
    }
}
