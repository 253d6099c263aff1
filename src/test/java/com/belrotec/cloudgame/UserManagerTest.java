/*
 * Checks UserManager on its own against the app's SharedPreferences, with a fresh instance for the
 * test application in each test. The tests cover the guest, login with its start balance, paying
 * and recharging arithmetic, and logout.
 */
package com.belrotec.cloudgame;

import android.app.Application;

import com.belrotec.cloudgame.utils.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** UserManager's rules for the balance and the login, which the user center and the game detail rest on. */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private UserManager user;

    @Before
    public void fresh() throws Exception {
        Fresh.singletons();
        user = UserManager.getInstance(app);
    }

    @Test
    public void guestHasNoBalanceToSpend() {
        assertFalse(user.isLoggedIn());
        assertEquals("游客用户", user.getUsername());
        assertTrue(user.getUserId().startsWith("user_"));
        // A guest's setBalance still writes 50 to user_data under user_balance, as the final prefs
        // read shows, yet getBalance reports 0 and spending is refused.
        user.setBalance(50f);
        assertEquals(0f, user.getBalance(), 0);
        assertFalse(user.isBalanceEnough(9.9f));
        assertFalse(user.deductBalance(9.9f));
        assertEquals(50f, app.getSharedPreferences("user_data", 0).getFloat("user_balance", 0), 0);
    }

    @Test
    public void loginGrantsStartBalanceThatPaysAndRecharges() {
        user.saveLoginInfo("玩家", "wx_7", "http://127.0.0.1/a.png");
        assertTrue(user.isLoggedIn());
        assertEquals("玩家", user.getUsername());
        assertEquals("wx_7", user.getOpenId());
        assertEquals("http://127.0.0.1/a.png", user.getUserAvatar());
        assertEquals(100f, user.getBalance(), 0);

        assertTrue(user.isBalanceEnough(100f));
        // 100 − 9.9 = 90.1, and 90.2 is then more than the balance, so both the check and the
        // deduction fail and leave 90.1. Adding 30 gives 120.1.
        assertTrue(user.deductBalance(9.9f));
        assertEquals(90.1f, user.getBalance(), 0.001);
        assertFalse(user.isBalanceEnough(90.2f));
        assertFalse(user.deductBalance(90.2f));
        assertEquals(90.1f, user.getBalance(), 0.001);
        user.addBalance(30f);
        assertEquals(120.1f, user.getBalance(), 0.001);
        // A later login keeps what the user has: only an empty balance gets the start grant.
        user.saveLoginInfo("玩家", "wx_7", "");
        assertEquals(120.1f, user.getBalance(), 0.001);
    }

    @Test
    public void logoutClearsTheUserAndItsBalance() {
        user.saveLoginInfo("玩家", "wx_7", "");
        user.logout();
        assertFalse(user.isLoggedIn());
        assertEquals("游客用户", user.getUsername());
        assertEquals("", user.getOpenId());
        assertTrue(user.getUserId().startsWith("user_"));
        // Turning the login flag back on after logout shows the stored balance was cleared to 0,
        // not just hidden while logged out.
        user.setLoginStatus(true);
        assertEquals(0f, user.getBalance(), 0);
    }
}
