/*
 * Maps the data of a task-finish message: the game task id plus a child type and a child message.
 * All three are plain strings left null when absent, and the accessors only read and write them.
 */
package com.pelvelix.gamesdk.data.bean;

import com.google.gson.annotations.SerializedName;

public class WsAckGameTaskFinishBean {

    @SerializedName("gameTaskUuid")
    public String gameTaskUuid;

    @SerializedName("childMessage")
    public String childMessage;

    @SerializedName("childType")
    public String childType;

    public String getGameTaskUuid() {
        return gameTaskUuid;
    }

    public void setGameTaskUuid(String gameTaskUuid) {
        this.gameTaskUuid = gameTaskUuid;
    }

    public String getChildMessage() {
        return childMessage;
    }

    public void setChildMessage(String childMessage) {
        this.childMessage = childMessage;
    }

    public String getChildType() {
        return childType;
    }

    public void setChildType(String childType) {
        this.childType = childType;
    }

    /**
     * The output is labelled WsGameTaskFinishBean rather than the class name, so log searches must
     * use that text.
     */
    @Override
    public String toString() {
        return "WsGameTaskFinishBean{" +
                "gameTaskUuid='" + gameTaskUuid + '\'' +
                ", childMessage='" + childMessage + '\'' +
                ", childType='" + childType + '\'' +
                '}';
    }
}
