/*
 * Gives each event passed over the event bus its own int code, from 0x01 for NET_SPEED up to 0x13
 * (19) for GAME_NOT_RESOURCE_CANCEL. A new event needs a value not already taken, or two events
 * could not be told apart by their code.
 */
package com.pelvelix.gamesdk.base.constant;

/**
 * @Description: eventbus
 */

public interface EventIndex {

    int NET_SPEED = 0x01;

    int MONITOR_TIMEOUT = 0x02;

    int WS_ONLINE_SUCCESS = 0x03;

    int SHOW_GAME_DIALOG = 0x04;

    int FINISH_GAME_QUEUE = 0x05;

    int SEND_STOP_GAME = 0x06;

    int STEAM_LAUNCH = 0x07;

    int SHOW_GAME_STEAM = 0x08;

    int GAME_STOP_SUCCESS = 0x09;

    int GAME_CHANGE_LISTENER = 0x0a;

    int SHOW_GAME_TIMEOUT_HINT = 0x0b;

    int REPORT_GAME_STATE_CONN_ERROR = 0x0c;

    int FINISH_GAME_TASK_UI = 0x0d;

    int START_GAME_ERROR_UI = 0x0e;

    int GAME_CONN_ERROR = 0x0f;

    int SHOW_HANDLER_RECHARGE_DIALOG = 0x10;

    int SHOW_HANDLER_CONTRACT_DUE = 0x11;

    int SHOW_GAME_TIPS = 0x12;

    int GAME_NOT_RESOURCE_CANCEL = 0x13;
}
