/*
 * Drives MainActivity under Robolectric. The first test clears the token and opens the screen. It
 * then waits for the screen's own device init to store a new token and presses Enter. Finally it
 * polls the started intents until one targets GameActivity, and checks the game bean it carries
 * and the stored frame rate. The second test shows an ErrorDialog, recreates the activity and
 * looks the dialog up again by its tag.
 */
package com.pelvelix.gamesdk;

import android.content.Intent;
import android.view.KeyEvent;

import com.pelvelix.gamesdk.base.constant.Constants;
import com.pelvelix.gamesdk.base.utils.SPUtils;
import com.pelvelix.gamesdk.moonlight.bean.SteamGameBean;
import com.pelvelix.gamesdk.moonlight.preferences.PreferenceConfiguration;
import com.pelvelix.gamesdk.ui.GameActivity;
import com.pelvelix.gamesdk.ui.view.ErrorDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SDK demo screen: it inits the device; Enter fetches the list and starts the first game. */
public class DemoScreenTest extends SdkTestBase {

    @Test
    public void enterStartsTheFirstGame() {
        // With no token at the start, the non-empty token awaited below can only come from the
        // screen's own init.
        SPUtils.getInstance().removeValue(Constants.token);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        await("the demo screen's device init", () -> !token().isEmpty());

        screen.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        AtomicReference<Intent> started = new AtomicReference<>();
        await("the game screen", () -> {
            // Each getNextStartedActivity call removes one intent from Robolectric's queue, so
            // intents for other screens are consumed and dropped.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(GameActivity.class.getName())) {
                started.set(next);
            }
            return started.get() != null;
        });
        // The game bean is serialized under "gameBean" inside the "gameBundle" bundle extra.
        SteamGameBean game = (SteamGameBean) started.get().getBundleExtra("gameBundle").getSerializable("gameBean");
        assertEquals("StarRacer", game.getGameModel().getName());
        // The frame rate is read back from stored preferences, so the launch must have written 60
        // there.
        assertEquals(60, PreferenceConfiguration.readPreferences(app).fps);
    }

    /** An error dialog on the screen is shown again when the screen is recreated. */
    @Test
    public void errorDialogComesBackWhenTheScreenIsRecreated() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // showNow commits at once, so the fragment is in the manager before recreate.
        new ErrorDialog("连接失败").showNow(screen.get().getSupportFragmentManager(), "error");
        screen.recreate();
        // After recreate the restored fragment is found under the same "error" tag.
        assertTrue(screen.get().getSupportFragmentManager().findFragmentByTag("error") instanceof ErrorDialog);
    }
}
