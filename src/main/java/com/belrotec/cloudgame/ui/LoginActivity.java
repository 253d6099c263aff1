/*
 * Shows a login QR code and waits for the login to finish. onCreate wires the views, registers
 * this activity as the login helper's callback, reads whether it was opened from the game detail
 * screen, builds the first code and starts the helper's login check. Helper callbacks update the
 * status text on the UI thread. On success the user info is saved, a result is set for the caller
 * and the screen closes after 1.5 s. The back button, the system back key and onDestroy each call
 * stopCheckLogin.
 */
package com.belrotec.cloudgame.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvelix.gamesdk.gamebean.GameModel;
import com.belrotec.cloudgame.R;
import com.belrotec.cloudgame.utils.UserManager;
import com.belrotec.cloudgame.utils.WeChatLoginHelper;

public class LoginActivity extends Activity implements WeChatLoginHelper.LoginCallback {
    
    private ImageView backgroundImageView;
    private ImageView qrCodeImageView;
    private ProgressBar loadingProgressBar;
    private TextView loginStatusTextView;
    private Button refreshQRCodeButton;
    private Button checkLoginButton;
    private Button backButton;
    
    private WeChatLoginHelper weChatLoginHelper;
    private UserManager userManager;
    
    /**
     * Request id returned by generateLoginRequest for the code on screen; each refresh replaces
     * it.
     */
    private String loginId;
    
    // 游戏详情页相关变量
    private boolean isFromGameDetail = false;
    /**
     * Game handed in as game_data; it is returned to the caller on success.
     */
    private GameModel gameModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 启用全屏模式 - 使用SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        View decorView = getWindow().getDecorView();
        // Sticky immersive mode hides the status and navigation bars and lets them reappear
        // briefly on a swipe; the LAYOUT flags lay content out as if the bars were absent, so it
        // does not jump.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        setContentView(R.layout.activity_login);
        
        // 初始化UI组件
        backgroundImageView = findViewById(R.id.login_background);
        qrCodeImageView = findViewById(R.id.login_qrcode);
        loadingProgressBar = findViewById(R.id.login_loading);
        loginStatusTextView = findViewById(R.id.login_status);
        refreshQRCodeButton = findViewById(R.id.refresh_qrcode_button);
        checkLoginButton = findViewById(R.id.check_login_button);
        backButton = findViewById(R.id.login_back_button);
        
        // 初始化管理类
        weChatLoginHelper = WeChatLoginHelper.getInstance(this);
        // Must be set before startCheckLogin at the end of onCreate, because results arrive only
        // through this callback.
        weChatLoginHelper.setLoginCallback(this);
        userManager = UserManager.getInstance(this);
        
        // 检查Intent是否包含游戏详情页来源信息
        checkIfFromGameDetail();
        
        // 设置按钮点击事件
        setupButtonListeners();
        
        // 设置焦点导航
        setupFocusNavigation();
        
        // 生成登录二维码
        generateLoginQRCode();
        
        // 开始检查登录状态
        weChatLoginHelper.startCheckLogin();
    }
    
    /**
     * 检查Intent是否包含游戏详情页来源信息
     */
    private void checkIfFromGameDetail() {
        if (getIntent() != null) {
            isFromGameDetail = getIntent().getBooleanExtra("from_game_detail", false);
            // game_data is read only when from_game_detail is true. Otherwise gameModel stays null
            // and a successful login returns a plain RESULT_OK.
            if (isFromGameDetail && getIntent().hasExtra("game_data")) {
                gameModel = (GameModel) getIntent().getSerializableExtra("game_data");
            }
        }
    }
    
    /**
     * 设置按钮点击事件
     */
    private void setupButtonListeners() {
        // 返回按钮点击事件
        backButton.setOnClickListener(v -> {
            // Each button shrinks to 95% for 100 ms; the end action restores the scale and then
            // performs the action, so it runs about 100 ms after the tap.
            v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100)
                    .withEndAction(() -> {
                        v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                        weChatLoginHelper.stopCheckLogin();
                        finish();
                    }).start();
        });
        
        // 刷新二维码按钮点击事件
        refreshQRCodeButton.setOnClickListener(v -> {
            v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100)
                    .withEndAction(() -> {
                        v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                        generateLoginQRCode();
                    }).start();
        });
        
        // 手动检查登录按钮点击事件
        checkLoginButton.setOnClickListener(v -> {
            v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100)
                    .withEndAction(() -> {
                        v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                        weChatLoginHelper.checkLoginStatus();
                    }).start();
        });
    }
    
    /**
     * 设置焦点导航
     */
    private void setupFocusNavigation() {
        // 设置焦点导航
        backButton.setNextFocusRightId(refreshQRCodeButton.getId());
        // Left/right links the back and refresh buttons and up/down links refresh and check for
        // key navigation; other directions use the default focus search.
        refreshQRCodeButton.setNextFocusLeftId(backButton.getId());
        refreshQRCodeButton.setNextFocusDownId(checkLoginButton.getId());
        checkLoginButton.setNextFocusUpId(refreshQRCodeButton.getId());
        
        // 默认聚焦到刷新按钮
        refreshQRCodeButton.requestFocus();
    }
    
    /**
     * 生成登录二维码
     */
    private void generateLoginQRCode() {
        // 显示加载指示器
        loadingProgressBar.setVisibility(View.VISIBLE);
        qrCodeImageView.setVisibility(View.GONE);
        loginStatusTextView.setText("正在生成二维码...");
        
        // 生成登录请求参数
        loginId = weChatLoginHelper.generateLoginRequest();
        
        // 生成二维码
        Bitmap qrCode = weChatLoginHelper.generateLoginQRCode(loginId);
        // On null, the status text asks the user to refresh and a bundled sample image takes the
        // QR code's place.
        if (qrCode != null) {
            qrCodeImageView.setImageBitmap(qrCode);
            qrCodeImageView.setVisibility(View.VISIBLE);
            loadingProgressBar.setVisibility(View.GONE);
            loginStatusTextView.setText("请使用微信扫描二维码登录");
        } else {
            loginStatusTextView.setText("二维码生成失败，请点击刷新");
            loadingProgressBar.setVisibility(View.GONE);
            // 显示一个占位图片
            qrCodeImageView.setImageResource(R.drawable.sample_qrcode); // 使用示例二维码
            qrCodeImageView.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public void onLoginSuccess(String nickname, String avatarUrl, String token) {
        // 保存用户信息
        userManager.saveLoginInfo(nickname, avatarUrl, token);
        
        // Views are touched only inside runOnUiThread, so this callback works from any thread; the
        // user info above is saved on the calling thread.
        runOnUiThread(() -> {
            loginStatusTextView.setText("登录成功！");
            Toast.makeText(this, "登录成功，欢迎 " + nickname, Toast.LENGTH_SHORT).show();
            
            // A plain RESULT_OK is set first and is overwritten with an intent carrying
            // login_success and the game only when both the flag and the game are present.
            setResult(RESULT_OK);
            // 如果来自游戏详情页，返回游戏详情页并继续原来的操作
            if (isFromGameDetail && gameModel != null) {
                // 设置结果，通知游戏详情页登录成功
                Intent resultIntent = new Intent();
                resultIntent.putExtra("login_success", true);
                resultIntent.putExtra("game_data", gameModel);
                setResult(RESULT_OK, resultIntent);
            }
            
            // The 1500 ms delay keeps the success text visible before finish delivers the result
            // to the caller.
            loginStatusTextView.postDelayed(() -> {
                // 关闭登录页面
                finish();
            }, 1500);
        });
    }
    
    @Override
    public void onLoginFailed(String errorMessage) {
        // Only the message changes, so the current QR code stays usable and the check keeps
        // running.
        runOnUiThread(() -> {
            loginStatusTextView.setText("登录失败：" + errorMessage);
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        });
    }
    
    @Override
    public void onLoginProcessing() {
        runOnUiThread(() -> {
            loginStatusTextView.setText("等待扫码登录...");
        });
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止检查登录状态
        weChatLoginHelper.stopCheckLogin();
    }
    
    @Override
    public void onBackPressed() {
        // 停止检查登录状态
        weChatLoginHelper.stopCheckLogin();
        // Calls finish directly instead of super, after stopping the check.
        finish();
    }
}
