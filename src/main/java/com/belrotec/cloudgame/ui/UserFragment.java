/*
 * Renders the signed-in user's profile, balance and avatar from the shared UserManager, and
 * refreshes them on resume and after login, logout or payment results. Recharge options and the
 * VIP dialog start PaymentActivity for a result, and a successful result credits the balance. A
 * Handler on the main looper advances the bottom banner ViewPager2 every few seconds between
 * onResume and onPause. On devices with keys or in TV mode it also wires D-pad focus, key handlers
 * and focus borders across the cards and buttons.
 */
package com.belrotec.cloudgame.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belrotec.cloudgame.R;
import com.belrotec.cloudgame.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Every view field is bound in initViews, so the setup methods called after it from onViewCreated
 * depend on that call coming first.
 */
public class UserFragment extends Fragment {
    private TextView usernameValueText;
    private TextView userIdValueText;
    private TextView balanceValueText;
    private Button logoutButton;
    private ImageView userAvatar;
    private CardView vipCard;
    private CardView settingsCard;
    private CardView updateCard;
    private CardView aboutCard;
    private CardView helpCard;
    private UserManager userManager;
    private ViewPager2 bottomImageSlider;
    private LinearLayout bottomIndicatorContainer;
    /**
     * Holds the banner image URLs. It is filled once in setupBottomSlider, and its size sets how
     * many indicator dots are built.
     */
    private List<String> sliderImages = new ArrayList<>();
    /**
     * Holds one dot per banner page in page order, so a page position indexes the matching dot
     * directly.
     */
    private List<ImageView> indicators = new ArrayList<>();
    /**
     * The pause between automatic banner advances, in milliseconds.
     */
    private static final int AUTO_SLIDE_DELAY = 3000;
    /**
     * Matches the request code in onActivityResult that handles PaymentActivity results.
     */
    private static final int PAYMENT_REQUEST_CODE = 2001;
    private Handler autoSlideHandler;
    private Runnable autoSlideRunnable;
    /**
     * Set from the host activity's "open_user_center" extra. When it is true, a successful payment
     * closes the host activity with RESULT_OK.
     */
    private boolean isFromGameDetail = false;

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The order matters: views must be bound before listeners, menus, the slider and the user
        // info touch them.
        super.onViewCreated(view, savedInstanceState);

        userManager = UserManager.getInstance(requireContext());

        initViews(view);
        setButtonListeners(view);
        setupMenuItems();
        setupBottomSlider();

        updateUserInfo();
        // Runs after the user info is filled so that any scroll lands on the laid-out VIP card.
        checkAndScrollToRecharge();

        setupKeyboardNavigation(view);
    }

    /**
     * Refreshes the user info because a login, logout or payment may have happened in another
     * activity while this one was paused. It then restarts the banner timer that onPause stopped.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateUserInfo();
        startAutoSlide();
    }

    /**
     * Removes the pending slide callback so the banner does not keep posting itself while the
     * fragment is off screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopAutoSlide();
    }

    private void initViews(View view) {
        usernameValueText = view.findViewById(R.id.username_value);
        userIdValueText = view.findViewById(R.id.user_id_value);
        balanceValueText = view.findViewById(R.id.balance_value);
        logoutButton = view.findViewById(R.id.logout_button);
        userAvatar = view.findViewById(R.id.user_avatar);
        vipCard = view.findViewById(R.id.vip_card);

        settingsCard = view.findViewById(R.id.menu_settings_card);
        updateCard = view.findViewById(R.id.menu_update_card);
        aboutCard = view.findViewById(R.id.menu_about_card);
        helpCard = view.findViewById(R.id.menu_help_card);

        bottomImageSlider = view.findViewById(R.id.bottom_image_slider);
        bottomIndicatorContainer = view.findViewById(R.id.bottom_indicator_container);

        // A single main-looper handler shared by start, stop and reset of the auto slide, so that
        // removeCallbacks can find what was posted.
        autoSlideHandler = new Handler(Looper.getMainLooper());

        // Links the settings, update and about cards left and right for D-pad focus. The help card
        // is not in this chain.
        settingsCard.setNextFocusRightId(updateCard.getId());
        updateCard.setNextFocusLeftId(settingsCard.getId());
        updateCard.setNextFocusRightId(aboutCard.getId());
        aboutCard.setNextFocusLeftId(updateCard.getId());

        // 初始化登录/登出按钮
        updateLoginLogoutButton();

        updateUserInfo();
    }

    /**
     * Switches the button's label and click action on the current login state. It is called again
     * after login or logout so that the button matches the new state.
     */
    private void updateLoginLogoutButton() {
        UserManager userManager = UserManager.getInstance(requireContext());
        if (userManager.isLoggedIn()) {
            // 已登录状态
            logoutButton.setText(R.string.logout_button);
            logoutButton.setOnClickListener(v -> showLogoutConfirmDialog());
        } else {
            // 未登录状态
            logoutButton.setText(R.string.login_button);
            logoutButton.setOnClickListener(v -> navigateToLogin());
        }
    }

    /**
     * Request code 1001 ties this launch to the login branch in onActivityResult.
     */
    private void navigateToLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivityForResult(intent, 1001);
    }

    /**
     * Reads the name, ID, balance and avatar fresh from UserManager on every call, so it can be
     * repeated safely after any state change.
     */
    private void updateUserInfo() {
        UserManager userManager = UserManager.getInstance(requireContext());
        String username = userManager.getUsername();
        String userId = userManager.getUserId();
        float balance = userManager.getBalance();

        usernameValueText.setText(username);
        // The balance is shown with two decimals, so 12.5 shows as "余额: ¥12.50".
        balanceValueText.setText(String.format("余额: ¥%.2f", balance));

        if (userManager.isLoggedIn()) {
            userIdValueText.setVisibility(View.VISIBLE);
            userIdValueText.setText("ID: " + userId);

            // 加载头像
            String avatarUrl = userManager.getUserAvatar();
            // An empty or null avatar URL leaves the current image in place. Otherwise Glide loads
            // the URL and crops it to a circle.
            if (avatarUrl != null && !avatarUrl.isEmpty()) {
                Glide.with(this)
                        .load(avatarUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .into(userAvatar);
            }
        } else {
            // When logged out the ID line is removed from the layout and the avatar resets to the
            // default user icon.
            userIdValueText.setVisibility(View.GONE);
            userAvatar.setImageResource(R.mipmap.user);
        }
    }

    private void setupMenuItems() {
        settingsCard.setOnClickListener(v -> showSettingsDialog());
        updateCard.setOnClickListener(v -> checkForUpdates());
        aboutCard.setOnClickListener(v -> showAboutUsDialog());
        helpCard.setOnClickListener(v -> showHelpFeedbackDialog());
    }

    /**
     * Fills four banner URLs, attaches the adapter, builds one dot per image, and listens for page
     * changes.
     */
    private void setupBottomSlider() {
        sliderImages.add("https://img.example.com/banner1.jpg");
        sliderImages.add("https://img.example.com/banner2.jpg");
        sliderImages.add("https://img.example.com/banner3.jpg");
        sliderImages.add("https://img.example.com/banner4.jpg");

        ImageSliderAdapter adapter = new ImageSliderAdapter(sliderImages);
        bottomImageSlider.setAdapter(adapter);

        setupIndicators(sliderImages.size());

        // Both manual swipes and automatic advances land here. The dot is moved and the timer
        // restarted, so a swipe gets a full delay before the next automatic move.
        bottomImageSlider.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
                resetAutoSlideTimer();
            }
        });
    }

    /**
     * Clears any old dots first so that repeated calls do not stack up views, then starts with the
     * first dot active.
     */
    private void setupIndicators(int count) {
        indicators.clear();
        bottomIndicatorContainer.removeAllViews();

        float density = getResources().getDisplayMetrics().density;
        int sizeInDp = 8;
        // Converts the 8 dp dot size to pixels. At density 2.0 that gives 16 px dots with 16 px
        // margins on the left and right, since the margin takes the same rounded pixel value.
        int sizeInPx = Math.round(sizeInDp * density);
        int margin = Math.round(sizeInPx);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(sizeInPx, sizeInPx);
        params.setMargins(margin, 0, margin, 0);

        for (int i = 0; i < count; i++) {
            ImageView indicator = new ImageView(getContext());
            indicator.setBackgroundResource(R.drawable.indicator_inactive);
            bottomIndicatorContainer.addView(indicator, params);
            indicators.add(indicator);
        }

        // With zero pages no dot exists, so the check avoids indexing an empty list.
        if (!indicators.isEmpty()) {
            indicators.get(0).setBackgroundResource(R.drawable.indicator_active);
        }
    }

    /**
     * Only the dot whose index equals the selected position is drawn active. A position beyond the
     * list leaves every dot inactive.
     */
    private void updateIndicators(int position) {
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setBackgroundResource(
                    i == position ? R.drawable.indicator_active : R.drawable.indicator_inactive
            );
        }
    }

    private void startAutoSlide() {
        // Cancels any earlier runnable first so that repeated onResume calls cannot leave two
        // timers running.
        stopAutoSlide();

        autoSlideRunnable = new Runnable() {
            @Override
            public void run() {
                if (bottomImageSlider != null && bottomImageSlider.getAdapter() != null) {
                    // Wraps around to the first page. With 4 images, current item 3 gives (3 + 1)
                    // % 4 = 0.
                    int nextItem = (bottomImageSlider.getCurrentItem() + 1) %
                            bottomImageSlider.getAdapter().getItemCount();
                    bottomImageSlider.setCurrentItem(nextItem, true);
                }
                // Re-posts itself so the banner keeps advancing until stopAutoSlide removes it.
                autoSlideHandler.postDelayed(this, AUTO_SLIDE_DELAY);
            }
        };

        autoSlideHandler.postDelayed(autoSlideRunnable, AUTO_SLIDE_DELAY);
    }

    /**
     * Both checks are needed: before onResume there is no runnable to remove, and before initViews
     * there is no handler.
     */
    private void stopAutoSlide() {
        if (autoSlideHandler != null && autoSlideRunnable != null) {
            autoSlideHandler.removeCallbacks(autoSlideRunnable);
        }
    }

    /**
     * Reuses the runnable that startAutoSlide created and posts it again with the full delay.
     */
    private void resetAutoSlideTimer() {
        stopAutoSlide();
        autoSlideHandler.postDelayed(autoSlideRunnable, AUTO_SLIDE_DELAY);
    }

    /**
     * Reads the host activity's intent. When "open_user_center" is true, it waits 500 ms and
     * scrolls the page to the top of the VIP card. The view is checked again inside the delayed
     * task because it can be destroyed during the wait.
     */
    private void checkAndScrollToRecharge() {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                isFromGameDetail = intent.getBooleanExtra("open_user_center", false);

                if (isFromGameDetail) {
                    if (getView() != null) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            if (getView() != null) {
                                ScrollView scrollView = getView().findViewById(R.id.user_scroll_view);
                                if (scrollView != null && vipCard != null) {
                                    scrollView.smoothScrollTo(0, vipCard.getTop());
                                }
                            }
                        }, 500);
                    }
                }
            }
        }
    }

    /**
     * Scrolls to the VIP card after the same 500 ms delay. The scroll view and card are looked up
     * now, and the delayed task uses those references.
     */
    private void scrollToRechargeOptions() {
        if (getView() != null && vipCard != null) {
            ScrollView scrollView = getView().findViewById(R.id.user_scroll_view);
            if (scrollView != null) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    scrollView.smoothScrollTo(0, vipCard.getTop());
                }, 500);
            }
        }
    }

    /**
     * The recharge options are optional in the layout, so each one gets a click listener only if
     * it was found. Each option starts a non-VIP payment for its fixed amount.
     */
    private void setButtonListeners(View view) {
        vipCard.setOnClickListener(v -> showVipOptionsDialog());

        View rechargeOption30 = view.findViewById(R.id.recharge_option_30);
        View rechargeOption50 = view.findViewById(R.id.recharge_option_50);
        View rechargeOption100 = view.findViewById(R.id.recharge_option_100);

        if (rechargeOption30 != null) rechargeOption30.setOnClickListener(v -> startRecharge(30));
        if (rechargeOption50 != null) rechargeOption50.setOnClickListener(v -> startRecharge(50));
        if (rechargeOption100 != null) rechargeOption100.setOnClickListener(v -> startRecharge(100));

        settingsCard.setOnClickListener(v -> showSettingsDialog());
        updateCard.setOnClickListener(v -> checkForUpdates());
        aboutCard.setOnClickListener(v -> showAboutUsDialog());
        helpCard.setOnClickListener(v -> showHelpFeedbackDialog());
    }

    /**
     * Maps the chosen row to 30, 80 or 280 and starts a VIP payment. Any other index leaves the
     * amount at 0, and no payment is started.
     */
    private void showVipOptionsDialog() {
        String[] options = {"月卡 ¥30", "季卡 ¥80", "年卡 ¥280"};

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle("开通会员");
        builder.setItems(options, (dialog, which) -> {
            float amount = 0;
            switch (which) {
                case 0: amount = 30; break;
                case 1: amount = 80; break;
                case 2: amount = 280; break;
            }

            if (amount > 0) {
                startPaymentActivity(amount, true);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    private void showSettingsDialog() {
        Intent intent = new Intent(getActivity(), SettingsActivity.class);
        startActivity(intent);
    }

    /**
     * Shows a non-cancelable "checking" dialog, then after 1500 ms dismisses it and reports the
     * installed version name as current.
     */
    private void checkForUpdates() {
        AlertDialog loadingDialog = new AlertDialog.Builder(requireContext())
                .setTitle("检查更新")
                .setMessage("正在检查更新...")
                .setCancelable(false)
                .show();

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            loadingDialog.dismiss();
            // If the fragment was detached during the delay, requireContext would throw, so the
            // task stops after dismissing the loading dialog.
            if (!isAdded()) {
                return;
            }

            String currentVersion = getCurrentVersion();
            new AlertDialog.Builder(requireContext())
                    .setTitle("检查更新")
                    .setMessage("当前版本：" + currentVersion + "\n已是最新版本")
                    .setPositiveButton("确定", null)
                    .show();
        }, 1500);
    }

    /**
     * Returns the package's versionName, or "未知" if the package lookup fails.
     */
    private String getCurrentVersion() {
        try {
            PackageInfo pInfo = requireContext().getPackageManager().getPackageInfo(
                    requireContext().getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "未知";
        }
    }

    private void showAboutUsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle("关于我们");
        String aboutText = "云游戏平台 v1.0.0\n\n" +
                "提供最优质的云游戏体验\n\n" +
                "© 2024 示例公司保留所有权利";
        builder.setMessage(aboutText);
        builder.setPositiveButton("确定", null);
        builder.show();
    }

    /**
     * Row 0 opens the FAQ dialog, and rows 1 and 2 only show toasts.
     */
    private void showHelpFeedbackDialog() {
        String[] options = {"常见问题", "联系客服", "提交反馈"};

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle("帮助与反馈");
        builder.setItems(options, (dialog, which) -> {
            switch (which) {
                case 0:
                    showFAQDialog();
                    break;
                case 1:
                    Toast.makeText(requireContext(), "客服热线：400-000-0000", Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    Toast.makeText(requireContext(), "反馈功能开发中...", Toast.LENGTH_SHORT).show();
                    break;
            }
        });
        builder.setNegativeButton("关闭", null);
        builder.show();
    }

    private void showFAQDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle("常见问题");
        String faqText = "Q: 如何充值？\n" +
                "A: 点击用户中心的\"充值\"按钮，选择充值金额，完成支付。\n\n" +
                "Q: 游戏卡顿怎么办？\n" +
                "A: 请检查网络连接，推荐使用5G或光纤宽带。\n\n" +
                "Q: 如何退款？\n" +
                "A: 请联系客服处理退款事宜。";

        builder.setMessage(faqText);
        builder.setPositiveButton("了解了", null);
        builder.show();
    }

    /**
     * Always marks the request as a recharge and passes the amount as a float extra. The result
     * comes back under PAYMENT_REQUEST_CODE.
     */
    private void startPaymentActivity(float amount, boolean isVip) {
        Intent intent = new Intent(getActivity(), PaymentActivity.class);
        intent.putExtra("is_recharge", true);
        intent.putExtra("is_vip", isVip);
        intent.putExtra("recharge_amount", amount);
        startActivityForResult(intent, PAYMENT_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch does not check resultCode. It trusts the "payment_success" extra and credits
        // "recharge_amount", which defaults to 0 if missing, then shows it with one decimal, so 30
        // shows as "成功充值 ¥30.0".
        if (requestCode == PAYMENT_REQUEST_CODE && data != null) {
            boolean paymentSuccess = data.getBooleanExtra("payment_success", false);
            if (paymentSuccess) {
                float amount = data.getFloatExtra("recharge_amount", 0);
                userManager.addBalance(amount);
                updateUserInfo();
                Toast.makeText(getActivity(), String.format("成功充值 ¥%.1f", amount), Toast.LENGTH_SHORT).show();

                // When the page was opened with the "open_user_center" flag, a successful payment
                // returns RESULT_OK to the host's caller and closes the host activity.
                if (isFromGameDetail && getActivity() != null) {
                    getActivity().setResult(android.app.Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        }

        // Handles request code 100 with different extra keys ("amount", "isVip") and requires
        // RESULT_OK. It credits the balance and shows an extra VIP toast when that flag is set.
        if (requestCode == 100 && resultCode == android.app.Activity.RESULT_OK && data != null) {
            float amount = data.getFloatExtra("amount", 0);
            boolean isVip = data.getBooleanExtra("isVip", false);

            UserManager.getInstance(requireContext()).addBalance(amount);
            updateUserInfo();

            Toast.makeText(getActivity(), "充值成功，金额: ¥" + amount, Toast.LENGTH_SHORT).show();

            if (isVip) {
                Toast.makeText(getActivity(), "恭喜您成为VIP会员！", Toast.LENGTH_SHORT).show();
            }
        }

        // 处理登录结果
        if (requestCode == 1001 && resultCode == android.app.Activity.RESULT_OK) {
            // Refreshes both the info and the button, because login changes the button's label and
            // click action.
            updateUserInfo();
            updateLoginLogoutButton();
            Toast.makeText(getActivity(), "登录成功！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Exits early on touch-only devices, so none of the key or focus listeners below are installed
     * there.
     */
    private void setupKeyboardNavigation(View view) {
        if (!supportsFocusNavigation()) return;

        TextView recharge30 = view.findViewById(R.id.recharge_option_30);
        TextView recharge50 = view.findViewById(R.id.recharge_option_50);
        TextView recharge100 = view.findViewById(R.id.recharge_option_100);
        ScrollView scrollView = view.findViewById(R.id.user_scroll_view);
        CardView userInfoCard = view.findViewById(R.id.user_info_card);

        // Posted so the focus request runs after the current layout pass, giving the D-pad a
        // starting point on the user info card.
        view.post(() -> {
            userInfoCard.requestFocus();
        });

        userInfoCard.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
                Toast.makeText(requireContext(), "显示用户详细资料", Toast.LENGTH_SHORT).show();
                return true;
            }
            return false;
        });

        logoutButton.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
                // 按当前登录状态执行登录或退出
                v.performClick();
                return true;
            }
            return false;
        });

        // One shared listener for the three recharge options. It derives the amount from the
        // option's label, so a label such as "¥50" becomes 50 after the symbol is removed.
        View.OnKeyListener rechargeKeyListener = (buttonView, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
                TextView button = (TextView) buttonView;
                startRecharge(Integer.parseInt(button.getText().toString().replace("¥", "")));
                return true;
            }
            return false;
        };
        recharge30.setOnKeyListener(rechargeKeyListener);
        recharge50.setOnKeyListener(rechargeKeyListener);
        recharge100.setOnKeyListener(rechargeKeyListener);

        View.OnKeyListener menuKeyListener = (v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
                v.performClick();
                return true;
            }
            return false;
        };
        settingsCard.setOnKeyListener(menuKeyListener);
        updateCard.setOnKeyListener(menuKeyListener);
        aboutCard.setOnKeyListener(menuKeyListener);
        helpCard.setOnKeyListener(menuKeyListener);

        // On focus, scrolls the whole focused view into the scroll view at once and draws the
        // focus_border foreground. On losing focus it clears the foreground.
        View.OnFocusChangeListener focusListener = (v, hasFocus) -> {
            if (hasFocus) {
                scrollView.post(() -> scrollView.requestChildRectangleOnScreen(v,
                        new Rect(0, 0, v.getWidth(), v.getHeight()), true));
                v.setForeground(requireContext().getDrawable(R.drawable.focus_border));
            } else {
                v.setForeground(null);
            }
        };

        userInfoCard.setOnFocusChangeListener(focusListener);
        vipCard.setOnFocusChangeListener(focusListener);
        recharge30.setOnFocusChangeListener(focusListener);
        recharge50.setOnFocusChangeListener(focusListener);
        recharge100.setOnFocusChangeListener(focusListener);
        settingsCard.setOnFocusChangeListener(focusListener);
        updateCard.setOnFocusChangeListener(focusListener);
        aboutCard.setOnFocusChangeListener(focusListener);
        helpCard.setOnFocusChangeListener(focusListener);
        logoutButton.setOnFocusChangeListener(focusListener);
    }

    /**
     * Treats the device as navigable when the configuration reports a keyboard other than
     * KEYBOARD_NOKEYS, or when the UI mode is television.
     */
    private boolean supportsFocusNavigation() {
        try {
            boolean hasDPad = getResources().getConfiguration().keyboard != Configuration.KEYBOARD_NOKEYS;
            UiModeManager uiModeManager = (UiModeManager) requireContext().getSystemService(Context.UI_MODE_SERVICE);
            boolean isTV = uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
            return hasDPad || isTV;
        } catch (Exception e) {
            // Any failure while checking defaults to enabling focus navigation.
            return true;
        }
    }

    /**
     * Only the positive button logs out. It then refreshes the info and button so the page shows
     * the logged-out state.
     */
    private void showLogoutConfirmDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle("退出登录")
                .setMessage("确定要退出登录吗？")
                .setPositiveButton("确定", (dialog, which) -> {
                    userManager.logout();
                    updateUserInfo();
                    updateLoginLogoutButton();
                    Toast.makeText(requireContext(), "已退出登录", Toast.LENGTH_SHORT).show();
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Recharge options are always non-VIP payments. Only the VIP dialog passes true.
     */
    private void startRecharge(int amount) {
        startPaymentActivity(amount, false);
    }
}
