/*
 * Holds the data for one game launch in a serializable object: a GameModel, a ComputerDetails, the
 * start-game parameters sent over the websocket, a LaunchGameBean.DataBean, a task id and an
 * integer state. The state sits in an AtomicInteger, so getState and setState each read or write
 * it atomically across threads, but each call is a single get or set with no compare step. Every
 * other field is a plain reference with a getter and setter.
 */
package com.pelvelix.gamesdk.moonlight.bean;

import com.pelvelix.gamesdk.data.bean.LaunchGameBean;
import com.pelvelix.gamesdk.data.bean.WsSendStartGameBean;
import com.pelvelix.gamesdk.gamebean.GameModel;
import com.pelvelix.gamesdk.moonlight.nvstream.http.ComputerDetails;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

public class SteamGameBean implements Serializable {


    private GameModel gameModel;

    private ComputerDetails details;

    /**
     * 向websocket发送的开始游戏参数
     */
    private WsSendStartGameBean wsSendBean;

    private LaunchGameBean.DataBean steamBean;

    /**
     * Starts as an empty string rather than null, so getGameTaskUUID and toString return empty
     * text until a value is set.
     */
    private String gameTaskUUID = "";
    /**
     * Begins at 0; toString prints the AtomicInteger itself, and its text is the current number.
     */
    private AtomicInteger state = new AtomicInteger(0);



    public void setGameModel(GameModel gameModel) {
        this.gameModel = gameModel;
    }
    public GameModel getGameModel() {
        return gameModel;
    }

    public ComputerDetails getDetails() {
        return details;
    }

    public void setDetails(ComputerDetails details) {
        this.details = details;
    }

    public WsSendStartGameBean getWsSendBean() {
        return wsSendBean;
    }

    public void setWsSendBean(WsSendStartGameBean wsSendBean) {
        this.wsSendBean = wsSendBean;
    }

    public int getState() {
        return state.get();
    }

    public void setState(int state) {
        this.state.set(state);
    }

    public String getGameTaskUUID() {
        return gameTaskUUID;
    }

    public void setGameTaskUUID(String gameTaskUUID) {
        this.gameTaskUUID = gameTaskUUID;
    }

    public LaunchGameBean.DataBean getSteamBean() {
        return steamBean;
    }

    public void setSteamBean(LaunchGameBean.DataBean steamBean) {
        this.steamBean = steamBean;
    }

    @Override
    public String toString() {
        return "SteamGameBean{" +
                "gameModel=" + gameModel +
                ", details=" + details +
                ", wsSendBean=" + wsSendBean +
                ", steamBean=" + steamBean +
                ", gameTaskUUID='" + gameTaskUUID + '\'' +
                ", state=" + state +
                '}';
    }
}
