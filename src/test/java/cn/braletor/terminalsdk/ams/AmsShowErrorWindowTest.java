/*
 * Drives the one-per-process AMS error window on a plain activity for levels 1 to 3 and checks how
 * each level can be closed. show() fills a result bean and returns the dialog Robolectric saw
 * last. button() and back() press the window's button or the Back key. The close callback from
 * setUp counts each close.
 */
package cn.braletor.terminalsdk.ams;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.braletor.terminalsdk.ams.wigdets.AmsShowErrorWindow;
import cn.braletor.terminalsdk.base.CibnBase;
import cn.braletor.terminalsdk.bean.AmsAuthResultBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

/** The AMS error window on an activity; every window here is closable, as a non-closable close ends the process. */
@RunWith(RobolectricTestRunner.class)
public class AmsShowErrorWindowTest {
    /**
     * One instance per process, so state such as a running countdown carries over from test to
     * test unless setUp clears it.
     */
    final AmsShowErrorWindow window = AmsShowErrorWindow.getInstance();
    Activity activity;
    /**
     * Bumped by the close callback set in setUp; tests expect 1 after a close and 0 when Back was
     * swallowed.
     */
    int closed;

    @Before
    public void setUp() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false); // a TV box: remote keys, no touch
        CibnBase.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        window.closeShield(() -> closed++);
        show(1); // the window is one per process: end a countdown an earlier test left running
        window.closeAmsWindow();
        ShadowLooper.idleMainLooper();
        // Reset last, because the close a few lines above may already have been counted.
        closed = 0;
    }

    Dialog show(int level) {
        AmsAuthResultBean bean = new AmsAuthResultBean();
        bean.setLevel(level);
        bean.setMessage("level " + level);
        window.init(activity, bean, true);
        return ShadowDialog.getLatestDialog();
    }

    static Button button(Dialog dialog) {
        // Depends on the layout: the content view's first child holds the button as its second
        // child, and a reordered layout breaks the cast.
        return (Button) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
    }

    static void back(Dialog dialog) {
        ShadowLooper.idleMainLooper();
        // Both DOWN and UP are sent because a dialog handles Back on key up, and only after it has
        // tracked the key down.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void levelOneButtonClosesTheWindow() {
        Dialog dialog = show(1);
        assertEquals("返回应用", button(dialog).getText().toString());
        button(dialog).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(1, closed);
        assertFalse(window.isShowDialog());
    }

    @Test
    public void levelTwoBackClosesTheWindow() {
        Dialog dialog = show(2);
        back(dialog);
        assertFalse(dialog.isShowing());
        assertEquals(1, closed);
    }

    @Test
    public void levelThreeCountsDownAndSwallowsBack() {
        Dialog dialog = show(3);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("56s后应用将关闭", button(dialog).getText().toString());
        back(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(0, closed);
    }

    @Test
    public void aNewCountdownStartsAtSixty() {
        show(3);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        show(1);
        // Showing level 1 in between ends the first countdown, so level 3 starts again from 60
        // rather than the 55 left after five seconds.
        Dialog dialog = show(3);
        assertEquals("60s后应用将关闭", button(dialog).getText().toString());
    }
}
