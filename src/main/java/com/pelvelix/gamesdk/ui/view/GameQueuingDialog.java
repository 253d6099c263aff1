/*
 * Small queue status dialog for GameActivity, placed in the bottom-right corner of the screen. As
 * in GameConnDialog, BaseDialog runs initView before the constructor stores the activity, type and
 * bean, so the back key listener reads mActivity and mType only when a key arrives. setData
 * updates those fields and fills the texts for the queuing state. The back key leaves the queue
 * for the same types as in GameConnDialog.
 */
package com.pelvelix.gamesdk.ui.view;

import android.content.Context;
import android.content.DialogInterface;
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
import com.pelvelix.gamesdk.base.utils.LogUtil;
import com.pelvelix.gamesdk.data.bean.WsAckGameQueueBean;
import com.pelvelix.gamesdk.databinding.DialogGameQueuingBinding;
import com.pelvelix.gamesdk.ui.GameActivity;

import java.util.Objects;

public class GameQueuingDialog extends BaseDialog {
    public GameActivity mActivity;
    public int mType;
    public WsAckGameQueueBean bean;

    /**
     * getBinding assigns this during the superclass constructor. It must stay without an
     * initializer, or that value would be overwritten.
     */
    public DialogGameQueuingBinding mBinding;

    public GameQueuingDialog(GameActivity activity, int type, WsAckGameQueueBean bean) {
        super(activity);
        this.mActivity = activity;
        this.mType = type;
        this.bean = bean;
        // bean must be non-null here, since toString is called on it.
        LogUtil.d(TAG + "初始化>> gameActivity:" + this.mActivity + " mType" + mType + ",bean: " + bean.toString());
    }


    @Override
    public void initView() {
        Window window = getWindow();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = (int) mContext.getResources().getDimension(R.dimen.dp_127);
        lp.height = (int) mContext.getResources().getDimension(R.dimen.dp_133);
        // With BOTTOM and RIGHT gravity, x and y are insets from the right and bottom edges, and
        // setAttributes then applies all of these values.
        lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        lp.x = (int) mContext.getResources().getDimension(R.dimen.dp_13);
        lp.y = (int) mContext.getResources().getDimension(R.dimen.dp_11);
        window.setAttributes(lp);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                LogUtil.d(TAG + "onKey>> keyCode:" + keyCode + ",mType: " + mType + ",mActivity:" + mActivity);
                // Back or gamepad B exits the queue and closes the dialog only when mType is below
                // 1 or is 2 or 3. The event is never consumed, and unlike GameConnDialog, the
                // resource flag is not touched.
                if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_BUTTON_B) {
                    //排队  资源加载时点击 按钮时退出排队页面
                    if ((mType < 1 || mType > 1 && mType < 4)
                            && mContext != null
                            && mActivity != null
                    ) {
                        mActivity.queueExit();
                        dialog.dismiss();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ViewBinding getBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        mBinding = DialogGameQueuingBinding.inflate(inflater,parent,attachToRoot);
        return mBinding;
    }

    /**
     * bean must be non-null. Only type 3 changes the views; any other type just records mActivity
     * and mType, which still affects the back key rule.
     */
    public void setData(GameActivity gameActivity, int type, WsAckGameQueueBean bean) {
        this.mActivity = gameActivity;
        this.mType = type;
        LogUtil.d(TAG + "setData>> mActivity:" + mActivity + ", mType" + mType + ",bean: " + bean.toString());
        // type 3: 排队中
        switch (type) {
            case 3:
                mBinding.tvMsg.setVisibility(View.VISIBLE);
                // A non-null index is formatted into queuingToEnter; otherwise position 1 is
                // shown.
                if (!Objects.isNull(bean.getIndex())) {
                    mBinding.tvMsg.setText(mContext.getString(R.string.queuingToEnter, bean.getIndex()));
                } else {
                    mBinding.tvMsg.setText("当前排队位置第 1 位");
                }

                mBinding.tvTitle.setText(mContext.getString(R.string.gameQueueingStart));
                mBinding.btnConfirm.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_btn_un_enable));
                mBinding.btnConfirm.setText(mContext.getString(R.string.queuing));
                // The confirm button stays visible but cannot be focused or clicked while queuing.
                mBinding.btnConfirm.setFocusable(false);
                mBinding.btnConfirm.setClickable(false);
                break;
        }

    }

    /**
     * Returns the type from the latest setData call, or the constructor type.
     */
    public int getType() {
        return mType;
    }
}
