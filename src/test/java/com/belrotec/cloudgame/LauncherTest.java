/*
 * Drives the launcher under Robolectric on SdkTestBase's server and device setup. Before each test
 * the app singletons are cleared, the device is registered and the permission flag is set, all
 * before any screen is built. launch() builds MainActivity and waits for the home row, and game()
 * builds a minimal GameModel through Gson. nextGameScreen() drains the application's
 * started-activity queue until it reaches a GameActivity intent. The tests click through home
 * cards, tabs, the game detail's login and payment flows, and settings, then assert on the started
 * intents, dialogs, balances and stream preferences.
 */
package com.belrotec.cloudgame;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrotec.cloudgame.ui.AppFragment;
import com.belrotec.cloudgame.ui.GameDetailActivity;
import com.belrotec.cloudgame.ui.LoginActivity;
import com.belrotec.cloudgame.ui.MainActivity;
import com.belrotec.cloudgame.ui.SettingsActivity;
import com.belrotec.cloudgame.ui.TrophyFragment;
import com.belrotec.cloudgame.ui.UserFragment;
import com.belrotec.cloudgame.ui.VideoFragment;
import com.belrotec.cloudgame.utils.UserManager;
import com.google.gson.Gson;
import com.pelvelix.gamesdk.SdkTestBase;
import com.pelvelix.gamesdk.base.utils.SPUtils;
import com.pelvelix.gamesdk.gamebean.GameModel;
import com.pelvelix.gamesdk.moonlight.preferences.PreferenceConfiguration;
import com.pelvelix.gamesdk.ui.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher as a person reaches it: home, tabs, game detail and its payment, settings; stand-in game server up. */
public class LauncherTest extends SdkTestBase {
    /**
     * The first name is the file in the app's files dir that holds the cached game list as Gson
     * JSON. The second is the SPUtils key for that cache's write time in epoch milliseconds. Tests
     * write both to control whether the launcher uses the cache or asks the server.
     */
    private static final String CACHE = "gametext_output.txt", CACHE_TIME = "last_game_list_update_time";

    /**
     * Singletons are cleared first, so UserManager and the WeChat helpers are rebuilt against this
     * test's application and do not keep an earlier test's login or balance.
     */
    @Before
    public void deviceReady() throws Exception {
        Fresh.singletons();
        // initDevice must answer "ok", or the test stops here before any screen exists.
        assertEquals("ok", initDevice(APP_ID, APP_SECRET));
        // Stores hasGetPermission as true before any activity is created, so the launcher starts
        // with the flag already set.
        SPUtils.getInstance().putBoolean("hasGetPermission", true);
    }

    /**
     * Builds and fully sets up MainActivity, then waits until the home row holds a card. A
     * finishing activity also ends the wait, so a launcher that closes itself fails on the later
     * row assertions rather than hanging in await.
     */
    private MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await("the home row", () -> row(main).getChildCount() > 0 || main.isFinishing());
        return main;
    }

    private static LinearLayout row(MainActivity main) {
        return main.findViewById(R.id.linear_container);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Gson builds the model from JSON with an id, the name G plus the id, a description and an
     * empty resource list; for example, game(9) is named G9.
     */
    private GameModel game(int id) {
        return new Gson().fromJson("{\"id\":" + id + ",\"name\":\"G" + id + "\",\"desc\":\"d\",\"gameResourceList\":[]}", GameModel.class);
    }

    /**
     * Pops intents off the application's started-activity queue and returns the first one aimed at
     * GameActivity. Returns null once the queue is empty. Every skipped intent is consumed along
     * the way.
     */
    private Intent nextGameScreen() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (GameActivity.class.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    @Test
    public void homeRowFillsFromTheServerAndFocusShowsTheGame() {
        MainActivity main = launch();
        // The server's list yields four cards. Focusing the second fills the title, subtitle and
        // description from that game, and the list has been written to the cache file by then.
        assertEquals(4, row(main).getChildCount());
        row(main).getChildAt(1).requestFocus();
        assertEquals("CastleQuest", text(main, R.id.title_text));
        assertEquals("Adventure | RPG", text(main, R.id.subtitle_text));
        assertEquals("A fantasy adventure through five castles.", text(main, R.id.desc_text));
        assertTrue(new File(app.getFilesDir(), CACHE).exists());
    }

    @Test
    public void homeCardStartsTheGameScreen() {
        MainActivity main = launch();
        // Clicking a card starts GameActivity with a gameBundle extra whose gameBean entry carries
        // the game.
        row(main).getChildAt(0).performClick();
        Intent started = nextGameScreen();
        assertNotNull(started);
        assertNotNull(started.getBundleExtra("gameBundle").getSerializable("gameBean"));
    }

    @Test
    public void dayOldCacheIsShownWithoutTheServerAndStaleOneIsReplaced() throws Exception {
        // A one-game cache stamped now is less than a day old, so the launcher shows its single
        // card instead of the server's four.
        try (FileWriter cache = new FileWriter(new File(app.getFilesDir(), CACHE))) {
            cache.write(new Gson().toJson(Collections.singletonList(game(9))));
        }
        SPUtils.getInstance().putLong(CACHE_TIME, System.currentTimeMillis());
        MainActivity main = launch();
        assertEquals(1, row(main).getChildCount());

        // Stamped 25 hours back (25 × 3600 × 1000 = 90,000,000 ms, more than the 86,400,000 ms in
        // a day), the cache is stale, and a new launch replaces it with the server's four games.
        SPUtils.getInstance().putLong(CACHE_TIME, System.currentTimeMillis() - 25L * 3600 * 1000);
        assertEquals(4, row(launch()).getChildCount());
    }

    @Test
    public void offlineWithStaleCacheShowsTheCache() throws Exception {
        try (FileWriter cache = new FileWriter(new File(app.getFilesDir(), CACHE))) {
            cache.write(new Gson().toJson(Collections.singletonList(game(9))));
        }
        // A write time of 1 ms after the epoch makes the cache stale. With the server shut down,
        // the launcher still has to fall back to the one cached game.
        SPUtils.getInstance().putLong(CACHE_TIME, 1);
        server.shutdown();
        try {
            // Built directly and idled for a fixed 3000 ms, so the failed request has time to
            // settle before the row is counted.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ScreensTest.idle(3000);
            assertEquals(1, row(main).getChildCount());
        } finally {
            // The server is restarted in finally, so later tests find it running even when the
            // assertion fails.
            startServer();
        }
    }

    @Test
    public void tabsShowTheirFragmentsAndAppCardOpensTheDetail() {
        MainActivity main = launch();
        // Each tab click is followed by a 100 ms idle, so the fragment transaction has committed
        // before the fragment is looked up by its tag.
        main.findViewById(R.id.application).performClick();
        ScreensTest.idle(100);
        AppFragment apps = (AppFragment) main.getSupportFragmentManager().findFragmentByTag("AppFragment");
        RecyclerView grid = apps.requireView().findViewById(R.id.app_recycler_view);
        // The app grid has four cards in four columns, its tab is selected and the first card
        // holds focus. Clicking the third card opens GameDetailActivity with that GameModel under
        // game_data.
        await("the grid", () -> grid.getAdapter() != null && grid.getChildCount() == 4);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(main.findViewById(R.id.application).isSelected());
        assertTrue(grid.getChildAt(0).hasFocus());
        grid.getChildAt(2).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("BlockPuzzle", ((GameModel) detail.getSerializableExtra("game_data")).getName());

        // Switching to the video tab hides the app fragment rather than removing it, so the same
        // AppFragment instance now reports hidden.
        main.findViewById(R.id.video).performClick();
        ScreensTest.idle(100);
        VideoFragment video = (VideoFragment) main.getSupportFragmentManager().findFragmentByTag("VideoFragment");
        RecyclerView cards = video.requireView().findViewById(R.id.video_recycler_view);
        await("the video cards", () -> cards.getChildCount() == 4);
        assertEquals("StarRacer", ((TextView) cards.getChildAt(0).findViewById(R.id.videoTitle)).getText().toString());
        assertTrue(apps.isHidden());

        main.findViewById(R.id.trophy).performClick();
        ScreensTest.idle(100);
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("TrophyFragment").isHidden());
        // After the trophy and account tabs, the user fragment is the visible one and the video
        // fragment stays hidden.
        main.findViewById(R.id.account).performClick();
        ScreensTest.idle(100);
        Fragment user = main.getSupportFragmentManager().findFragmentByTag("UserFragment");
        assertTrue(user instanceof UserFragment && user.isVisible());
        assertTrue(video.isHidden());
    }

    @Test
    public void recreatedLauncherKeepsOneFragmentPerTab() {
        // The trophy tab is opened, the activity is recreated and the tab is opened again. Exactly
        // one TrophyFragment must remain, hidden behind the account tab, which shows the restored
        // fragment is reused and no second one is added.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.trophy).performClick();
        ScreensTest.idle(100);
        controller.recreate();
        MainActivity main = controller.get();
        main.findViewById(R.id.trophy).performClick();
        main.findViewById(R.id.account).performClick();
        ScreensTest.idle(100);
        int trophies = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TrophyFragment) {
                trophies++;
                assertTrue(fragment.isHidden());
            }
        }
        assertEquals(1, trophies);
    }

    /**
     * Opens the detail for game(1), so its title reads G1.
     */
    private GameDetailActivity detail() {
        Intent intent = new Intent(app, GameDetailActivity.class).putExtra("game_data", game(1));
        return Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
    }

    @Test
    public void detailAsksForLoginThenPaysFromTheBalanceAndStartsTheGame() {
        GameDetailActivity detail = detail();
        assertEquals("G1", text(detail, R.id.game_title));
        // With no login yet, Play starts LoginActivity for a result instead of offering payment.
        detail.findViewById(R.id.play_game_button).performClick();
        ScreensTest.idle(300);
        ShadowActivity.IntentForResult login = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        // The login is saved before the result arrives, so the start balance of 100 applies. The
        // detail then shows its confirm dialog, and confirming charges 9.9, leaving 90.1, and
        // starts the game screen.
        UserManager.getInstance(app).saveLoginInfo("玩家", "wx_1", "");
        shadowOf(detail).receiveResult(login.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("login_success", true));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals(100f - 9.9f, UserManager.getInstance(app).getBalance(), 0.001);
        assertNotNull(nextGameScreen());

        // After the 300 ms idle, the back button has finished the detail.
        detail.findViewById(R.id.back_button).performClick();
        ScreensTest.idle(300);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void tooLittleBalanceGoesToRechargeAndComesBackToPay() {
        UserManager user = UserManager.getInstance(app);
        user.saveLoginInfo("玩家", "wx_1", "");
        // A balance of 5 is below the 9.9 price, so Play raises an AlertDialog. Its positive
        // button starts MainActivity for a result with open_user_center set.
        user.setBalance(5f);
        GameDetailActivity detail = detail();
        detail.findViewById(R.id.play_game_button).performClick();
        ScreensTest.idle(300);
        AlertDialog low = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("余额不足", shadowOf(low).getTitle().toString());
        low.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ScreensTest.idle(100);
        ShadowActivity.IntentForResult center = shadowOf(detail).getNextStartedActivityForResult();
        assertTrue(center.intent.getBooleanExtra("open_user_center", false));

        // Built from that same intent, the launcher opens with the account tab selected.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, center.intent).setup().get();
        assertTrue(main.findViewById(R.id.account).isSelected());
        // Adding 30 makes 35. The returned result makes the detail offer payment again, and
        // confirming leaves 35 − 9.9 = 25.1 and starts the game.
        user.addBalance(30f);
        shadowOf(detail).receiveResult(center.intent, android.app.Activity.RESULT_OK, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals(35f - 9.9f, user.getBalance(), 0.001);
        assertNotNull(nextGameScreen());
    }

    @Test
    public void settingsChoicesAreWhatTheNextStreamReads() {
        // Each click stores its choice where PreferenceConfiguration.readPreferences reads it:
        // 1080p gives 1920 × 1080, h265 forces HEVC and the 30 button sets fps to 30.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.quality_1080p).performClick();
        settings.findViewById(R.id.encoding_h265).performClick();
        settings.findViewById(R.id.framerate_30).performClick();
        PreferenceConfiguration stream = PreferenceConfiguration.readPreferences(app);
        assertEquals(1920, stream.width);
        assertEquals(1080, stream.height);
        assertEquals(30, stream.fps);
        assertEquals(PreferenceConfiguration.FormatOption.FORCE_HEVC, stream.videoFormat);
    }
}
