/*
 * On a button click, dismisses the error window's dialog and clears floatDialog, but only when
 * that dialog is level 1. Clicks at other levels do nothing, and clearing floatDialog is what lets
 * dismiss treat the close as final.
 */
package cn.braletor.terminalsdk.ams.wigdets;

import android.util.Log;
import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final AmsShowErrorWindow window;

    CloseClickListener(AmsShowErrorWindow window) {
        this.window = window;
    }

    @Override
    public final void onClick(View view) {
        if (window.floatDialog != null) {
            Log.d(window.TAG, "cibnFloatDialog.level---->" + window.floatDialog.level);
            if ((window.floatDialog.level == 1)) {
                window.floatDialog.dismiss();
                window.floatDialog = null;
            }
        }
    }
}
