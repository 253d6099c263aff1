package com.pelvelix.gamesdk.gamebean;

import java.io.Serializable;

/** A tag of a game, such as its genre. */
public class GameTagModel implements Serializable {
    private String tagName;

    public String getTagName() { return tagName; }
    public void setTagName(String tagName) { this.tagName = tagName; }

    @Override
    public String toString() {
        return "GameTagModel{tagName='" + tagName + "'}";
    }
}
