/*
 * Shows a WeChat QR-code payment screen for one of two kinds of order, chosen by intent extras: an
 * account recharge or an hourly game purchase. onCreate reads the extras, fills in the title,
 * price and background, and asks the shared WeChatPayHelper for an order id and then a QR bitmap
 * for the same amount. It then starts the helper's status polling. The helper reports back through
 * the PaymentCallback methods registered here. On success the screen waits 1.5 s and either
 * returns the recharge amount, or deducts the game cost from UserManager's balance and returns the
 * game model through setResult. The back button, system back and onDestroy each call
 * stopCheckPayment so polling ends with the screen.
 */
package com.belrotec.cloudgame.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelvelix.gamesdk.gamebean.GameModel;
import com.pelvelix.gamesdk.gamebean.GameResourceModel;
import com.belrotec.cloudgame.R;
import com.belrotec.cloudgame.utils.UserManager;
import com.belrotec.cloudgame.utils.WeChatPayHelper;

import java.util.List;

/**
 * 微信支付界面
 * 显示支付二维码和游戏信息
 * 监听支付状态并启动游戏
 */
public class PaymentActivity extends Activity implements WeChatPayHelper.PaymentCallback {
    
    // UI控件
    private ImageView backgroundImageView;      // 背景图
    /**
     * Looked up once in onCreate and used only on the main thread; the payment callbacks reach
     * these views through runOnUiThread.
     */
    private ImageView qrCodeImageView;         // 二维码图片
    private TextView gameNameTextView;         // 游戏名称
    private TextView gamePriceTextView;        // 游戏价格
    private TextView paymentStatusTextView;    // 支付状态
    private Button confirmPaymentButton;       // 确认支付按钮
    private Button backButton;                 // 返回按钮
    
    // 数据和状态
    private GameModel gameModel;               // 游戏信息
    /**
     * Obtained through getInstance, with this activity registered as its callback; the same
     * instance creates the order, builds the QR code and polls the status.
     */
    private WeChatPayHelper weChatPayHelper;   // 微信支付助手
    private String orderId;                     // 订单ID
    private UserManager userManager;            // 用户管理器
    /**
     * Set only by checkIfRecharge, which runs before any other code reads it; it stays false and
     * 0.0 when the extras are absent.
     */
    private boolean isRecharge = false;         // 是否是充值订单
    private float rechargeAmount = 0.0f;        // 充值金额
    
    // 游戏价格(默认值)
    private float gamePrice = 9.9f;
    /**
     * The amount charged is always gamePrice * gameHours, for example 9.9 * 1 = 9.9.
     * generateOrder, loadQRCode, checkBalance and startGame each recompute it the same way, so
     * changing either field changes all four amounts together.
     */
    private int gameHours = 1;  // 默认1小时
    
    /**
     * Order matters here: the views and helpers must exist before setupPaymentDetails fills them,
     * and polling starts only after the callback and listeners are in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 隐藏系统UI,实现全屏
        getWindow().getDecorView().setSystemUiVisibility(5894);
        
        // 设置布局
        setContentView(R.layout.activity_payment);
        
        // 初始化视图
        backgroundImageView = findViewById(R.id.payment_background);
        // These IDs must exist in activity_payment; a missing one leaves its field null, and the
        // first use of that field then throws.
        qrCodeImageView = findViewById(R.id.qrcode_image);
        gameNameTextView = findViewById(R.id.payment_game_title);
        gamePriceTextView = findViewById(R.id.payment_price);
        paymentStatusTextView = findViewById(R.id.payment_status);
        confirmPaymentButton = findViewById(R.id.confirm_payment_button);
        backButton = findViewById(R.id.payment_back_button);
        
        // 获取微信支付助手实例
        weChatPayHelper = WeChatPayHelper.getInstance(this);
        // Registered before startCheckPayment at the end of onCreate, so status results already
        // have a receiver when polling begins.
        weChatPayHelper.setPaymentCallback(this);
        
        // 获取用户管理器
        userManager = UserManager.getInstance(this);
        
        // 检查是否是充值订单
        checkIfRecharge();
        
        // 如果不是充值，获取传递过来的游戏信息
        if (!isRecharge && (getIntent() == null || !getIntent().hasExtra("game_data"))) {
            // A game order needs "game_data". The return stops onCreate before
            // setupPaymentDetails, which would otherwise call gameModel.getId() on null.
            Toast.makeText(this, "加载游戏数据失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        
        if (!isRecharge) {
            // The extra must deserialize to a GameModel, or this cast throws.
            gameModel = (GameModel) getIntent().getSerializableExtra("game_data");
        }
        
        // 设置支付信息
        setupPaymentDetails();
        
        // 设置按钮功能
        backButton.setOnClickListener(v -> {
            // 添加点击动画
            v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).withEndAction(() -> {
                // Runs after the 100 ms shrink finishes, so stopping the poll and closing the
                // screen happen only after the press feedback.
                v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                // 停止支付检查
                weChatPayHelper.stopCheckPayment();
                finish();
            }).start();
        });
        
        // The same press animation, but it runs a one-off status check instead of waiting for the
        // next poll.
        confirmPaymentButton.setOnClickListener(v -> {
            // 添加点击动画
            v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).withEndAction(() -> {
                v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                // 确认支付
                checkPayment();
            }).start();
        });
        
        // 设置按钮可获得焦点
        backButton.setFocusable(true);
        // Focusable in touch mode so the buttons can hold focus and be moved between with a D-pad
        // or remote as well as tapped.
        backButton.setFocusableInTouchMode(true);
        confirmPaymentButton.setFocusable(true);
        confirmPaymentButton.setFocusableInTouchMode(true);
        
        // 设置初始焦点
        confirmPaymentButton.requestFocus();
        
        // 设置焦点顺序
        backButton.setNextFocusLeftId(confirmPaymentButton.getId());
        // These two links let left and right moves jump between the buttons directly instead of
        // following the default layout search.
        confirmPaymentButton.setNextFocusRightId(backButton.getId());
        
        // 启动支付状态检查
        weChatPayHelper.startCheckPayment();
    }
    
    /**
     * 检查是否是充值订单
     */
    private void checkIfRecharge() {
        if (getIntent() != null && getIntent().hasExtra("is_recharge")) {
            // If "is_recharge" is present but false, the game path is taken. If "recharge_amount"
            // is missing, the amount defaults to 0.
            isRecharge = getIntent().getBooleanExtra("is_recharge", false);
            if (isRecharge) {
                rechargeAmount = getIntent().getFloatExtra("recharge_amount", 0);
            }
        }
    }
    
    /**
     * 设置支付详情
     */
    private void setupPaymentDetails() {
        // The first branch only fills the display. The order is generated afterwards, and the QR
        // code is loaded last because it needs the orderId that is set here.
        if (isRecharge) {
            // 充值订单
            gameNameTextView.setText("账户充值");
            // One decimal place is shown, for example 50 gives "¥50.0"; String.format uses the
            // default locale for the decimal mark.
            gamePriceTextView.setText(String.format("¥%.1f", rechargeAmount));
            
            // 使用默认背景(充值不需要游戏图片)
            backgroundImageView.setImageResource(R.drawable.default_game_background);
        } else {
            // 游戏订单
            if (gameModel != null) {
                gameNameTextView.setText(gameModel.getName());
                // Shows the hourly rate, for example "¥9.9/小时", not the total of price times
                // hours.
                gamePriceTextView.setText(String.format("¥%.1f/小时", gamePrice));
                
                // 加载游戏背景图
                loadBackgroundImage();
            }
        }
        
        // 生成订单号并获取支付二维码
        if (isRecharge) {
            // The literal "recharge" takes the place of a game id as the order's subject.
            orderId = weChatPayHelper.generateOrder("recharge", rechargeAmount);
        } else {
            orderId = weChatPayHelper.generateOrder(String.valueOf(gameModel.getId()), 
                    gamePrice * gameHours);
        }
        
        // 获取支付二维码
        loadQRCode();
    }
    
    /**
     * 加载背景图
     */
    private void loadBackgroundImage() {
        // Starts empty so the isEmpty checks below mean that no usable URL was found. A resource
        // whose url is itself empty also ends in the default drawable.
        String bgUrl = "";
        List<GameResourceModel> resourceList = gameModel.getGameResourceList();
        
        // 查找背景资源
        if (resourceList != null) {
            for (GameResourceModel resource : resourceList) {
                if ("bg".equals(resource.getType())) {
                    bgUrl = resource.url;
                    break;
                }
            }
        }
        
        // 如果没有背景图，使用icon
        if (bgUrl.isEmpty() && resourceList != null) {
            // The fallback to an icon is tried only when no "bg" entry gave a URL; in both passes
            // the first matching entry wins.
            for (GameResourceModel resource : resourceList) {
                if ("icon".equals(resource.getType())) {
                    bgUrl = resource.url;
                    break;
                }
            }
        }
        
        // 加载图片
        if (!bgUrl.isEmpty()) {
            // DiskCacheStrategy.ALL keeps both the downloaded and the transformed image on disk;
            // centerCrop fills the view and trims any overflow.
            Glide.with(this)
                .load(bgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(backgroundImageView);
        } else {
            // 使用默认背景
            backgroundImageView.setImageResource(R.drawable.default_game_background);
        }
    }
    
    /**
     * 加载支付二维码
     */
    private void loadQRCode() {
        // The same amount formula as in generateOrder, so the QR code charges what the order
        // recorded: rechargeAmount, or for example 9.9 * 1 for a game.
        float price = isRecharge ? rechargeAmount : (gamePrice * gameHours);
        Bitmap qrCodeBitmap = weChatPayHelper.generatePayQRCode(orderId, price);
        
        // A null bitmap means the code could not be built; a bundled placeholder image is shown
        // and the user is asked to retry.
        if (qrCodeBitmap != null) {
            qrCodeImageView.setImageBitmap(qrCodeBitmap);
        } else {
            // 使用默认二维码
            qrCodeImageView.setImageResource(R.drawable.sample_qrcode);
            Toast.makeText(this, "二维码生成失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * 检查支付状态
     */
    private void checkPayment() {
        // 手动触发支付检查
        weChatPayHelper.checkPaymentStatus();
    }
    
    @Override
    public void onPaymentSuccess(String orderId) {
        // The view updates are wrapped in runOnUiThread so they run on the main thread whichever
        // thread the helper calls from.
        runOnUiThread(() -> {
            paymentStatusTextView.setText("支付成功!");
            paymentStatusTextView.setTextColor(getResources().getColor(android.R.color.holo_green_light));
            
            // 延迟后关闭支付界面并启动游戏
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // Runs 1500 ms after "支付成功!" is shown, so the user sees the success state before
                // the screen closes.
                if (isRecharge) {
                    // 充值成功，返回到调用的Activity
                    returnRechargeResult();
                } else {
                    // 游戏支付成功，检查余额
                    if (checkBalance()) {
                        // startGame deducts gamePrice * gameHours and returns the game. If the
                        // balance is short, the screen stays open with only a toast.
                        startGame();
                    } else {
                        Toast.makeText(this, "账户余额不足，请先充值", Toast.LENGTH_SHORT).show();
                    }
                }
            }, 1500);
        });
    }
    
    @Override
    public void onPaymentFailed(String message) {
        runOnUiThread(() -> {
            // The helper's message is shown as is; the status text and the polling are left
            // unchanged.
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        });
    }
    
    @Override
    public void onPaymentProcessing() {
        runOnUiThread(() -> {
            // Called while the order is still unpaid; it resets the status to white "等待支付...".
            paymentStatusTextView.setText("等待支付...");
            paymentStatusTextView.setTextColor(getResources().getColor(android.R.color.white));
        });
    }
    
    /**
     * 检查账户余额
     */
    private boolean checkBalance() {
        // 计算需要扣除的费用
        float cost = gamePrice * gameHours;
        
        // 检查余额是否足够
        return userManager.isBalanceEnough(cost);
    }
    
    /**
     * 返回充值结果
     */
    private void returnRechargeResult() {
        // The caller reads "payment_success" and "recharge_amount" from this intent as a RESULT_OK
        // result.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("payment_success", true);
        resultIntent.putExtra("recharge_amount", rechargeAmount);
        setResult(RESULT_OK, resultIntent);
        finish();
    }
    
    /**
     * 支付成功后启动游戏
     */
    private void startGame() {
        // 扣除游戏费用
        float cost = gamePrice * gameHours;
        // The deduction runs before the null check below, so it happens even when no game model is
        // present.
        userManager.deductBalance(cost);
        
        // Without a game model no result is set and the screen stays open.
        if (gameModel != null) {
            // 显示启动游戏Toast
            Toast.makeText(this, "正在启动游戏...", Toast.LENGTH_SHORT).show();
            
            // 返回结果给调用的Activity
            Intent resultIntent = new Intent();
            // The game model goes back under the same "game_data" key it arrived with.
            resultIntent.putExtra("payment_success", true);
            resultIntent.putExtra("game_data", gameModel);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }
    
    @Override
    protected void onDestroy() {
        // A finish from any success path also ends up here, so polling stops however the screen
        // closes.
        super.onDestroy();
        
        // 停止支付检查
        weChatPayHelper.stopCheckPayment();
    }
    
    @Override
    public void onBackPressed() {
        // 停止支付检查
        weChatPayHelper.stopCheckPayment();
        // Replaces the default back handling. No result is set, so the caller receives
        // RESULT_CANCELED.
        finish();
    }
}
