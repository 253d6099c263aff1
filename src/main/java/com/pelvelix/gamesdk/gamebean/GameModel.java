/*
 * Holds one game of the catalogue: its id, name and description, plus lists of its pictures and
 * tags, read and written through plain getters and setters. It is Serializable, and so are both
 * element types of its lists. A whole game can therefore be serialized, provided the list objects
 * themselves are serializable.
 */
package com.pelvelix.gamesdk.gamebean;

import java.io.Serializable;
import java.util.List;

/** A game of the catalogue, as the server's game list sends it. */
public class GameModel implements Serializable {
    private int id;
    private String name;
    private String desc;
    private List<GameResourceModel> gameResourceList;
    private List<GameTagModel> gameTagList;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    /**
     * Returns the stored list itself and not a copy, so changes made by the caller show up in this
     * model.
     */
    public List<GameResourceModel> getGameResourceList() { return gameResourceList; }
    public void setGameResourceList(List<GameResourceModel> gameResourceList) { this.gameResourceList = gameResourceList; }
    public List<GameTagModel> getGameTagList() { return gameTagList; }
    public void setGameTagList(List<GameTagModel> gameTagList) { this.gameTagList = gameTagList; }

    @Override
    public String toString() {
        return "GameModel{id=" + id + ", name='" + name + "', desc='" + desc + "', gameResourceList=" + gameResourceList
                + ", gameTagList=" + gameTagList + '}';
    }
}
