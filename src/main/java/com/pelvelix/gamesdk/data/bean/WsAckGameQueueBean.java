/*
 * Holds queue progress for a game task, with JSON fields that default to zero or empty text. It is
 * its own envelope type: data is typed as WsAckGameQueueBean, so a message can nest a second
 * instance with the same fields. dialogType, otherTitle and otherMsg carry no @SerializedName, so
 * Gson maps them by their Java names. The two extra constructors build local instances that carry
 * only a dialog type and message.
 */
package com.pelvelix.gamesdk.data.bean;

import com.google.gson.annotations.SerializedName;

public class WsAckGameQueueBean extends WsAckResultBean<WsAckGameQueueBean> {
    @SerializedName("gameId")
    public int gameId = 0;
    @SerializedName("gameTaskUuid")
    public String gameTaskUuid = "";
    /**
     * Shadows the Integer index of WsAckResultBean under the same key. getIndex is overridden to
     * return this int, but setIndex(int) only overloads setIndex(Integer), so passing an Integer
     * variable still writes the base field.
     */
    @SerializedName("index")
    public int index = 0;
    @SerializedName("queueTime")
    public int queueTime = 0;

    public int dialogType;
    public String otherTitle;
    public String otherMsg = "";

    public WsAckGameQueueBean(){}

    /**
     * Builds a local instance with no server data: gameId, index and queueTime stay 0 and
     * gameTaskUuid stays empty.
     */
    public WsAckGameQueueBean(int dialogType, String otherMsg){
        setDialogType(dialogType);
        setOtherMsg(otherMsg);
    }

    public WsAckGameQueueBean(String otherMsg){
        setOtherMsg(otherMsg);
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameTaskUuid() {
        return gameTaskUuid;
    }

    public void setGameTaskUuid(String gameTaskUuid) {
        this.gameTaskUuid = gameTaskUuid;
    }

    @Override
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getQueueTime() {
        return queueTime;
    }

    public void setQueueTime(int queueTime) {
        this.queueTime = queueTime;
    }

    public String getOtherMsg() {
        return otherMsg;
    }

    public void setOtherMsg(String otherMsg) {
        this.otherMsg = otherMsg;
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public String getOtherTitle() {
        return otherTitle;
    }

    public void setOtherTitle(String otherTitle) {
        this.otherTitle = otherTitle;
    }

    @Override
    public String toString() {
        return "WsAckGameQueueBean{" + "gameId=" + gameId + ", gameTaskUuid='" + gameTaskUuid + '\'' + ", index=" + index + ", queueTime=" + queueTime + ", dialogType=" + dialogType + ", otherTitle='" + otherTitle + '\'' + ", otherMsg='" + otherMsg + '\'' + '}';
    }
}
