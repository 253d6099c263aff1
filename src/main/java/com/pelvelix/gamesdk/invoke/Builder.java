/*
 * Abstract base for game launch builders: callers chain setters to attach a GameModel, a
 * connection listener and the perf-view flag, and subclasses implement startGame. setConnState
 * turns a failure into an onConnError callback on the stored listener. It throws
 * IllegalArgumentException when no listener is set or the message is empty.
 */
package com.pelvelix.gamesdk.invoke;

import android.text.TextUtils;

import com.pelvelix.gamesdk.base.utils.SPUtils;
import com.pelvelix.gamesdk.data.bean.GameStateBean;
import com.pelvelix.gamesdk.gamebean.GameModel;

import java.util.Objects;

/**
 * 不同游戏启动构建器基类
 */
public abstract class Builder {

    public OnGameConnListener gameConnListener;
    public GameModel gameModel;
    /**
     * Defaults to "H265"; no method in this class reads it.
     */
    public String videoFormat = "H265";

    public Builder setGameModel(GameModel gameModel) {
        this.gameModel = gameModel;
        return this;
    }

    public GameModel getGameModel() {
        return Objects.isNull(gameModel) ? null : gameModel;
    }

    /**
     * 是否显示帧率统计View
     */
    public Builder setShowPerfView(boolean isShow) {
        if (!Objects.isNull(isShow)) {
            // Saved through SPUtils under the key "showPerfView", not in a builder field.
            SPUtils.getInstance().putBoolean("showPerfView", isShow);
        }
        return this;
    }

    /**
     * 设置监听
     */
    public Builder setOnSaGameStateListener(OnGameConnListener listener) {
        this.gameConnListener = listener;
        return this;
    }

    /**
     * 设置游戏连接监听
     */
    public void setConnState(int errorCode, String errorMsg) {
        if (gameConnListener == null) {
            throw new IllegalArgumentException(errorMsg);
        } else {
            if (!TextUtils.isEmpty(errorMsg)) {
                GameStateBean stateBean = new GameStateBean();
                // errorCode goes into the bean's state while the callback code is always 103 and
                // the game id -1, e.g. setConnState(105, msg) delivers onConnError(103, bean with
                // state 105).
                stateBean.setGameId(-1);
                stateBean.setState(errorCode);
                stateBean.setMessage(errorMsg);
                gameConnListener.onConnError(103, stateBean);
            } else {
                throw new IllegalArgumentException(errorMsg);
            }
        }

    }

    public abstract Builder startGame(GameModel gameModel);

}
