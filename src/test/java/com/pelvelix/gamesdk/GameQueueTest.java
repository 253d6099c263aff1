package com.pelvelix.gamesdk;

import android.view.KeyEvent;

import com.pelvelix.gamesdk.base.constant.ApiConstant;
import com.pelvelix.gamesdk.base.utils.EventMsg;
import com.pelvelix.gamesdk.netconn.WsClientManager;
import com.pelvelix.gamesdk.ui.GameActivity;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Properties;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Queue: a server with no free machine queues every start. */
public class GameQueueTest extends GameTestBase {

    @BeforeClass
    public static void noFreeMachine() throws Exception {
        server.shutdown();
        Properties settings = new Properties();
        settings.setProperty("freeMachines", "0");
        server = new TestGameServer(settings);
        server.start();
        System.setProperty(ApiConstant.BASE_URL_PROPERTY, server.getBaseUrl() + "/");
    }

    /** The queue dialog shows the place; BACK cancels the queue and the screen closes. */
    @Test
    public void queueShowsThePlaceAndBackCancelsIt() {
        GameActivity game = open(2);
        await("the queue dialog", () -> game.gameQueuingDialog != null && game.gameQueuingDialog.isShowing());
        assertEquals("当前排队位置第 1 位", game.gameQueuingDialog.mBinding.tvMsg.getText().toString());
        assertTrue(heard.contains("state 3"));

        game.gameQueuingDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertTrue(game.isFinishing());
        await("the cancel's ack", () -> heard.contains("state 7"));
    }

    /** Still queued when the queue time is over: the timeout shows and the queue is cancelled. */
    @Test
    public void queueTimeoutCancelsTheQueue() {
        WsClientManager.getInstance().wsListener.queueTimeOut = 1000;
        GameActivity game = open(2);
        await("the timeout dialog", () -> game.gameConnDialog != null && game.gameConnDialog.getType() == 5);
        assertEquals("排队超时", game.gameConnDialog.mBinding.tvMsg.getText().toString());
        await("the cancel's ack", () -> heard.contains("state 7"));
        await("the screen closing", game::isFinishing);
    }

    /** No free resource: the dialog says so; confirming it stops the game and closes the screen. */
    @Test
    public void noResourceDialogConfirmStopsTheGame() {
        GameActivity game = open(2);
        await("the queue", () -> heard.contains("state 3"));
        WsClientManager.getInstance().wsListener.onMessage("{\"type\":\"tvsdk/game/resource\",\"requestid\":\"r9\","
                + "\"data\":{\"gameId\":1,\"totalResourceCount\":2,\"inGameResourceCount\":2}}");
        await("the dialog", () -> game.gameConnDialog != null && game.gameConnDialog.getType() == 2);
        assertEquals("暂无可用的游戏资源", game.gameConnDialog.mBinding.tvTitle.getText().toString());
        // The confirm button's key path (Enter on the focused button) ends in confirmClick.
        game.gameConnDialog.confirmClick(new EventMsg(5, game.gameConnDialog.bean));
        assertTrue(game.isFinishing());
        await("the stop's ack", () -> heard.contains("state 7"));
    }
}
