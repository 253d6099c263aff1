package com.pelvelix.gamesdk.gamebean;

import java.io.Serializable;

/** A game tag of the catalogue, as the server's tag list sends it. */
public class GameTypeModel implements Serializable {
    private String tagName;

    public String getTagName() { return tagName; }
    public void setTagName(String tagName) { this.tagName = tagName; }

    @Override
    public String toString() {
        return "GameTypeModel{tagName='" + tagName + "'}";
    }
}
