/*
 * Hosts four image buttons that switch fragments inside one container. A fresh start adds a main
 * fragment with no button selected. Tab fragments are created on first selection and are
 * afterwards only shown or hidden, never replaced, so each keeps its state. Each is added with a
 * fixed tag, which lets onCreate find it again after recreation. Launching with open_user_center
 * opens the user tab at start and makes back return RESULT_OK to the caller.
 */
package com.belrotec.cloudgame.ui;

import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belrotec.cloudgame.R;

public class MainActivity extends AppCompatActivity {
    private ImageButton videoBtn;
    private ImageButton appBtn;
    private ImageButton trophyBtn;
    private ImageButton userBtn;
    
    // Fragment实例
    private VideoFragment videoFragment;
    private AppFragment appFragment;
    private TrophyFragment trophyFragment;
    private UserFragment userFragment;
    private MainFragment mainFragment;
    
    /**
     * The fragment last shown by switchFragment; it stays null after recreation, because only the
     * tagged fragments are looked up.
     */
    private Fragment currentFragment;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        // 初始化UI组件
        appBtn = findViewById(R.id.application);
        videoBtn = findViewById(R.id.video);
        trophyBtn = findViewById(R.id.trophy);
        userBtn = findViewById(R.id.account);
        
        // 初始化导航栏按键监听
        appBtn.setOnClickListener(v -> switchFragment("App"));
        videoBtn.setOnClickListener(v -> switchFragment("Video"));
        trophyBtn.setOnClickListener(v -> switchFragment("Trophy"));
        userBtn.setOnClickListener(v -> switchFragment("User"));
        
        // After recreation the fragment manager restores the fragments itself, so only the
        // references are recovered by tag; tabs never opened stay null and are created later.
        if (savedInstanceState != null) {
            FragmentManager manager = getSupportFragmentManager();
            mainFragment = (MainFragment) manager.findFragmentByTag("MainFragment");
            appFragment = (AppFragment) manager.findFragmentByTag("AppFragment");
            videoFragment = (VideoFragment) manager.findFragmentByTag("VideoFragment");
            trophyFragment = (TrophyFragment) manager.findFragmentByTag("TrophyFragment");
            userFragment = (UserFragment) manager.findFragmentByTag("UserFragment");
        }
        // Runs only on first creation; otherwise a second main fragment would be added over the
        // restored one and the user tab reopened.
        if (savedInstanceState == null) {
            loadMainFragment();
            
            // 检查是否需要打开用户中心
            checkOpenUserCenter();
        }
    }
    
    private void checkOpenUserCenter() {
        if (getIntent() != null) {
            boolean openUserCenter = getIntent().getBooleanExtra("open_user_center", false);
            if (openUserCenter) {
                // 打开用户中心Tab
                switchFragment("User");
            }
        }
    }
    
    private void loadMainFragment() {
        mainFragment = new MainFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // This tag must match the lookup in onCreate.
        transaction.add(R.id.fragment_container, mainFragment, "MainFragment");
        transaction.commit();
        currentFragment = mainFragment;

        // No button is highlighted while the main fragment is showing.
        clearButtonSelection();
    }
    
    private void switchFragment(String tabName) {
        // All add, hide and show steps go into one transaction, so the switch commits as a single
        // change.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        
        // 隐藏所有Fragment
        hideAllFragments(transaction);
        
        // A name that matches no case leaves currentFragment unchanged, so the old fragment is
        // shown again after everything was hidden.
        switch (tabName) {
            case "App": {
                // On the first "App" tap the fragment is created and added; later taps only show
                // the existing instance.
                if (appFragment == null) {
                    appFragment = new AppFragment();
                    transaction.add(R.id.fragment_container, appFragment, "AppFragment");
                }
                currentFragment = appFragment;
                updateButtonState(appBtn);
                break;
            }
            case "Video": {
                if (videoFragment == null) {
                    videoFragment = new VideoFragment();
                    transaction.add(R.id.fragment_container, videoFragment, "VideoFragment");
                }
                currentFragment = videoFragment;
                updateButtonState(videoBtn);
                break;
            }
            case "Trophy": {
                if (trophyFragment == null) {
                    trophyFragment = new TrophyFragment();
                    transaction.add(R.id.fragment_container, trophyFragment, "TrophyFragment");
                }
                currentFragment = trophyFragment;
                updateButtonState(trophyBtn);
                break;
            }
            case "User": {
                if (userFragment == null) {
                    userFragment = new UserFragment();
                    transaction.add(R.id.fragment_container, userFragment, "UserFragment");
                }
                currentFragment = userFragment;
                updateButtonState(userBtn);
                break;
            }
        }
        
        if (currentFragment != null) {
            transaction.show(currentFragment);
        }
        
        transaction.commit();
    }
    
    /**
     * Hides every non-null fragment, including the main one; switchFragment never shows the main
     * fragment again.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (mainFragment != null) {
            transaction.hide(mainFragment);
        }
        if (appFragment != null) {
            transaction.hide(appFragment);
        }
        if (videoFragment != null) {
            transaction.hide(videoFragment);
        }
        if (trophyFragment != null) {
            transaction.hide(trophyFragment);
        }
        if (userFragment != null) {
            transaction.hide(userFragment);
        }
    }
    
    /**
     * After this call exactly one button is selected.
     */
    private void updateButtonState(ImageButton selectedButton) {
        // 清除所有按钮的选中状态
        appBtn.setSelected(false);
        videoBtn.setSelected(false);
        trophyBtn.setSelected(false);
        userBtn.setSelected(false);
        
        // 设置当前选中按钮状态
        selectedButton.setSelected(true);
    }
    
    private void clearButtonSelection() {
        appBtn.setSelected(false);
        videoBtn.setSelected(false);
        trophyBtn.setSelected(false);
        userBtn.setSelected(false);
    }
    
    @Override
    public void onBackPressed() {
        // 检查Intent是否要求打开用户中心
        if (getIntent() != null && getIntent().getBooleanExtra("open_user_center", false)) {
            // 设置结果码，通知调用者用户已按下返回键
            setResult(RESULT_OK);
            finish();
        } else {
            // 正常的返回处理
            super.onBackPressed();
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
