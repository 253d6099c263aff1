/*
 * Drives a QR-code sign-in flow on the main thread. generateLoginRequest stores an id made from
 * the current time. generateLoginQRCode renders a URL, built from a fixed prefix and a random
 * 32-character token, as a 512-pixel bitmap. startCheckLogin then polls every two seconds,
 * reporting onLoginProcessing on each tick. From the fifth tick on, each tick has a random 30%
 * chance of calling loginSuccess, which hands a generated nickname and openId to the callback and
 * stops polling. checkLoginStatus draws a one-off random result instead. Everyone using the
 * singleton shares one callback and one poll state.
 */
package com.belrotec.cloudgame.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 微信登录辅助类
 * 实现登录二维码生成、登录状态检测功能
 */
public class WeChatLoginHelper {
    private static final String TAG = "WeChatLoginHelper";
    private static WeChatLoginHelper instance;
    
    // 登录状态检查间隔（毫秒）
    private static final long CHECK_LOGIN_INTERVAL = 2000;
    // 模拟登录二维码URL前缀
    private static final String MOCK_LOGIN_URL_PREFIX = "weixin://wx.tenpay.com/f2f?t=";
    
    private final Context context;
    /**
     * It is bound to the main looper, so every tick and every callback runs on the UI thread
     * whichever thread started the poll.
     */
    private final Handler handler;
    private String currentLoginId;
    /**
     * There is one slot, so setting a new callback replaces the old one. A running poll picks up
     * the change on its next tick because it reads this field each time.
     */
    private LoginCallback loginCallback;
    private Runnable checkLoginRunnable;
    /**
     * Set by startCheckLogin and cleared only by stopCheckLogin, which loginSuccess also calls.
     */
    private boolean isLoginProcessing = false;
    
    public interface LoginCallback {
        void onLoginSuccess(String nickname, String openId, String avatarUrl);
        void onLoginFailed(String errorMsg);
        void onLoginProcessing();
    }
    
    public static synchronized WeChatLoginHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatLoginHelper(context.getApplicationContext());
        }
        return instance;
    }
    
    private WeChatLoginHelper(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
    }
    
    public void setLoginCallback(LoginCallback callback) {
        this.loginCallback = callback;
    }
    
    /**
     * 生成登录请求
     * @return 登录请求ID
     */
    public String generateLoginRequest() {
        // Replaces any earlier id; the result is "LOGIN_" followed by the epoch millis.
        currentLoginId = "LOGIN_" + System.currentTimeMillis();
        return currentLoginId;
    }
    
    /**
     * 生成登录二维码
     * @param loginId 登录请求ID
     * @return 二维码Bitmap
     */
    public Bitmap generateLoginQRCode(String loginId) {
        // 这里使用模拟二维码生成
        String loginUrl = generateLoginUrl(loginId);
        
        try {
            // The bitmap is 512 by 512 pixels; if ZXing cannot encode the content, this returns
            // null, so callers need a null check.
            return createQRCode(loginUrl, 512);
        } catch (WriterException e) {
            Log.e(TAG, "生成二维码失败", e);
            return null;
        }
    }
    
    /**
     * 生成登录链接
     */
    private String generateLoginUrl(String loginId) {
        // 这里使用模拟数据
        StringBuilder sb = new StringBuilder();
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        
        // 生成32位随机字符串
        for (int i = 0; i < 32; i++) {
            // Each of the 32 positions draws one of the 62 letters and digits through
            // Random.nextInt.
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        
        return MOCK_LOGIN_URL_PREFIX + sb.toString();
    }
    
    /**
     * 开始轮询检查登录状态
     */
    public void startCheckLogin() {
        // A second call while polling does nothing, so only one poll runnable is scheduled at a
        // time.
        if (isLoginProcessing) return;
        
        isLoginProcessing = true;
        
        checkLoginRunnable = new Runnable() {
            // A new runnable is built on each start, so this count begins again at 0 for every
            // poll.
            private int checkCount = 0;
            
            @Override
            public void run() {
                checkCount++;
                
                // 通知正在处理登录
                if (loginCallback != null) {
                    loginCallback.onLoginProcessing();
                }
                
                // 随机模拟登录结果
                if (checkCount >= 5) {
                    // Ticks 1 to 4 always reschedule. The first tick runs at once and later ticks
                    // come 2 s apart, so the earliest possible success is tick 5, at about 8 s.
                    boolean success = Math.random() < 0.3; // 30%概率成功
                    if (success) {
                        // loginSuccess removes pending ticks and clears the flag, and nothing is
                        // rescheduled on this path, so polling ends here.
                        loginSuccess();
                    } else {
                        // 继续轮询
                        handler.postDelayed(this, CHECK_LOGIN_INTERVAL);
                    }
                } else {
                    // 继续轮询
                    handler.postDelayed(this, CHECK_LOGIN_INTERVAL);
                }
            }
        };
        
        // 开始第一次检查
        handler.post(checkLoginRunnable);
    }
    
    /**
     * 停止轮询检查
     */
    public void stopCheckLogin() {
        if (checkLoginRunnable != null) {
            // Drops any tick that is still queued on the handler.
            handler.removeCallbacks(checkLoginRunnable);
        }
        // Clearing the flag lets startCheckLogin begin a fresh poll afterwards.
        isLoginProcessing = false;
    }
    
    /**
     * 登录成功处理
     */
    public void loginSuccess() {
        if (loginCallback != null) {
            // 模拟用户数据
            String nickname = "微信用户_" + new Random().nextInt(1000);
            String openId = "wx_" + System.currentTimeMillis();
            String avatarUrl = ""; // 空字符串
            
            loginCallback.onLoginSuccess(nickname, openId, avatarUrl);
        }
        
        // This runs even when no callback is set, so polling stops on every success.
        stopCheckLogin();
    }
    
    /**
     * 检查登录状态 - 模拟结果
     */
    public void checkLoginStatus() {
        // 随机生成登录结果(仅用于演示)
        boolean success = Math.random() < 0.5; // 50%概率成功
        // Each call succeeds with 50% chance, and a success also stops any running poll. A failure
        // only reports a message through onLoginFailed and leaves a running poll in place.
        if (success) {
            loginSuccess();
        } else {
            if (loginCallback != null) {
                loginCallback.onLoginFailed("登录尚未完成，请扫码登录");
            }
        }
    }
    
    /**
     * 生成二维码图片
     */
    private Bitmap createQRCode(String content, int size) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // Uses the highest error-correction level, UTF-8 content and a one-module quiet zone
        // around the code.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        BitMatrix bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        
        // BitMatrix.get takes (column, row) while the pixel array is row-major, hence the index y
        // * size + x. Set modules become black and all others white.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        
        // With a stride of size, setPixels copies the whole array into the bitmap row by row.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        return bitmap;
    }
}
