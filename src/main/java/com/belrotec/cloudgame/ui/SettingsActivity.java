/*
 * Shows a screen-settings page with a two-item side menu and three groups of choice buttons:
 * resolution, video codec and frame rate. Each tap restyles its whole group: every button goes to
 * the unselected background with white text, then the chosen one gets the selected background with
 * gold text. The choice is then written to SaHelper's defaults. The speed-test button disables
 * itself and, 2000 ms later, shows a fixed recommendation and toast and enables itself again.
 * initViews must run before setupClickListeners, because the listeners attach to the fields it
 * fills.
 */
package com.belrotec.cloudgame.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belrotec.cloudgame.R;
import com.pelvelix.gamesdk.invoke.SaHelper;

/**
 * 屏幕设置界面
 * 用于选择视频清晰度、编码和帧率
 */
public class SettingsActivity extends AppCompatActivity {

    private TextView displayOption;
    private TextView infoOption;
    /**
     * Three groups of buttons (resolution, codec, frame rate); each group is styled only by its
     * own update method.
     */
    private Button quality480p;
    private Button quality720p;
    private Button quality1080p;
    private Button encodingH264;
    private Button encodingH265;
    private Button framerate30;
    private Button framerate60;
    private Button networkSpeedTest;

    /**
     * initViews runs first because setupClickListeners reads the fields it assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // 初始化视图
        initViews();

        // 设置点击监听器
        setupClickListeners();
    }

    /**
     * Every ID must exist in activity_settings, or the listener setup that follows dereferences
     * null.
     */
    private void initViews() {
        // 左侧菜单选项
        displayOption = findViewById(R.id.display_option);
        infoOption = findViewById(R.id.info_option);

        // 分辨率按钮
        quality480p = findViewById(R.id.quality_480p);
        quality720p = findViewById(R.id.quality_720p);
        quality1080p = findViewById(R.id.quality_1080p);

        // 编码按钮
        encodingH264 = findViewById(R.id.encoding_h264);
        encodingH265 = findViewById(R.id.encoding_h265);

        // 帧率按钮
        framerate30 = findViewById(R.id.framerate_30);
        framerate60 = findViewById(R.id.framerate_60);

        // 网络测速按钮
        networkSpeedTest = findViewById(R.id.network_speed_test_button);

        // 返回按钮
        ImageView backButton = findViewById(R.id.back_button);
        // The back button is only needed for its listener, so it is kept as a local variable
        // rather than a field.
        backButton.setOnClickListener(v -> finish());
    }

    /**
     * Each listener passes a fixed argument to one update method, which owns the styling and
     * saving for its group.
     */
    private void setupClickListeners() {
        // 左侧菜单点击事件
        displayOption.setOnClickListener(v -> {
            // Only the highlight moves; no panel content is switched here.
            updateMenuSelection(true);
        });

        infoOption.setOnClickListener(v -> {
            updateMenuSelection(false);
            // The highlight moves to the info item and a toast is shown, but nothing else changes.
            Toast.makeText(this, "终端信息功能正在开发中", Toast.LENGTH_SHORT).show();
        });

        // 分辨率选择按钮点击事件
        quality480p.setOnClickListener(v -> {
            // Index 0, 1 and 2 select the cases of the switch in updateResolutionSelection.
            updateResolutionSelection(0);
        });

        quality720p.setOnClickListener(v -> {
            updateResolutionSelection(1);
        });

        quality1080p.setOnClickListener(v -> {
            updateResolutionSelection(2);
        });

        // 编码方式选择按钮点击事件
        encodingH264.setOnClickListener(v -> {
            updateEncodingSelection(true);
        });

        encodingH265.setOnClickListener(v -> {
            updateEncodingSelection(false);
        });

        // 帧率选择按钮点击事件
        framerate30.setOnClickListener(v -> {
            updateFramerateSelection(true);
        });

        framerate60.setOnClickListener(v -> {
            updateFramerateSelection(false);
        });

        // 网络测速按钮点击事件
        networkSpeedTest.setOnClickListener(v -> {
            Toast.makeText(this, "正在进行网络测速...", Toast.LENGTH_SHORT).show();
            // 模拟网速测试过程
            simulateSpeedTest();
        });
    }

    /**
     * The two menu items are styled as a pair: one gets the selected background and the other gets
     * the plain one.
     */
    private void updateMenuSelection(boolean isDisplaySelected) {
        if (isDisplaySelected) {
            // 切换到屏幕设置
            displayOption.setBackgroundResource(R.drawable.settings_option_selected_bg);
            infoOption.setBackgroundResource(R.drawable.settings_option_bg);
        } else {
            // 切换到终端信息
            displayOption.setBackgroundResource(R.drawable.settings_option_bg);
            infoOption.setBackgroundResource(R.drawable.settings_option_selected_bg);
        }
    }

    /**
     * Every button in the group is reset before the chosen one is marked, so exactly one button
     * looks selected afterwards.
     */
    private void updateResolutionSelection(int selectedIndex) {
        // 重置所有分辨率按钮为未选择状态
        quality480p.setBackgroundResource(R.drawable.settings_button_unselected_bg);
        quality720p.setBackgroundResource(R.drawable.settings_button_unselected_bg);
        quality1080p.setBackgroundResource(R.drawable.settings_button_unselected_bg);

        // 更新字体颜色
        quality480p.setTextColor(getResources().getColor(android.R.color.white));
        quality720p.setTextColor(getResources().getColor(android.R.color.white));
        quality1080p.setTextColor(getResources().getColor(android.R.color.white));

        // 设置选中按钮样式
        Button selectedButton;
        String qualityText;
        String resolution;

        // Maps the index to a button, a label and a resolution string; for example, 1 gives the
        // 720P button, "720P" and "1280x720". Any index other than 0 or 1 falls through to the
        // 1080p values.
        switch (selectedIndex) {
            case 0:
                selectedButton = quality480p;
                qualityText = "480P";
                resolution = "854x480";
                break;
            case 1:
                selectedButton = quality720p;
                qualityText = "720P";
                resolution = "1280x720";
                break;
            case 2:
            default:
                selectedButton = quality1080p;
                qualityText = "1080P";
                resolution = "1920x1080";
                break;
        }

        selectedButton.setBackgroundResource(R.drawable.settings_button_selected_bg);
        // ARGB 0xFFFFD700 is opaque gold; the same value marks the selected button in all three
        // groups.
        selectedButton.setTextColor(0xFFFFD700); // 金色文本
        // 下次串流使用所选分辨率
        SaHelper.getInstance().setDefaultResolution(resolution);

        // 显示Toast提示
        Toast.makeText(this, "已选择" + qualityText + "分辨率", Toast.LENGTH_SHORT).show();
    }

    private void updateEncodingSelection(boolean isH264) {
        // 重置编码按钮为未选择状态
        encodingH264.setBackgroundResource(R.drawable.settings_button_unselected_bg);
        encodingH265.setBackgroundResource(R.drawable.settings_button_unselected_bg);

        // 更新字体颜色
        encodingH264.setTextColor(getResources().getColor(android.R.color.white));
        encodingH265.setTextColor(getResources().getColor(android.R.color.white));

        // 设置选中按钮样式 (the next stream uses the choice: H264 never takes H265, H265 is forced)
        SaHelper.getInstance().setDefaultVideoFormat(isH264 ? "neverH265" : "forceH265");
        // The default is saved before the style branch, so the stored value and the highlighted
        // button always agree.
        if (isH264) {
            encodingH264.setBackgroundResource(R.drawable.settings_button_selected_bg);
            encodingH264.setTextColor(0xFFFFD700); // 金色文本
            Toast.makeText(this, "已选择H264编码", Toast.LENGTH_SHORT).show();
        } else {
            encodingH265.setBackgroundResource(R.drawable.settings_button_selected_bg);
            encodingH265.setTextColor(0xFFFFD700); // 金色文本
            Toast.makeText(this, "已选择H265编码", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * SaHelper receives the frame rate as the string "30" or "60", not as a number.
     */
    private void updateFramerateSelection(boolean is30fps) {
        // 重置帧率按钮为未选择状态
        framerate30.setBackgroundResource(R.drawable.settings_button_unselected_bg);
        framerate60.setBackgroundResource(R.drawable.settings_button_unselected_bg);

        // 更新字体颜色
        framerate30.setTextColor(getResources().getColor(android.R.color.white));
        framerate60.setTextColor(getResources().getColor(android.R.color.white));

        // 设置选中按钮样式
        SaHelper.getInstance().setDefaultFps(is30fps ? "30" : "60");
        // Same pattern as the codec group: reset both buttons, save the choice, then highlight the
        // chosen one.
        if (is30fps) {
            framerate30.setBackgroundResource(R.drawable.settings_button_selected_bg);
            framerate30.setTextColor(0xFFFFD700); // 金色文本
            Toast.makeText(this, "已选择30FPS", Toast.LENGTH_SHORT).show();
        } else {
            framerate60.setBackgroundResource(R.drawable.settings_button_selected_bg);
            framerate60.setTextColor(0xFFFFD700); // 金色文本
            Toast.makeText(this, "已选择60FPS", Toast.LENGTH_SHORT).show();
        }
    }

    private void simulateSpeedTest() {
        // 模拟网络测速过程
        networkSpeedTest.setEnabled(false);
        // Disabling the button blocks repeat taps until the delayed task below re-enables it.
        networkSpeedTest.setText("测速中...");

        // 延迟后显示结果
        networkSpeedTest.postDelayed(() -> {
            // postDelayed on the button runs this on the main thread after 2000 ms; the
            // recommendation view is looked up at that point and must exist in the layout.
            TextView recommendTextView = findViewById(R.id.speed_recommendation);
            recommendTextView.setText("您当前电视推荐 1080P/60FPS");

            // The button's label and enabled state are restored only after the text has been
            // filled in.
            networkSpeedTest.setEnabled(true);
            networkSpeedTest.setText("网络测速");

            // 显示Toast提示
            Toast.makeText(this, "测速完成：下载速度 95.6 Mbps，上传速度 35.2 Mbps", Toast.LENGTH_LONG).show();
        }, 2000);
    }
}
