/*
 * Runs the app's screens that need no SDK base under Robolectric: settings, QR login, payment, the
 * confirm dialog, every view binding and the trophy fragment in the host activity. Each test
 * clears the app singletons first. idle() advances the main looper so delayed posts fire, text()
 * reads a TextView by id, and resId() reports which drawable resource a background was made from.
 * idle and text are static so the launcher and user center tests reuse them.
 */
package com.belrotec.cloudgame;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrotec.cloudgame.databinding.FragmentTrophyBinding;
import com.belrotec.cloudgame.ui.LoginActivity;
import com.belrotec.cloudgame.ui.PaymentActivity;
import com.belrotec.cloudgame.ui.SettingsActivity;
import com.belrotec.cloudgame.ui.TrophyFragment;
import com.belrotec.cloudgame.utils.ConfirmPaymentDialog;
import com.belrotec.cloudgame.utils.UserManager;
import com.belrotec.cloudgame.utils.WeChatLoginHelper;
import com.belrotec.cloudgame.utils.WeChatPayHelper;
import com.pelvelix.gamesdk.gamebean.GameModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import host.Run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's screens that need no game SDK, each through its own class, as the start command opens them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The Robolectric application serves as the context for intents and for UserManager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void fresh() throws Exception {
        // Clearing the cached singletons keeps a login or payment from an earlier test from
        // carrying over.
        Fresh.singletons();
    }

    /**
     * Runs main-looper tasks due within the given milliseconds, which lets delayed posts such as
     * the speed test result or the finish after success take effect.
     */
    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Only drawables created from a resource report an id here, and tests compare that id with
     * R.drawable values.
     */
    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void everyBindingFindsItsViewsInItsLayout() throws Exception {
        // Each binding class is found by name and inflated through its static
        // inflate(LayoutInflater) with a settings activity's inflater. A generated binding throws
        // when a bound id is missing from its layout, so the loop fails at the first mismatched
        // layout.
        LayoutInflater inflater = LayoutInflater.from(Robolectric.setupActivity(SettingsActivity.class));
        String[] names = {"ActivityGameDetail", "ActivityLogin", "ActivityMain", "ActivityPayment", "ActivitySettings",
                "DialogConfirmPayment", "FragmentApp", "FragmentDefault", "FragmentTrophy", "FragmentUser", "FragmentVideo",
                "Gamelist", "ItemApp", "ItemImageSlider", "ItemUserMenu", "ItemVideo"};
        for (String name : names) {
            Class<?> type = Class.forName("com.belrotec.cloudgame.databinding." + name + "Binding");
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, binding.getRoot());
        }
    }

    @Test
    public void settingsMarkPickedOptionAndSpeedTestRecommends() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        Button q720 = settings.findViewById(R.id.quality_720p);
        Button q1080 = settings.findViewById(R.id.quality_1080p);
        // Clicking 1080p and then 720p checks that choosing one quality unmarks the other. 720p
        // gets the selected background and gold text 0xFFFFD700, 1080p gets the unselected
        // background, and a toast names the choice.
        q1080.performClick();
        q720.performClick();
        assertEquals(R.drawable.settings_button_selected_bg, resId(q720.getBackground()));
        assertEquals(0xFFFFD700, q720.getCurrentTextColor());
        assertEquals(R.drawable.settings_button_unselected_bg, resId(q1080.getBackground()));
        assertEquals("已选择720P分辨率", ShadowToast.getTextOfLatestToast());

        // Side options mark the same way: the clicked info option takes the selected background
        // and display keeps the plain one.
        settings.findViewById(R.id.info_option).performClick();
        assertEquals(R.drawable.settings_option_selected_bg, resId(settings.findViewById(R.id.info_option).getBackground()));
        assertEquals(R.drawable.settings_option_bg, resId(settings.findViewById(R.id.display_option).getBackground()));

        Button speed = settings.findViewById(R.id.network_speed_test_button);
        // The speed test disables its button while it runs. After 2000 ms of looper time the
        // button is enabled again and the recommendation text is set.
        speed.performClick();
        assertFalse(speed.isEnabled());
        idle(2000);
        assertTrue(speed.isEnabled());
        assertEquals("您当前电视推荐 1080P/60FPS", text(settings, R.id.speed_recommendation));

        settings.findViewById(R.id.back_button).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void qrLoginShowsRefreshesAndSavesTheUser() {
        // Login shows a bitmap QR code at once, and the waiting status appears after 100 ms.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ImageView qr = login.findViewById(R.id.login_qrcode);
        Drawable first = qr.getDrawable();
        assertTrue(first instanceof BitmapDrawable);
        idle(100);
        assertEquals("等待扫码登录...", text(login, R.id.login_status));

        // Refresh swaps in a new drawable object and resets the status text.
        login.findViewById(R.id.refresh_qrcode_button).performClick();
        idle(300);
        assertNotSame(first, qr.getDrawable());
        assertEquals("请使用微信扫描二维码登录", text(login, R.id.login_status));

        // The check button may report either success or a not-finished login, so both statuses are
        // accepted.
        login.findViewById(R.id.check_login_button).performClick();
        idle(300);
        String status = text(login, R.id.login_status);
        assertTrue(status, status.equals("登录成功！") || status.equals("登录失败：登录尚未完成，请扫码登录"));

        // loginSuccess on the helper singleton sets the status and saves a user whose name and
        // openId carry generated prefixes. After 1500 ms the screen has finished with RESULT_OK.
        WeChatLoginHelper.getInstance(login).loginSuccess();
        assertEquals("登录成功！", text(login, R.id.login_status));
        UserManager user = UserManager.getInstance(app);
        assertTrue(user.isLoggedIn());
        assertTrue(user.getUsername().startsWith("微信用户_"));
        assertTrue(user.getOpenId().startsWith("wx_"));
        idle(1500);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void rechargePaymentReturnsTheAmount() {
        // A recharge of 50 needs no game: the title and price come from the extras, and the float
        // prints as ¥50.0.
        Intent intent = new Intent(app, PaymentActivity.class).putExtra("is_recharge", true).putExtra("recharge_amount", 50f);
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        assertEquals("账户充值", text(pay, R.id.payment_game_title));
        assertEquals("¥50.0", text(pay, R.id.payment_price));
        assertTrue(((ImageView) pay.findViewById(R.id.qrcode_image)).getDrawable() instanceof BitmapDrawable);
        idle(100);
        assertEquals("等待支付...", text(pay, R.id.payment_status));

        // Paying through the helper shows success. After 1500 ms the result returns
        // payment_success and the same amount of 50 to the caller.
        WeChatPayHelper.getInstance(pay).paymentSuccess();
        assertEquals("支付成功!", text(pay, R.id.payment_status));
        idle(1500);
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        Intent result = shadowOf(pay).getResultIntent();
        assertTrue(result.getBooleanExtra("payment_success", false));
        assertEquals(50f, result.getFloatExtra("recharge_amount", 0), 0);
    }

    @Test
    public void paymentWithoutGameOrRechargeCloses() {
        // With neither a game nor a recharge extra, the screen finishes itself at once and toasts
        // the load failure.
        PaymentActivity pay = Robolectric.setupActivity(PaymentActivity.class);
        assertTrue(pay.isFinishing());
        assertEquals("加载游戏数据失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmDialogShowsThePriceAndTheBalanceAfter() {
        Activity activity = Robolectric.setupActivity(SettingsActivity.class);
        GameModel game = new GameModel();
        game.setName("赛车");
        // Price 9.9 per hour for 2 hours on a balance of 100, so the dialog shows 9.9 × 2 = 19.8
        // and 100 − 19.8 = 80.2.
        ConfirmPaymentDialog dialog = new ConfirmPaymentDialog(activity, game, 9.9f, 2, 100f);
        // Slot 0 records onConfirm and slot 1 records onCancel, so the test can tell which
        // callback fired.
        boolean[] seen = new boolean[2];
        dialog.setOnConfirmListener(new ConfirmPaymentDialog.OnConfirmListener() {
            @Override public void onConfirm() { seen[0] = true; }
            @Override public void onCancel() { seen[1] = true; }
        });
        dialog.show();
        // Views are looked up from the root of the dialog's window, reached through its title
        // view.
        View root = dialog.findViewById(R.id.dialog_title).getRootView();
        assertEquals("赛车", ((TextView) root.findViewById(R.id.game_name_value)).getText().toString());
        assertEquals("¥19.8（¥9.9/小时 × 2小时）", ((TextView) root.findViewById(R.id.game_price_value)).getText().toString());
        assertEquals("¥100.0", ((TextView) root.findViewById(R.id.current_balance_value)).getText().toString());
        assertEquals("¥80.2", ((TextView) root.findViewById(R.id.balance_after_value)).getText().toString());

        // Confirm calls only onConfirm and dismisses the dialog.
        root.findViewById(R.id.confirm_button).performClick();
        assertTrue(seen[0]);
        assertFalse(seen[1]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void trophyTabShowsItsPage() {
        // The host takes the fragment's class name in the fragment extra and shows that fragment
        // first. The trophy page must bind to FragmentTrophyBinding with a ConstraintLayout root
        // and be shown.
        Intent intent = new Intent(app, Run.FragmentHost.class).putExtra("fragment", TrophyFragment.class.getName());
        Run.FragmentHost host = Robolectric.buildActivity(Run.FragmentHost.class, intent).setup().get();
        View page = host.getSupportFragmentManager().getFragments().get(0).requireView();
        assertTrue(FragmentTrophyBinding.bind(page).getRoot() instanceof ConstraintLayout);
        assertTrue(page.isShown());
    }
}
