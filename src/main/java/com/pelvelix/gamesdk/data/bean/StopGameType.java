package com.pelvelix.gamesdk.data.bean;

/**
 * The message type and stop type of a stop request handed to the presenter (event 6).
 */
public class StopGameType {
    public String type;
    public String childType;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChildType() {
        return childType;
    }

    public void setChildType(String childType) {
        this.childType = childType;
    }

    @Override
    public String toString() {
        return "StopGameType{type='" + type + "', childType='" + childType + "'}";
    }
}
