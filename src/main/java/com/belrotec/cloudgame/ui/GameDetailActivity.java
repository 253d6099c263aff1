/*
 * Shows one game passed in the intent under "game_data" with its title, description and background
 * image, and gates the play button behind login and a balance check. Play goes through
 * checkLoginAndStartGame: a logged-out user is sent to the login screen, whose result re-enters at
 * checkBalanceAndStartGame; with enough balance for price times hours a confirm dialog deducts the
 * cost and calls startGame, otherwise a shortfall dialog offers the user center, whose result
 * rechecks the balance. startGame hands the game to SaHelper and registers a listener that shows
 * connection errors as toasts.
 */
package com.belrotec.cloudgame.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelvelix.gamesdk.data.bean.GameStateBean;
import com.pelvelix.gamesdk.gamebean.GameModel;
import com.pelvelix.gamesdk.gamebean.GameResourceModel;
import com.pelvelix.gamesdk.invoke.OnGameConnListener;
import com.pelvelix.gamesdk.invoke.SaHelper;
import com.belrotec.cloudgame.R;
import com.belrotec.cloudgame.utils.ConfirmPaymentDialog;
import com.belrotec.cloudgame.utils.UserManager;

import java.util.List;

/**
 * 游戏详情页面
 * 显示游戏的详细信息、背景图和游戏描述
 */
public class GameDetailActivity extends Activity {

    private ImageView backgroundImageView;
    private TextView gameTitleTextView;
    private TextView gameDescriptionTextView;
    private Button playGameButton;
    private Button backButton;
    private GameModel gameModel;
    private UserManager userManager;
    
    // 游戏价格和时长配置
    private float gamePrice = 9.9f;  // 每小时9.9元
    /**
     * The balance check, both dialogs and the deduction all use gamePrice * gameHours, e.g. 9.9 *
     * 1 = 9.9.
     */
    private int gameHours = 1;  // 默认1小时
    
    // 请求码
    private static final int PAYMENT_REQUEST_CODE = 1001;
    /**
     * Request codes tell onActivityResult which started screen is returning.
     */
    private static final int USER_CENTER_REQUEST_CODE = 1002;
    private static final int LOGIN_REQUEST_CODE = 1003;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 设置全屏
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        
        // The flags set above request immersive sticky mode: status and navigation bars are
        // hidden, reappear on an edge swipe and hide again afterwards.
        setContentView(R.layout.activity_game_detail);

        // 初始化用户管理器
        userManager = UserManager.getInstance(this);
        
        // 初始化视图
        backgroundImageView = findViewById(R.id.game_background);
        gameTitleTextView = findViewById(R.id.game_title);
        gameDescriptionTextView = findViewById(R.id.game_description);
        playGameButton = findViewById(R.id.play_game_button);
        backButton = findViewById(R.id.back_button);

        // 从Intent获取游戏数据
        if (getIntent() != null && getIntent().hasExtra("game_data")) {
            // The cast works only if the sender stored a GameModel as a Serializable extra under
            // this key.
            gameModel = (GameModel) getIntent().getSerializableExtra("game_data");
            setupGameDetails();
        } else {
            // 如果没有数据，显示错误并返回
            Toast.makeText(this, "加载游戏数据失败", Toast.LENGTH_SHORT).show();
            // finish only schedules teardown, so the button wiring below still runs.
            finish();
        }

        // 设置返回按钮点击事件
        backButton.setOnClickListener(v -> {
            // 添加点击效果
            v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100)
                    .withEndAction(() -> {
                        v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                        // Runs in the end action, so the screen closes only after the 100 ms
                        // press-down animation.
                        finish();
                    }).start();
        });

        // 设置启动游戏按钮点击事件
        playGameButton.setOnClickListener(v -> {
            // 添加点击效果
            v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100)
                    .withEndAction(() -> {
                        v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                        // Likewise, the login and balance flow starts only after the press-down
                        // animation ends.
                        checkLoginAndStartGame();
                    }).start();
        });
        
        // 确保按钮可获得焦点
        backButton.setFocusable(true);
        backButton.setFocusableInTouchMode(true);
        playGameButton.setFocusable(true);
        playGameButton.setFocusableInTouchMode(true);
        
        // 设置默认焦点
        playGameButton.requestFocus();
        
        // 设置按钮的焦点切换顺序
        backButton.setNextFocusRightId(playGameButton.getId());
        // Together with the line above, this links the two buttons so left and right keys move
        // focus between them.
        playGameButton.setNextFocusLeftId(backButton.getId());
    }

    private void setupGameDetails() {
        if (gameModel != null) {
            // 设置游戏标题
            gameTitleTextView.setText(gameModel.getName());
            
            // 设置游戏描述
            String description = gameModel.getDesc();
            if (description == null || description.isEmpty()) {
                // Fallback text with the game id when the description is null or empty.
                description = "这款游戏暂无详细介绍。\n\n游戏ID: " + gameModel.getId();
            }
            gameDescriptionTextView.setText(description);
            
            // 加载背景图片
            loadBackgroundImage();
        }
    }

    private void loadBackgroundImage() {
        // 从游戏资源中获取背景图（type为"bg"）
        List<GameResourceModel> resources = gameModel.getGameResourceList();
        String backgroundUrl = "";
        
        if (resources != null) {
            for (GameResourceModel resource : resources) {
                if ("bg".equals(resource.getType())) {
                    backgroundUrl = resource.url;
                    break;
                }
            }
        }
        
        // 如果没有背景图，使用游戏图标作为背景
        if ((backgroundUrl == null || backgroundUrl.isEmpty()) && resources != null) {
            // Falls back to the first "icon" URL when no "bg" resource exists or its URL is null
            // or empty.
            for (GameResourceModel resource : resources) {
                if ("icon".equals(resource.getType())) {
                    backgroundUrl = resource.url;
                    break;
                }
            }
        }
        
        // 加载图片
        if (backgroundUrl != null && !backgroundUrl.isEmpty()) {
            Glide.with(this)
                    .load(backgroundUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(backgroundImageView);
        } else {
            // 使用默认背景
            backgroundImageView.setImageResource(R.drawable.default_game_background);
        }
    }
    
    /**
     * 检查登录状态并启动游戏
     */
    private void checkLoginAndStartGame() {
        // 检查是否登录
        if (!userManager.isLoggedIn()) {
            // 未登录，跳转到登录页面
            navigateToLogin();
            // Stops here; the login screen's result resumes the flow in onActivityResult.
            return;
        }
        
        // 已登录，检查金额
        checkBalanceAndStartGame();
    }
    
    /**
     * 检查余额并启动游戏
     */
    private void checkBalanceAndStartGame() {
        // 计算游戏费用
        float totalCost = gamePrice * gameHours;
        
        // 检查余额是否足够
        if (userManager.isBalanceEnough(totalCost)) {
            // 余额足够，显示确认支付框
            showConfirmPaymentDialog();
        } else {
            // 余额不足，弹出对话框提示
            showInsufficientBalanceDialog();
        }
    }
    
    
    /**
     * 显示确认支付对话框
     */
    private void showConfirmPaymentDialog() {
        // Shows the price, hours and current balance so the user confirms before any deduction.
        ConfirmPaymentDialog dialog = new ConfirmPaymentDialog(
                this, gameModel, gamePrice, gameHours, userManager.getBalance()
        );
        
        dialog.setOnConfirmListener(new ConfirmPaymentDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // 用户确认支付，执行扣款并启动游戏
                float totalCost = gamePrice * gameHours;
                // The cost is recomputed from the fields at confirm time, then deducted before the
                // game starts.
                userManager.deductBalance(totalCost);
                
                // 启动游戏
                startGame();
            }
            
            @Override
            public void onCancel() {
                // 用户取消支付，不做任何操作
            }
        });
        
        dialog.show();
    }
    
    /**
     * 显示余额不足提示对话框
     */
    private void showInsufficientBalanceDialog() {
        float totalCost = gamePrice * gameHours;
        float currentBalance = userManager.getBalance();
        // Example: cost 9.9 and balance 4.0 give a shortage of 5.9, each shown with one decimal.
        float shortage = totalCost - currentBalance;
        
        new AlertDialog.Builder(this)
                .setTitle("余额不足")
                .setMessage(String.format("当前余额：¥%.1f\n所需金额：¥%.1f\n还差：¥%.1f", 
                        currentBalance, totalCost, shortage))
                .setPositiveButton("去充值", (dialog, which) -> {
                    // 跳转到用户中心
                    navigateToUserCenter();
                })
                .setNegativeButton("取消", null)
                .show();
    }
    
    /**
     * 导航到用户中心
     */
    private void navigateToUserCenter() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("open_user_center", true);
        // MainActivity is opened with the open_user_center flag, and its return is handled under
        // USER_CENTER_REQUEST_CODE.
        startActivityForResult(intent, USER_CENTER_REQUEST_CODE);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // For payment and login, a result counts only with RESULT_OK, non-null data and a true
        // flag; every other combination shows the same toast.
        if (requestCode == PAYMENT_REQUEST_CODE) {
            // 支付页面返回
            if (resultCode == RESULT_OK && data != null) {
                boolean paymentSuccess = data.getBooleanExtra("payment_success", false);
                if (paymentSuccess) {
                    // 支付成功，启动游戏
                    startGame();
                } else {
                    Toast.makeText(this, "支付未完成，无法启动游戏", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "支付未完成，无法启动游戏", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == USER_CENTER_REQUEST_CODE) {
            // 用户中心返回（可能进行了充值）
            // 重新检查余额
            if (userManager.isBalanceEnough(gamePrice * gameHours)) {
                // The result code is ignored here: the balance alone decides, and if it is still
                // short nothing more is shown.
                showConfirmPaymentDialog();
            }
        } else if (requestCode == LOGIN_REQUEST_CODE) {
            // 登录页面返回
            if (resultCode == RESULT_OK && data != null) {
                boolean loginSuccess = data.getBooleanExtra("login_success", false);
                if (loginSuccess) {
                    // 登录成功，检查余额并启动游戏
                    checkBalanceAndStartGame();
                } else {
                    Toast.makeText(this, "请登录后再启动游戏", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "请登录后再启动游戏", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void startGame() {
        if (gameModel != null) {
            gameModel.setId(gameModel.getId());
            // The connection listener is set after the start request.
            SaHelper.getInstance().startGame(gameModel);
            SaHelper.getInstance().setConnectListener(new OnGameConnListener() {
                @Override
                public void onConnError(int errorCode, GameStateBean gameStateBean) {
                    // The message is built from the state bean's toString, so a null bean would
                    // throw here.
                    Toast.makeText(GameDetailActivity.this,
                            "连接错误: " + gameStateBean.toString(),
                            Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onGameSateChange(int gameState, GameStateBean gameStateBean) {
                    gameStateBean.getMessage();
                }
            });
        }
    }
    
    /**
     * 导航到登录页面
     */
    private void navigateToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("from_game_detail", true);
        // The game is passed along so the login screen receives it under the same key.
        intent.putExtra("game_data", gameModel); // 传递游戏数据
        startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    /**
     * The back key closes the screen at once, without the press animation the on-screen back
     * button plays.
     */
    @Override
    public void onBackPressed() {
        // 处理返回键
        finish();
    }
}
