/*
 * Ties a picture to a game through its type, URL and game id. It is Serializable so it can be
 * written inside a serialized GameModel.
 */
package com.pelvelix.gamesdk.gamebean;

import java.io.Serializable;

/** A picture of a game: its type ("icon" or "bg") and its URL. */
public class GameResourceModel implements Serializable {
    private String type;
    public String url;
    /**
     * A boxed Integer, so a game id that was never set stays null instead of 0.
     */
    private Integer gameId;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public Integer getGameId() { return gameId; }
    public void setGameId(Integer gameId) { this.gameId = gameId; }

    @Override
    public String toString() {
        return "GameResourceModel{type='" + type + "', url='" + url + "', gameId=" + gameId + '}';
    }
}
