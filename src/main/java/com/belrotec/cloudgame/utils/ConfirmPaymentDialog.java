/*
 * Shows a title-less dialog that sums up a purchase of playing time: the game name, the total
 * price as an hourly rate times hours, the current balance and the balance left afterwards. It
 * reports the user's choice through OnConfirmListener. The constructor captures all the figures,
 * onCreate inflates the layout and fills it, and each button notifies the listener if one is set
 * and then dismisses. No stored balance is changed here; the remaining balance is only computed
 * for display.
 */
package com.belrotec.cloudgame.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pelvelix.gamesdk.gamebean.GameModel;
import com.belrotec.cloudgame.R;

public class ConfirmPaymentDialog extends Dialog {
    
    private GameModel gameModel;
    private float gamePrice;
    private int gameHours;
    private float currentBalance;
    /**
     * Optional; when it is null, both buttons only dismiss. The click handlers read it at tap
     * time, so it may be set any time before the user taps.
     */
    private OnConfirmListener confirmListener;
    
    public interface OnConfirmListener {
        void onConfirm();
        void onCancel();
    }
    
    public ConfirmPaymentDialog(Context context, GameModel gameModel, float gamePrice, int gameHours, float currentBalance) {
        super(context);
        this.gameModel = gameModel;
        this.gamePrice = gamePrice;
        this.gameHours = gameHours;
        this.currentBalance = currentBalance;
    }
    
    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirm_payment, null);
        setContentView(view);
        
        Window window = getWindow();
        if (window != null) {
            // With a transparent window, only the inflated layout's own background is visible
            // instead of the default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        
        initViews(view);
        setupButtons(view);
    }
    
    private void initViews(View view) {
        TextView tvGameName = view.findViewById(R.id.game_name_value);
        TextView tvGamePrice = view.findViewById(R.id.game_price_value);
        TextView tvCurrentBalance = view.findViewById(R.id.current_balance_value);
        TextView tvBalanceAfter = view.findViewById(R.id.balance_after_value);
        
        // 游戏名称
        if (gameModel != null) {
            tvGameName.setText(gameModel.getName());
        }
        
        // 游戏价格
        float totalPrice = gamePrice * gameHours;
        // Example: a rate of 2.5 for 3 hours gives a total of 7.5, shown as "¥7.5（¥2.5/小时 × 3小时）";
        // %.1f rounds each amount to one decimal.
        tvGamePrice.setText(String.format("¥%.1f（¥%.1f/小时 × %d小时）", totalPrice, gamePrice, gameHours));
        
        // 当前余额
        tvCurrentBalance.setText(String.format("¥%.1f", currentBalance));
        
        // 支付后余额
        float balanceAfter = currentBalance - totalPrice;
        // This is shown as computed even when it is negative; for example, a balance of 5.0 with a
        // total of 7.5 displays "¥-2.5".
        tvBalanceAfter.setText(String.format("¥%.1f", balanceAfter));
    }
    
    private void setupButtons(View view) {
        Button btnConfirm = view.findViewById(R.id.confirm_button);
        Button btnCancel = view.findViewById(R.id.cancel_button);
        
        // In both handlers the listener runs before dismiss(), so it is called while the dialog is
        // still showing.
        btnConfirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
        
        btnCancel.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onCancel();
            }
            dismiss();
        });
        
        // 设置按钮焦点顺序
        btnConfirm.setNextFocusLeftId(btnCancel.getId());
        // For D-pad navigation, left from Confirm goes to Cancel and right from Cancel goes to
        // Confirm; Confirm takes the initial focus, so pressing select right away confirms.
        btnCancel.setNextFocusRightId(btnConfirm.getId());
        btnConfirm.requestFocus();
    }
}
