/*
 * Restarts the test server with 8 seconds of play and a 5-second countdown, then opens game 3. The
 * test waits for a non-empty countdown, then for a change in its text, then for the screen to
 * finish.
 */
package com.pelvelix.gamesdk;

import com.pelvelix.gamesdk.base.constant.ApiConstant;
import com.pelvelix.gamesdk.ui.GameActivity;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Properties;


import static org.junit.Assert.assertNotEquals;

/** In-game timeout notice: the server's countdown shows, counts down, and the screen exits at its end. */
public class GameTimeoutTest extends GameTestBase {

    @BeforeClass
    public static void shortPlay() throws Exception {
        // The server field is static and shared with the base class, so the old one is stopped
        // before the replacement is assigned.
        server.shutdown();
        Properties settings = new Properties();
        settings.setProperty("playSeconds", "8");
        settings.setProperty("countdownSeconds", "5");
        server = new TestGameServer(settings);
        server.start();
        // The trailing slash matches the base URL form used elsewhere.
        System.setProperty(ApiConstant.BASE_URL_PROPERTY, server.getBaseUrl() + "/");
    }

    @Test
    public void countdownShowsCountsDownAndExits() {
        GameActivity game = open(3);
        await("the countdown", () -> shown(game.mBinding.clTimeOutCountDown)
                && game.mBinding.tvCountDownTime.getText().length() > 0);
        String first = game.mBinding.tvCountDownTime.getText().toString();
        // Waiting for a different text proves the countdown ticks rather than showing once.
        await("the countdown going on", () -> !first.equals(game.mBinding.tvCountDownTime.getText().toString()));
        assertNotEquals("", game.mBinding.tvCountDownTime.getText().toString());
        await("the exit", game::isFinishing);
    }
}
