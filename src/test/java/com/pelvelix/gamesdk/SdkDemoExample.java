package com.pelvelix.gamesdk;

import android.content.Intent;

import com.pelvelix.gamesdk.base.constant.Constants;
import com.pelvelix.gamesdk.base.utils.SPUtils;
import com.pelvelix.gamesdk.invoke.SaHelper;
import com.pelvelix.gamesdk.moonlight.bean.SteamGameBean;
import com.pelvelix.gamesdk.ui.GameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's example of the SDK demo screen (--run com.pelvelix.gamesdk.SdkDemoExample):
 * with the stand-in game server, the screen inits the device, and a tap on its text starts the
 * first game.
 */
public class SdkDemoExample extends SdkTestBase {

    @Test
    public void run() {
        System.out.println("stand-in game server: " + server.getBaseUrl() + ", SDK started: " + (SaHelper.getInstance().mContext != null));
        SPUtils.getInstance().removeValue(Constants.token);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        await("the device init", () -> !token().isEmpty() && Constants.wsOnline.get());
        System.out.println("device init: token stored, WebSocket online");

        screen.tvView.performClick();
        AtomicReference<Intent> started = new AtomicReference<>();
        await("the game screen", () -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(GameActivity.class.getName())) {
                started.set(next);
            }
            return started.get() != null;
        });
        SteamGameBean game = (SteamGameBean) started.get().getBundleExtra("gameBundle").getSerializable("gameBean");
        System.out.println("tap on the text: game screen started for " + game.getGameModel().getName());
    }

}
