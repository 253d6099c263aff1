/*
 * Defines the WebSocket message vocabulary: the type strings the SDK receives, the ack types it
 * sends back, queue statuses and finish-reason codes. Each received type has an ack counterpart
 * formed by putting "ack/" in front of it. Finish reasons are written as a category prefix
 * ("success:", "error:" or "timeout:") followed by a detail.
 */
package com.pelvelix.gamesdk.base.constant;

/**
 * @Description: websocket resource
 */

public class WsConstant {

    /**
     * This value also starts with "error:", so a prefix test against FINISH_REASON_ERROR matches
     * it as well as an exact comparison does.
     */
    public final static String FINISH_REASON_ERROR_VIRT_OFFLINE = "error:virt_offline";
    public final static String START_GAME_DST_UUID = "pelvelix-schedule";
    public final static String ONLINE_SUCCESS = "online_success";

    //accept
    public final static String GAME_SPEED = "tvsdk/speed";
    public final static String GAME_START_TYPE = "tvsdk/game/start";
    public final static String GAME_EXCEPTION_TYPE = "tvsdk/game/exception";
    public final static String GAME_STOP = "tvsdk/game/stop";
    public final static String GAME_MONITOR = "tvsdk/game/monitor";
    public final static String GAME_TASK_QUEUE = "tvsdk/game/task/queue";
    public final static String GAME_TASK_FINISH = "tvsdk/game/task/finish";
    public final static String STEAM_GAME_SETTING = "tvsdk/steaming/game";
    public final static String GAME_STEAM_SHOW = "tvsdk/steaming/show";
    public final static String GAME_INGAME_TIMEOUT_NOTIFY = "tvsdk/game/ingame/timeout/notify";
    public final static String GAME_RESOURCE = "tvsdk/game/resource";

    //send
    public final static String ACK_GAME_SPEED = "ack/tvsdk/speed";
    public final static String ACK_GAME_START_TYPE = "ack/tvsdk/game/start";
    public final static String ACK_GAME_EXCEPTION_TYPE = "ack/tvsdk/game/exception";
    public final static String ACK_GAME_STOP = "ack/tvsdk/game/stop";
    public final static String ACK_GAME_MONITOR = "ack/tvsdk/game/monitor";
    public final static String ACK_GAME_TASK_QUEUE = "ack/tvsdk/game/task/queue";
    public final static String ACK_GAME_TASK_FINISH = "ack/tvsdk/game/task/finish";
    public final static String ACK_STEAM_GAME_SETTING = "ack/tvsdk/steaming/game";
    public final static String ACK_GAME_STEAM_SHOW = "ack/tvsdk/steaming/show";
    public final static String ACK_GAME_RESOURCE = "ack/tvsdk/game/resource";
    /**
     * This is the ack form of "tvsdk/queue/cancel" on the next line, and that type is listed with
     * the sent types rather than the accepted ones.
     */
    public final static String ACK_GAME_QUEUE_CANCEL_TYPE = "ack/tvsdk/queue/cancel";
    public final static String TYPE_SEND_GAME_QUEUE_CANCEL = "tvsdk/queue/cancel";
    public final static String API_VERSION = "v1";



    //queue
    public final static String STATUS_QUEUE = "queue";
    public final static String STATUS_STEAMING = "steaming";
    public final static String STATUS_READY = "ready";
    public final static String STATUS_INGAME = "ingame";
    public final static String STATUS_FINISH = "finish";
    public final static String FINISH_REASON_TIMEOUT_QUEUE = "timeout:queue";
    public final static String FINISH_REASON_TIMEOUT_STEAMING = "timeout:steaming";
    public final static String FINISH_REASON_TIMEOUT_READY = "timeout:ready";
    public final static String FINISH_REASON_TIMEOUT_INGAME = "timeout:ingame";
    public final static String FINISH_REASON_TIMEOUT_PLAY_GAME = "timeout:play_game";
    public final static String FINISH_REASON_TIMEOUT_MONITOR = "timeout:monitor";
    /**
     * The bare prefixes FINISH_REASON_SUCCESS, FINISH_REASON_ERROR and FINISH_REASON_TIMEOUT are a
     * category with an empty detail, and can serve as startsWith tests for the full reasons around
     * them.
     */
    public final static String FINISH_REASON_SUCCESS = "success:";
    public final static String FINISH_REASON_ERROR = "error:";
    public final static String FINISH_REASON_ERROR_QUEUE_NOT_FOUND = "error:queue_not_found";
    public final static String FINISH_REASON_ERROR_QUEUE_MAX_SIZE = "error:queue_max_size";
    public final static String FINISH_REASON_ERROR_PLAY_GAME = "error:play_game";
    /**
     * Despite its ERROR name this value begins with "success:", so a "success:" prefix test also
     * matches it. To tell low balance apart from success, compare against this exact value before
     * any such prefix test.
     */
    public final static String FINISH_REASON_ERROR_BALANCE = "success:insufficient_balance"; // 余额不足
    public final static String FINISH_REASON_TIMEOUT = "timeout:";
    /**
     * The concatenation yields "success:tvsdk/queue/cancel", the success prefix followed by the
     * queue-cancel type.
     */
    public final static String FINISH_REASON_SUCCESS_QUEUE_CANCEL = "success:" + TYPE_SEND_GAME_QUEUE_CANCEL;  //取消游戏排队成功
}
