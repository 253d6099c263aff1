/*
 * Tests the user center by hosting UserFragment in Run.FragmentHost, clicking its cards and
 * reading the results through ScreensTest's idle and text helpers. open() builds the host and
 * idles 100 ms, and click() presses a view and idles 300 ms so dialogs and started screens appear.
 * finishStarted() builds the screen the host started for a result, lets the test complete it, then
 * hands its result back. The fragment's own result handling then updates the shown user and
 * balance.
 */
package com.belrotec.cloudgame;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.UiModeManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;

import com.belrotec.cloudgame.ui.LoginActivity;
import com.belrotec.cloudgame.ui.PaymentActivity;
import com.belrotec.cloudgame.ui.SettingsActivity;
import com.belrotec.cloudgame.ui.UserFragment;
import com.belrotec.cloudgame.utils.UserManager;
import com.belrotec.cloudgame.utils.WeChatLoginHelper;
import com.belrotec.cloudgame.utils.WeChatPayHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import host.Run;

import static com.belrotec.cloudgame.ScreensTest.idle;
import static com.belrotec.cloudgame.ScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user center (UserFragment) in a plain host activity, with the screens it opens run for real. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open() and read by click() and finishStarted(). A test that skips open() builds its
     * own activity instead.
     */
    private Run.FragmentHost host;

    @Before
    public void fresh() throws Exception {
        // Without this reset, a login saved by an earlier test would make open() show a user
        // instead of the guest.
        Fresh.singletons();
    }

    private void open() {
        Intent intent = new Intent(app, Run.FragmentHost.class).putExtra("fragment", UserFragment.class.getName());
        host = Robolectric.buildActivity(Run.FragmentHost.class, intent).setup().get();
        idle(100);
    }

    private void click(int id) {
        host.findViewById(id).performClick();
        idle(300);
    }

    /** Runs the screen the user center started, lets {@code act} finish it, and hands its result back. */
    private <T extends Activity> void finishStarted(Class<T> type, java.util.function.Consumer<T> act) {
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // Checks the started screen's type, then builds it from that same intent, so it sees
        // exactly the extras the fragment sent.
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, started.intent).setup().get();
        act.accept(screen);
        // Login and payment have finished 1500 ms after success, as ScreensTest also checks.
        idle(1500);
        assertTrue(screen.isFinishing());
        // The screen's own result code and intent are delivered, so the fragment handles exactly
        // what the screen set.
        shadowOf(host).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle(100);
    }

    @Test
    public void guestLogsInFromTheTab() {
        // A guest sees the guest name, ¥0.00 and a hidden ID, and the button is labelled for
        // login. Clicking that same button starts LoginActivity.
        open();
        assertEquals("游客用户", text(host, R.id.username_value));
        assertEquals("余额: ¥0.00", text(host, R.id.balance_value));
        assertEquals(View.GONE, host.findViewById(R.id.user_id_value).getVisibility());
        assertEquals("登录", text(host, R.id.logout_button));

        click(R.id.logout_button);
        finishStarted(LoginActivity.class, login -> WeChatLoginHelper.getInstance(login).loginSuccess());

        // After login a toast confirms it, the button switches to logout, and the balance shows
        // the start grant of 100 with two decimals next to the user's id.
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("退出登录", text(host, R.id.logout_button));
        assertTrue(text(host, R.id.username_value).startsWith("微信用户_"));
        assertEquals("余额: ¥100.00", text(host, R.id.balance_value));
        assertEquals("ID: " + UserManager.getInstance(app).getUserId(), text(host, R.id.user_id_value));
    }

    @Test
    public void rechargeRaisesTheBalanceShown() {
        // A logged-in user starts at 100. The 30 option opens payment for ¥30.0, and the returned
        // result adds it, so the screen shows 130.00 and a toast with the amount.
        UserManager.getInstance(app).saveLoginInfo("玩家", "wx_1", "");
        open();
        assertEquals("余额: ¥100.00", text(host, R.id.balance_value));

        click(R.id.recharge_option_30);
        finishStarted(PaymentActivity.class, pay -> {
            assertEquals("¥30.0", text(pay, R.id.payment_price));
            WeChatPayHelper.getInstance(pay).paymentSuccess();
        });

        assertEquals("余额: ¥130.00", text(host, R.id.balance_value));
        assertEquals("成功充值 ¥30.0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onATvTheRemoteRechargesFromTheFocusedOption() {
        // In TV mode the user info card takes focus on open. D-pad center on an option starts
        // payment directly with that option's amount, here 50.
        shadowOf(app.getSystemService(UiModeManager.class)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        open();
        assertTrue(host.findViewById(R.id.user_info_card).isFocused());
        View option = host.findViewById(R.id.recharge_option_50);
        option.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        Intent payment = shadowOf(host).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(50f, payment.getFloatExtra("recharge_amount", 0), 0);
    }

    @Test
    public void vipOptionOpensThePaymentForItsPrice() {
        open();
        // The VIP card opens a list dialog, and its second item starts a recharge payment flagged
        // is_vip for 80.
        click(R.id.vip_card);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("开通会员", shadowOf(dialog).getTitle().toString());
        shadowOf(dialog).clickOnItem(1);
        Intent payment = shadowOf(host).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertTrue(payment.getBooleanExtra("is_recharge", false));
        assertTrue(payment.getBooleanExtra("is_vip", false));
        assertEquals(80f, payment.getFloatExtra("recharge_amount", 0), 0);
    }

    @Test
    public void logoutAfterConfirmTurnsBackToGuest() {
        // Logout asks for confirmation first. The positive button returns the screen to the guest
        // state, with the balance back at ¥0.00.
        UserManager.getInstance(app).saveLoginInfo("玩家", "wx_1", "");
        open();
        assertEquals("玩家", text(host, R.id.username_value));
        click(R.id.logout_button);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出登录吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);

        assertEquals("游客用户", text(host, R.id.username_value));
        assertEquals("余额: ¥0.00", text(host, R.id.balance_value));
        assertEquals("登录", text(host, R.id.logout_button));
        assertEquals(View.GONE, host.findViewById(R.id.user_id_value).getVisibility());
    }

    @Test
    public void menuCardsOpenSettingsUpdateAboutAndHelp() {
        open();
        // Settings starts SettingsActivity. Update first shows a checking dialog, replaced after
        // 1500 ms by the version answer. About shows its titled dialog, and help's first item
        // opens another titled dialog after 100 ms.
        click(R.id.menu_settings_card);
        assertEquals(SettingsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        click(R.id.menu_update_card);
        assertEquals("正在检查更新...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        idle(1500);
        assertEquals("当前版本：1.0\n已是最新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        click(R.id.menu_about_card);
        assertEquals("关于我们", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        click(R.id.menu_help_card);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle(100);
        assertEquals("常见问题", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /** Leaving while the update check runs: its answer is not shown, and nothing fails. */
    @Test
    public void updateCheckAnswersNothingOnceLeft() {
        Intent intent = new Intent(app, Run.FragmentHost.class).putExtra("fragment", UserFragment.class.getName());
        // Built without open() so the controller can destroy the host while the check is pending.
        // After 1500 ms the loading dialog is still the latest one, so no answer was shown.
        ActivityController<Run.FragmentHost> screen = Robolectric.buildActivity(Run.FragmentHost.class, intent).setup();
        screen.get().findViewById(R.id.menu_update_card).performClick();
        AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        screen.pause().stop().destroy();
        idle(1500);
        assertEquals(loading, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void bannerHasOneDotPerPictureAndTheFirstIsLit() {
        // Four dots for four pictures with the first lit. After 3100 ms the second dot is lit and
        // the first is dimmed.
        open();
        android.widget.LinearLayout dots = host.findViewById(R.id.bottom_indicator_container);
        assertEquals(4, dots.getChildCount());
        assertEquals(R.drawable.indicator_active, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
        idle(3100);
        assertEquals(R.drawable.indicator_active, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.indicator_inactive, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
    }
}
