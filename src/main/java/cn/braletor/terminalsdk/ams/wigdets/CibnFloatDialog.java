/*
 * A full-screen dialog that its Builder creates around a caller's view and attaches to the
 * builder's activity; time, level and amsAuthResultBean are package-private, so code in this
 * package sets them.
 */
package cn.braletor.terminalsdk.ams.wigdets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.braletor.terminalsdk.bean.AmsAuthResultBean;

/** The full-screen dialog of the AMS error window; back cancels it (AmsShowErrorWindow decides what follows). */
public class CibnFloatDialog extends Dialog {
    long time;
    int level;
    AmsAuthResultBean amsAuthResultBean;

    CibnFloatDialog(Context context) {
        // The platform's full-screen theme hides both the title bar and the status bar.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    public static class Builder {
        private final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public CibnFloatDialog create(View view) {
            CibnFloatDialog dialog = new CibnFloatDialog(activity);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
