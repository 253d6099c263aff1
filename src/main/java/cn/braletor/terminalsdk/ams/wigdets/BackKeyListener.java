/*
 * Handles keys on the error window's button. At level 3 the back key is consumed so the dialog
 * cannot be left. At levels 1 and 2 the back key clears the window's floatDialog and passes on, so
 * the resulting dismissal takes the close path in AmsShowErrorWindow.dismiss.
 */
package cn.braletor.terminalsdk.ams.wigdets;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import cn.braletor.terminalsdk.bean.AmsAuthResultBean;

final class BackKeyListener implements View.OnKeyListener {
    final AmsShowErrorWindow window;
    final AmsAuthResultBean bean;

    BackKeyListener(AmsShowErrorWindow window, AmsAuthResultBean bean) {
        this.window = window;
        this.bean = bean;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        Log.d(window.TAG, "keyCode---->" + keyCode + ";event.getAction()----->" + keyEvent.getAction());
        Log.d(window.TAG, "KeyEvent.KEYCODE_BACK---->" + KeyEvent.KEYCODE_BACK);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bean.getLevel() == 3) {
                return true;
            } else if ((bean.getLevel() == 2) || bean.getLevel() == 1) {
                window.floatDialog = null;
            }
        }
        return false;
    }
}
