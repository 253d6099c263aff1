/*
 * Keeps shared game-task flags plus the integer codes for game states and error causes.
 */
package com.pelvelix.gamesdk.base.constant;

import java.util.concurrent.atomic.AtomicBoolean;

public class GameConstant {
    //是否完成取消游戏任务
    public static AtomicBoolean finishGameTask = new AtomicBoolean(false);

    public static AtomicBoolean hasGameResource = new AtomicBoolean(true);

    /**
     * Progress states run from 1 to 8 and failure states are negative (-1, -2, -4), so as the
     * values stand a sign check separates the two groups.
     */
    public interface State {
        int START_FIELD = -1;
        int START_SUCCESS = 1;
        int CHECK_GAME_RESOURCE = 2;
        int QUEUEING = 3;
        int QUEUED_SUCCESS = 4;
        int QUEUE_FIELD = 5;
        int GAME_PLAYING = 6;
        int GAME_STOP = 7;      //结束游戏
        int GAME_STEAM_TIME_OUT = 8;
        int GAME_PARAMETERS_ERROR = -4;
        int EXCEPTION = -2;               //游戏异常

    }

    public interface ERROR_CODE {
        int STEAM_START_GAME_FAILED = 101;
        int WS_CONN_ERROR = 102;
        int INIT_GAME_BUILDER_ERROR = 103;
        int GAME_MODEL_ERROR = 104;
        int GAME_ID_ERROR = 105;
        /**
         * The balance code is 100, below the 101 to 105 range the other error codes use.
         */
        int CHANNEL_BALANCE_INSUFFICIENT = 100;
    }
}
