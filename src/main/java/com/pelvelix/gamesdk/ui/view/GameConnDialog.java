/*
 * Queue and connection status dialog for GameActivity, driven by a type code and a
 * WsAckGameQueueBean. BaseDialog runs initView before this constructor stores the activity, type
 * and bean, so the key listeners set up there read mActivity, mType and bean only when a key
 * arrives. setData later switches the same dialog between states by rewriting texts and button
 * states and by updating mActivity and mType, which changes what the back key does. Pressing the
 * focused confirm button closes the dialog and passes the constructor's bean to the listener.
 */
package com.pelvelix.gamesdk.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.pelvelix.gamesdk.R;
import com.pelvelix.gamesdk.base.constant.GameConstant;
import com.pelvelix.gamesdk.base.utils.EventMsg;
import com.pelvelix.gamesdk.base.utils.LogUtil;
import com.pelvelix.gamesdk.data.bean.WsAckGameQueueBean;
import com.pelvelix.gamesdk.databinding.DialogGameConnBinding;
import com.pelvelix.gamesdk.ui.GameActivity;

import java.util.Objects;

public class GameConnDialog extends BaseDialog {
    public int mType;
    public GameActivity mActivity;
    public WsAckGameQueueBean bean;

    /**
     * getBinding sets this during the superclass constructor. It has no initializer, which is what
     * keeps that value once this class's own field setup runs.
     */
    public DialogGameConnBinding mBinding;

    public GameConnDialog(GameActivity activity, int type, WsAckGameQueueBean bean) {
        super(activity);
        this.mActivity = activity;
        this.mType = type;
        this.bean = bean;
        // bean must be non-null, since toString is called on it.
        LogUtil.d(TAG + " 初始化 gameActivity:" + this.mActivity + ", mType" + mType + ",bean: " + bean.toString());
    }

    @Override
    public void initView() {
        // Closes the dialog without further setup if no context was given.
        if (mContext == null) {
            dismiss();
            return;
        }
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams lp = window.getAttributes();
        // getDimension gives pixels as a float, and the cast drops the fraction.
        lp.width = (int) mContext.getResources().getDimension(R.dimen.dp_267);
        lp.height = (int) mContext.getResources().getDimension(R.dimen.dp_133);
        mBinding.btnConfirm.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogUtil.d(TAG + ",onKey> btnConfirm " + keyCode);
                // Only the center and enter keys act. The listener returns false, so the button's
                // normal key handling still runs.
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                    LogUtil.d(TAG + ",onKey> isFocused " + mBinding.btnConfirm.isFocused());
                    // A focused button confirms: the bean passed to the constructor, not one given
                    // to setData, is wrapped with code 5 and sent through confirmClick, which
                    // dismisses first.
                    if (mBinding.btnConfirm.isFocused()) {
                        EventMsg sendMsg = new EventMsg(5, bean);
                        LogUtil.d(TAG + ",onKey> sendMsg:" + sendMsg.toString());
                        confirmClick(sendMsg);
                    } else {
                        // An unfocused button first takes focus and is made focusable and
                        // clickable again, so a later press confirms.
                        mBinding.btnConfirm.requestFocus();
                        mBinding.btnConfirm.setClickable(true);
                        mBinding.btnConfirm.setFocusable(true);
                    }
                }
                return false;
            }
        });
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                LogUtil.d(TAG + "onKey>> keyCode:" + keyCode + ",mType: " + mType + ",mActivity:" + mActivity);
                // This handles back or gamepad B. Because && binds tighter than ||, the test
                // passes for mType below 1 or equal to 2 or 3. For example, -1, 0, 2 and 3 leave
                // the queue and close the dialog, while 1, 4 and 5 do nothing here.
                if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_BUTTON_B) {
                    //排队  资源加载时点击 按钮时退出排队页面
                    if ((mType < 1 || mType > 1 && mType < 4)
                            && mContext != null
                            && mActivity != null
                    ) {
                        mActivity.queueExit();
                        dialog.dismiss();
                    }
                    // Whatever mType is, each back press sets the shared resource flag back to
                    // true.
                    if (!GameConstant.hasGameResource.get()) {
                        GameConstant.hasGameResource.set(true);
                    }
                }
                // The event is not consumed, so the dialog's own key handling still follows.
                return false;
            }
        });
    }

    @Override
    public ViewBinding getBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Stores the binding so initView and setData can use it; this runs before the constructor
        // body.
        mBinding = DialogGameConnBinding.inflate(inflater,parent,attachToRoot);
        return mBinding;
    }

    /**
     * Call this after construction. bean must be non-null because it is logged and read, and it is
     * not stored, so confirm still sends the constructor's bean. Types the switch does not list
     * only update mActivity and mType.
     */
    public void setData(GameActivity gameActivity, int type, WsAckGameQueueBean bean) {
        this.mActivity = gameActivity;
        this.mType = type;
        LogUtil.d(TAG + "setData>> gameActivity:" + this.mActivity + "QueueDialog, mType" + mType + ",bean: " + bean.toString());
        // type: 2 暂无可用游戏资源 | 3 排队中 | 4 排队成功 | 5 匹配服务器失败 | -1、-2 显示返回按钮
        switch (type) {
            case -2:
                mBinding.btnCancel.setFocusable(false);
                mBinding.btnConfirm.setEnabled(true);
                mBinding.btnConfirm.setFocusable(true);
                mBinding.btnConfirm.setClickable(true);
                // A non-null message goes into tvTitle and tvMsg is hidden; otherwise the title
                // and message keep their current texts.
                if(!Objects.isNull(bean.getOtherMsg())){
                    mBinding.tvTitle.setVisibility(View.VISIBLE);
                    mBinding.tvTitle.setText(bean.getOtherMsg());
                    mBinding.tvMsg.setVisibility(View.GONE);
                }
                mBinding.btnConfirm.setBackgroundDrawable(ContextCompat.getDrawable(mContext,R.drawable.selector_btn_switch));
                mBinding.btnConfirm.setText(mContext.getString(R.string.goBack));
                break;
            case -1:
                mBinding.btnCancel.setFocusable(false);
                mBinding.btnConfirm.setEnabled(true);
                mBinding.btnConfirm.setFocusable(true);
                mBinding.btnConfirm.setClickable(true);

                mBinding.tvMsg.setVisibility(View.VISIBLE);
                mBinding.btnConfirm.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.selector_btn_switch));
                // tvMsg gets a fixed return hint. Only the title takes the server message, and
                // only when that message is non-empty.
                mBinding.tvMsg.setText(mContext.getString(R.string.gotoBackActivity));
                mBinding.btnConfirm.setText(mContext.getString(R.string.goBack));
                String nameOtherMsg = bean.getOtherMsg();
                if (!TextUtils.isEmpty(nameOtherMsg)) {
                    mBinding.tvTitle.setText(nameOtherMsg);
                }
                break;
            case 2:
                mBinding.btnCancel.setFocusable(false);
                mBinding.btnCancel.setVisibility(View.GONE);
                mBinding.btnConfirm.setVisibility(View.VISIBLE);
                mBinding.btnConfirm.setEnabled(true);
                mBinding.btnConfirm.setFocusable(true);
                mBinding.btnConfirm.setClickable(true);
                mBinding.btnConfirm.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.selector_btn_switch));
                mBinding.btnConfirm.setText(mContext.getString(R.string.goBack));
                mBinding.tvMsg.setVisibility(View.VISIBLE);
                // The title is fixed. A non-empty server message replaces the default hint below
                // it.
                mBinding.tvTitle.setText("暂无可用的游戏资源");
                if (TextUtils.isEmpty(bean.getOtherMsg())) {
                    mBinding.tvMsg.setText("请尝试其他游戏或稍后重试!");
                } else {
                    mBinding.tvMsg.setText(bean.getOtherMsg());
                }
                break;
            case 4:
                mBinding.tvTitle.setText(mContext.getString(R.string.queuedSuccess));
                mBinding.tvMsg.setVisibility(View.VISIBLE);
                mBinding.tvMsg.setText(mContext.getString(R.string.gameIsAboutToLoad));
                mBinding.btnConfirm.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.selector_btn_switch));
                mBinding.btnConfirm.setText(mContext.getString(R.string.confirm));
                mBinding.btnCancel.setVisibility(View.GONE);
                // Queue succeeded: confirm is disabled and cancel hidden, so only the back key
                // remains, and for type 4 it does not exit the queue.
                mBinding.btnConfirm.setFocusable(false);
                mBinding.btnConfirm.setClickable(false);
                mBinding.btnConfirm.setEnabled(false);
                break;
            case 3:
                mBinding.tvMsg.setVisibility(View.VISIBLE);

                // A non-null index is formatted into the queuingToEnter string; without it,
                // position 1 is shown.
                if (!Objects.isNull(bean.getIndex())) {
                    mBinding.tvMsg.setText(mContext.getString(R.string.queuingToEnter, bean.getIndex()));
                } else {
                    mBinding.tvMsg.setText("当前排队位置第 1 位");
                }
                mBinding.tvTitle.setText(mContext.getString(R.string.gameQueueingStart));
                mBinding.btnConfirm.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_btn_un_enable));
                mBinding.btnConfirm.setText(mContext.getString(R.string.queuing));
                // While queuing, confirm is made unfocusable and unclickable but stays enabled,
                // unlike type 4.
                mBinding.btnConfirm.setFocusable(false);
                mBinding.btnConfirm.setClickable(false);
                break;
            case 5:
                mBinding.btnCancel.setFocusable(false);
                mBinding.btnConfirm.setEnabled(true);
                mBinding.btnConfirm.setFocusable(true);
                mBinding.btnConfirm.setClickable(true);
                mBinding.tvMsg.setVisibility(View.VISIBLE);
                mBinding.tvTitle.setText(mContext.getString(R.string.failedToMatchServer));
                mBinding.btnConfirm.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.selector_btn_switch));
                mBinding.btnConfirm.setText(mContext.getString(R.string.goBack));
                String failMsg = bean.getOtherMsg();
                // Without a server message, tvMsg keeps whatever text it already had.
                if (!TextUtils.isEmpty(failMsg)) {
                    mBinding.tvMsg.setText(failMsg);
                }
                break;
        }

    }

    /**
     * Reflects the latest setData call, or the constructor type if setData was never called.
     */
    public int getType() {
        return mType;
    }
}
