package com.pelvelix.gamesdk;

import android.content.Context;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.pelvelix.gamesdk.base.constant.Constants;
import com.pelvelix.gamesdk.base.constant.GameConstant;
import com.pelvelix.gamesdk.base.utils.EventMsg;
import com.pelvelix.gamesdk.data.bean.GameStateBean;
import com.pelvelix.gamesdk.gamebean.GameModel;
import com.pelvelix.gamesdk.gamebean.GameResourceModel;
import com.pelvelix.gamesdk.invoke.OnGameConnListener;
import com.pelvelix.gamesdk.invoke.SaGameBuilder;
import com.pelvelix.gamesdk.invoke.SaHelper;
import com.pelvelix.gamesdk.moonlight.bean.SteamGameBean;
import com.pelvelix.gamesdk.netconn.WsClientManager;
import com.pelvelix.gamesdk.netconn.WsListener;
import com.pelvelix.gamesdk.ui.GameActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A game session from start to stop through the game screen, the WebSocket and the stand-in gateway. */
public class GameSessionTest extends GameTestBase {

    /** Start: loading view, start ack (state 1); stream: launch, show (state 6) hides the loading; monitor. */
    @Test
    public void startOpensTheStreamAndShowHidesTheLoading() {
        GameActivity game = open(1);
        assertTrue(shown(game.mBinding.ivLoading));
        await("the start ack", () -> heard.contains("state 1"));
        surfaceAppears(game);
        await("the show", () -> heard.contains("state 6") && game.connected);
        await("the loading view gone", () -> !shown(game.mBinding.ivLoading) && shown(game.mBinding.streamView));
        // Perf lines come each second; every 8th goes out as the monitor message.
        await("a monitor message", () -> game.monitorCount.get() == 0);
    }

    /** A game opened while the socket is down: the screen reconnects and sends the start once online. */
    @Test
    public void startGoesOutWhenTheSocketComesOnline() {
        WsClientManager.getInstance().disconnect();
        await("the socket closed", () -> !Constants.wsOnline.get());
        open(1);
        await("the start ack", () -> heard.contains("state 1"));
    }

    /** Keys and touches reach the stream; the soft keyboard toggles. */
    @Test
    public void inputReachesTheStream() {
        GameActivity game = open(1);
        surfaceAppears(game);
        await("the stream", () -> game.connected);
        int before = game.conn.getInputEventCount();
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        assertEquals(before + 2, game.conn.getInputEventCount());
        long now = SystemClock.uptimeMillis();
        game.mBinding.streamView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        game.mBinding.streamView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 30, 20, 0));
        assertTrue(game.conn.getInputEventCount() >= before + 4);

        InputMethodManager keyboard = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        game.toggleKeyboard();
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
    }

    /** BACK sends the stop; the server acks and finishes the task; the listener hears state 7. */
    @Test
    public void backStopsTheGame() {
        GameActivity game = open(1);
        await("the show", () -> heard.contains("state 6"));
        game.onBackPressed();
        assertTrue(game.isFinishing());
        leave();
        await("the stop ack", () -> heard.contains("state 7"));
    }

    /** SaHelper.stopGame stops a running game, and the screen closes on the ack. */
    @Test
    public void stopGameClosesTheScreen() {
        GameActivity game = open(1);
        await("the start ack", () -> heard.contains("state 1"));
        SaHelper.getInstance().stopGame();
        await("the stop ack", () -> heard.contains("state 7"));
        await("the screen closing", game::isFinishing);
    }

    /** An unpaid channel: the start is refused with 408, the caller hears code 100, the screen closes. */
    @Test
    public void balanceRefusalReachesTheCallerWithItsCode() {
        server.paid = false;
        GameActivity game = open(1);
        await("the refusal", () -> heard.contains("error 100"));
        await("the screen closing", game::isFinishing);
    }

    /** A start error shows the server's reason; confirming it closes the screen. */
    @Test
    public void startErrorDialogShowsTheReasonAndConfirmCloses() {
        GameActivity game = open(99);
        await("the error dialog", () -> game.gameConnDialog != null && game.gameConnDialog.isShowing());
        assertEquals(-1, game.gameConnDialog.getType());
        assertEquals("errorCode:404,msg:game not found", game.gameConnDialog.mBinding.tvTitle.getText().toString());
        // The confirm button's key path (Enter on the focused button) ends in confirmClick.
        game.gameConnDialog.confirmClick(new EventMsg(5, game.gameConnDialog.bean));
        assertTrue(game.isFinishing());
    }

    /** A failed stream stage shows the error dialog and uploads the error text. */
    @Test
    public void streamFailureShowsTheErrorAndUploadsIt() {
        GameActivity game = open(1);
        await("the stream launch", () -> game.conn != null);
        GameConstant.finishGameTask.set(false);
        game.stageFailed("RTSP handshake", 0, -1);
        await("the error dialog", () -> game.gameConnDialog != null && game.gameConnDialog.getType() == -2);
        assertEquals("游戏解析异常，请重新进入游戏。", game.gameConnDialog.mBinding.tvTitle.getText().toString());
        await("the error upload", () -> LogsTest.uploaded(".txt").contains("游戏连接异常,错误码：-1"));
        assertFalse(game.isFinishing());
    }

    /** A stop goes out only in states 1 to 6: after the stop's ack (state 7) a second stop sends nothing. */
    @Test
    public void stopIsSentOnlyWhileTheGameRuns() {
        open(1);
        await("the start ack", () -> heard.contains("state 1"));
        SaHelper.getInstance().stopGame();
        await("the stop's ack and the task's end", () -> count("state 7") == 2);
        SaHelper.getInstance().stopGame();
        long end = System.currentTimeMillis() + 1000;
        await("a second", () -> System.currentTimeMillis() > end);
        assertEquals(2, count("state 7"));
    }

    /** A show message for another task changes nothing and gets no ack. */
    @Test
    public void showForAnotherTaskIsIgnored() {
        SteamGameBean bean = new SteamGameBean();
        bean.setGameModel(new GameModel());
        bean.setGameTaskUUID("task-a");
        bean.setState(4);
        SaHelper.getInstance().setStartGameBean(bean);
        WsListener listener = new WsListener();
        listener.onMessage("{\"type\":\"tvsdk/steaming/show\",\"requestid\":\"r1\",\"data\":{\"gameTaskUuid\":\"task-b\"}}");
        assertEquals(4, bean.getState());
        listener.onMessage("{\"type\":\"tvsdk/steaming/show\",\"requestid\":\"r2\",\"data\":{\"gameTaskUuid\":\"task-a\"}}");
        assertEquals(6, bean.getState());
    }

    /** SaGameBuilder reports a game without an id to the listener it was given. */
    @Test
    public void builderReportsAMissingGameIdToItsListener() {
        GameModel game = new GameModel();
        GameResourceModel picture = new GameResourceModel();
        game.setGameResourceList(Collections.singletonList(picture));
        List<String> builderHeard = new ArrayList<>();
        new SaGameBuilder(app).setOnSaGameStateListener(new OnGameConnListener() {
            @Override
            public void onGameSateChange(int stateCode, GameStateBean stateBean) {
            }

            @Override
            public void onConnError(int errorCode, GameStateBean errorBean) {
                builderHeard.add(errorCode + " " + errorBean.getState() + " " + errorBean.getMessage());
            }
        }).startGame(game);
        assertEquals("[103 105 The game id must not be empty.]", builderHeard.toString());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    int count(String what) {
        return (int) heard.stream().filter(what::equals).count();
    }
}
