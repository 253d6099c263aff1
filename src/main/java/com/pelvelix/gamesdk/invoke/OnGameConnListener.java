package com.pelvelix.gamesdk.invoke;

import com.pelvelix.gamesdk.data.bean.GameStateBean;

/**
 * Receives game state changes and connection errors from SaHelper and Builder.
 */
public interface OnGameConnListener {
    /**
     * 执行各类操作的状态信息监听
     * 带状态码供接入方自己对应。
     */
    void onGameSateChange(int stateCode, GameStateBean stateBean);

    /**
     * 连接错误信息监听
     * @param errorCode 错误码，用于接入方自行定义错好对应的提示；
     * @param errorBean:主要用于处理和展示错误类消息；
     */
    void onConnError(int errorCode, GameStateBean errorBean);
}
