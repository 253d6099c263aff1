package com.pelvelix.gamesdk.data.bean;

/**
 * A game's state or error as the SDK reports it to OnGameConnListener.
 */
public class GameStateBean {
    public int state;
    public int gameId;
    public String message;
    /**
     * The error code of an error report (GameConstant.ERROR_CODE); 0 for a plain state change.
     */
    public int code;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "GameStateBean{" +
                "state=" + state +
                ", gameId=" + gameId +
                ", message='" + message + '\'' +
                ", code=" + code +
                '}';
    }
}
