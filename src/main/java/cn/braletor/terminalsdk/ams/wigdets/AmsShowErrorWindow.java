/*
 * Builds a full-screen black dialog that shows an AMS auth result message and one rounded action
 * button, and keeps it on screen as activities change. createDialog sets up the views, picks the
 * button text by level, and for level 3 starts a single 60-second countdown. When that countdown
 * finishes, it posts a delayed message that finishes all activities and ends the process. Each
 * shown dialog is stamped with its creation time, and its dismiss listener calls dismiss(time).
 * While floatDialog is still set, that call rebuilds the dialog on the current top activity. Once
 * the key or click listeners have nulled floatDialog, the call closes the window for real: it runs
 * the close-shield callback if the window is closable, and otherwise exits. isShow re-checks the
 * top activity, and either moves the dialog to it or builds a dialog that was held back because no
 * activity was available.
 */
package cn.braletor.terminalsdk.ams.wigdets;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.braletor.terminalsdk.ams.AmsClient;
import cn.braletor.terminalsdk.base.CibnBase;
import cn.braletor.terminalsdk.base.config.Constant;
import cn.braletor.terminalsdk.base.utils.ActivityProxy;
import cn.braletor.terminalsdk.base.utils.ApolloUtils;
import cn.braletor.terminalsdk.base.utils.DisplayUtils;
import cn.braletor.terminalsdk.base.utils.Lg;
import cn.braletor.terminalsdk.bean.AmsAuthResultBean;

public class AmsShowErrorWindow {

    /**
     * Callback that dismiss runs when a closable window is finally closed.
     */
    public interface CloseShieldLisitener {
        void onCloseShield();
    }

    final String TAG = "AmsShowErrorWindow";
    /**
     * The dialog currently shown. A non-null value makes a dismiss callback rebuild the dialog, so
     * the listeners null it to request a real close.
     */
    CibnFloatDialog floatDialog = null;
    private boolean isClosable = false;
    private boolean showing = false;
    private Activity topActivity = null;
    /**
     * Id given to the message TextView so the button can be placed BELOW it.
     */
    private int viewId = 1000;
    private Button actionButton;
    /**
     * Seconds left on the level-3 countdown. Each tick lowers it by one, and cancelTimer resets it
     * to 60.
     */
    int closeSeconds = 60;
    float[] cornerRadii = null;
    private RectF rect = null;
    private float[] innerRadii = null;
    /**
     * Wait in milliseconds between the countdown's finish and the exit message.
     */
    private final long delay = 985;
    /**
     * Total countdown length in milliseconds. With a 1000 ms tick interval it gives about 60
     * ticks.
     */
    private final long TIME = 60000;
    private final int SUCCESS = 2000;
    private final int tickInterval = 1000;
    private CountDownTimer countDownTimer;
    private CloseShieldLisitener closeShieldListener;
    /**
     * Only set when no top activity was available, so that isShow can build the dialog later.
     */
    private AmsAuthResultBean amsAuthResultBean;

    /**
     * Handles the message posted when the countdown ends: it finishes every activity, kills this
     * process, then calls System.exit.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS:
                    Lg.d(TAG, "System.exit-->");
                    ApolloUtils.finishAllAcitivity();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                    break;
            }
            return false;
        }
    });


    private static AmsShowErrorWindow instance;

    /**
     * Lazily creates the one shared window under a class lock.
     */
    public static AmsShowErrorWindow getInstance() {
        if (instance == null) {
            synchronized (AmsShowErrorWindow.class) {
                if (instance == null) {
                    instance = new AmsShowErrorWindow();
                }
            }
        }
        return instance;
    }

    /**
     * Same as the three-argument form with isClosable false, so closing the window exits the app.
     */
    public void init(Context context, AmsAuthResultBean amsAuthResultBean) {
        createDialog(context, amsAuthResultBean, false);
    }

    public void init(Context context, AmsAuthResultBean amsAuthResultBean, boolean isClosable) {
        createDialog(context, amsAuthResultBean, isClosable);
    }

    /**
     * Builds the views and shows them on the current top activity. If there is no top activity, it
     * stores the bean for isShow. It is also called again by dismiss and isShow to rebuild the
     * dialog.
     */
    private void createDialog(Context context, final AmsAuthResultBean amsAuthResultBean, boolean isClosable) {
        this.isClosable = isClosable;
        // A null context falls back to the top activity. The views are still built with whatever
        // context results.
        if (context == null) {
            context = ActivityProxy.getTopAcitivty();
        }
        Log.d(TAG, "cibnFloatDialog is null+" + context);
        TextView txtMessage = new TextView(context);
        txtMessage.setText(amsAuthResultBean.getMessage());
        txtMessage.setLineSpacing(DisplayUtils.getPxOnHDpi(28), 1f);
        txtMessage.setId(viewId);
        txtMessage.setTextColor(Color.parseColor("#e6FFFFFF"));
        txtMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.getPxOnHDpi(46));

        // All eight radii (x and y for four corners) use the same 50 hd-based pixels, and the zero
        // inset with zero inner radii gives a solid rounded rectangle.
        int shapeRadius = DisplayUtils.getPxOnHDpi(50);
        cornerRadii = new float[]{shapeRadius, shapeRadius, shapeRadius, shapeRadius, shapeRadius, shapeRadius, shapeRadius, shapeRadius};
        rect = new RectF(0, 0, 0, 0);
        innerRadii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        RoundRectShape shape = new RoundRectShape(cornerRadii, rect, innerRadii);
        ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
        // The button is filled with the blue colour for a closable window and with the translucent
        // white for one that is not closable.
        if (isClosable)
            shapeDrawable.getPaint().setColor(Color.parseColor("#477EF3"));
        else
            shapeDrawable.getPaint().setColor(Color.parseColor("#80ffffff"));

        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        btnParams.addRule(RelativeLayout.BELOW, txtMessage.getId());
        btnParams.setMargins(0, DisplayUtils.getPxOnHDpi(150), 0, 0);
        actionButton = new Button(context);
        actionButton.setAllCaps(false);
        // Levels 1 and 2 stop any running countdown. Level 3 keeps it running, and any other level
        // leaves the button with no text.
        if (amsAuthResultBean.getLevel() == 1) {
            cancelTimer();
            actionButton.setText("返回应用");
        } else if (amsAuthResultBean.getLevel() == 2) {
            cancelTimer();
            actionButton.setText("按返回键退出应用");
        } else if (amsAuthResultBean.getLevel() == 3) {
            Log.d(TAG, "Constant.isFirst-------->" + Constant.isFirst);
            // The first display shows the full 60 seconds. A later rebuild shows the remaining
            // closeSeconds, so the count continues rather than restarting.
            setButtonText(Constant.isFirst ? "60s后应用将关闭" : closeSeconds + "s后应用将关闭");
            // Only one timer is ever created. A rebuild during the countdown reuses it, and its
            // ticks write to whichever actionButton the field now holds.
            if (countDownTimer == null) {
                Constant.isFirst = false;
                countDownTimer = new CountDownTimer(TIME, tickInterval) {

                    @Override
                    public void onTick(long l) {
                        // The countdown ignores the remaining milliseconds and simply decrements,
                        // so a new dialog made after cancelTimer starts again from 60.
                        closeSeconds--;
                        Log.d(TAG, "closeSeconds--->" + closeSeconds);
                        setButtonText(closeSeconds + "s后应用将关闭");
                    }

                    @Override
                    public void onFinish() {
                        Lg.d(TAG, "onFinish");
                        // Exit is deferred through the handler by delay milliseconds rather than
                        // done inside the timer callback.
                        handler.sendEmptyMessageDelayed(SUCCESS, delay);
                    }
                };
                countDownTimer.start();
            }
        }
        actionButton.setTextColor(Color.parseColor("#e6FFFFFF"));
        actionButton.setWidth(DisplayUtils.getPxOnHDpi(400));
        actionButton.setHeight(DisplayUtils.getPxOnHDpi(90));
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.getPxOnHDpi(42));
        actionButton.setBackground(shapeDrawable);
        actionButton.setOnClickListener(new CloseClickListener(this));
        actionButton.setOnKeyListener(new BackKeyListener(this, amsAuthResultBean));

        RelativeLayout.LayoutParams txtMsgParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        txtMsgParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        txtMsgParams.setMargins(DisplayUtils.getPxOnHDpi(160), DisplayUtils.getPxOnHDpi(304), DisplayUtils.getPxOnHDpi(160), 0);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout linearLayout = new RelativeLayout(context);
        linearLayout.setLayoutParams(params);
        linearLayout.setBackgroundColor(Color.BLACK);
        linearLayout.addView(txtMessage, txtMsgParams);
        linearLayout.addView(actionButton, btnParams);


        Lg.d(TAG, "createDialogView ----> cibnFloatDialog is no null");
        // The dialog is attached to the current top activity, not to the context the views were
        // built with.
        topActivity = ActivityProxy.getTopAcitivty();
        if (topActivity != null) {
            floatDialog = new CibnFloatDialog.Builder(topActivity).create(linearLayout);
            floatDialog.show();
            // The creation-time stamp lets dismiss tell the current dialog apart from a replaced
            // one, so a late callback from an old dialog is ignored.
            final long time = System.currentTimeMillis();
            floatDialog.time = time;
            floatDialog.level = amsAuthResultBean.getLevel();
            floatDialog.amsAuthResultBean = amsAuthResultBean;
            floatDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    dismiss(time);
                }
            });
        } else {
            this.amsAuthResultBean = amsAuthResultBean;
        }
        // This is set even when the dialog is deferred, so that isShow will still try to show it.
        showing = true;
        AmsClient.getInstance().setShowMsg();
    }

    void setButtonText(String text) {
        if (actionButton == null) {
            return;
        }
        if (text == null) {
            return;
        }
        actionButton.setText(text);
    }

    /**
     * The dialog is refreshed when the original activity is gone, finishing, or no longer the same
     * class as the current top activity. In that case either the current dialog is rebuilt through
     * dismiss, or a deferred bean is finally shown.
     */
    public void isShow() {
        if (showing == false) {
            return;
        }
        Activity topActitvity = ActivityProxy.getTopAcitivty();
        try {
            if (topActivity == null || topActivity.isFinishing() || (topActitvity != null && !topActivity.getClass().getName().equals(topActitvity.getClass().getName()))) {
                if (floatDialog != null) {
                    Lg.d(TAG, "dismiss-------cibnFloatDialog.time-->" + floatDialog.time);
                    dismiss(floatDialog.time);
                } else if (amsAuthResultBean != null) {
                    // Shows a copy of the deferred bean, then clears it so it is shown only once.
                    createDialog(CibnBase.mContext, new AmsAuthResultBean(amsAuthResultBean), isClosable);
                    amsAuthResultBean = null;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "isShow failed to refresh error window", e);
        }
        if (floatDialog != null && floatDialog.isShowing()) {
            AmsClient.getInstance().setShowMsg();
        }
    }


    public boolean isShowDialog() {
        return showing;
    }


    /**
     * Takes the close path only when no current dialog is set. Otherwise it rebuilds the dialog
     * when the stamp matches, and does nothing when it does not.
     */
    void dismiss(final long time) {
        if (floatDialog != null) {
            Lg.d(TAG, "dismiss-------time-->" + time + "cibnFloatDialog.time---->" + floatDialog.time);
            // A mismatch means this callback belongs to a dialog that has already been replaced.
            if (floatDialog.time == time) {
                createDialog(CibnBase.mContext, floatDialog.amsAuthResultBean, isClosable);
            }
        } else {
            showing = false;
            topActivity = null;
            floatDialog = null;
            cancelTimer();
            Lg.d(TAG, "dismiss-------isClosable-->" + isClosable);
            // A closable window with no listener set simply stays closed. A window that is not
            // closable always ends the process.
            if (isClosable) {
                if (closeShieldListener != null) {
                    closeShieldListener.onCloseShield();
                    return;
                }
            } else {
                Log.d(TAG, "dismiss-------System.exit-->");
                ApolloUtils.finishAllAcitivity();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        }
    }

    public void closeShield(CloseShieldLisitener closeShieldListener) {
        this.closeShieldListener = closeShieldListener;
    }

    /**
     * Resets closeSeconds only when a timer was actually running.
     */
    void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            closeSeconds = 60;
        }
    }

    /**
     * Only a visible level-1 dialog can be closed this way. Other levels are left untouched.
     */
    public void closeAmsWindow() {
        if (floatDialog != null && floatDialog.isShowing() && floatDialog.level == 1) {
            showing = false;
            floatDialog.dismiss();
            floatDialog = null;
        }
    }
}
