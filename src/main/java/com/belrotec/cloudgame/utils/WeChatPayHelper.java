/*
 * Runs a QR-code payment flow on the main thread. generateOrder builds an order id from the game
 * id and the time and remembers it. generatePayQRCode renders a fixed-prefix URL with a random
 * 32-character token as a 512-pixel bitmap. startCheckPayment polls every two seconds, reporting
 * onPaymentProcessing on each tick. From the fifth tick on, each tick has a 30% chance of calling
 * paymentSuccess, which hands the remembered order id to the callback and stops polling.
 * checkPaymentStatus draws a single 50% result instead. All users of the singleton share the
 * callback, the order id and the poll state.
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
 * 微信支付辅助类
 * 实现微信支付二维码生成、支付状态检测功能
 */
public class WeChatPayHelper {
    private static final String TAG = "WeChatPayHelper";
    private static WeChatPayHelper instance;
    
    // 支付状态检查间隔（毫秒）
    private static final long CHECK_PAYMENT_INTERVAL = 2000;
    // 模拟支付二维码URL前缀
    private static final String MOCK_PAY_URL_PREFIX = "weixin://wxpay/bizpayurl?pr=";
    
    private final Context context;
    /**
     * It is tied to the main looper, so poll ticks and callbacks always run on the UI thread.
     */
    private final Handler handler;
    /**
     * Holds the most recent generateOrder result and is what paymentSuccess reports; it is null
     * until generateOrder first runs.
     */
    private String currentOrderId;
    private PaymentCallback paymentCallback;
    private Runnable checkPaymentRunnable;
    /**
     * Set on start and cleared only by stopCheckPayment, which paymentSuccess also calls; it keeps
     * a second poll from starting.
     */
    private boolean isPaymentProcessing = false;
    
    public interface PaymentCallback {
        void onPaymentSuccess(String orderId);
        void onPaymentFailed(String errorMsg);
        void onPaymentProcessing();
    }
    
    public static synchronized WeChatPayHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatPayHelper(context.getApplicationContext());
        }
        return instance;
    }
    
    private WeChatPayHelper(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
    }
    
    public void setPaymentCallback(PaymentCallback callback) {
        this.paymentCallback = callback;
    }
    
    /**
     * 生成支付订单
     * @param gameId 游戏ID
     * @param price 支付金额
     * @return 订单ID
     */
    public String generateOrder(String gameId, float price) {
        // For example, game id "42" gives "ORDER_42_" followed by the epoch millis; each call
        // replaces the remembered id.
        currentOrderId = "ORDER_" + gameId + "_" + System.currentTimeMillis();
        return currentOrderId;
    }
    
    /**
     * 生成支付二维码
     * @param orderId 订单ID
     * @param amount 金额
     * @return 二维码Bitmap
     */
    public Bitmap generatePayQRCode(String orderId, float amount) {
        // 这里使用模拟二维码生成
        String payUrl = generatePayUrl(orderId, amount);
        
        try {
            // The bitmap is 512 pixels square; on an encoding failure the error is logged and null
            // is returned.
            return createQRCode(payUrl, 512);
        } catch (WriterException e) {
            Log.e(TAG, "生成二维码失败", e);
            return null;
        }
    }
    
    /**
     * 生成支付链接
     */
    private String generatePayUrl(String orderId, float amount) {
        // 这里使用模拟数据
        StringBuilder sb = new StringBuilder();
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        
        // 生成32位随机字符串
        for (int i = 0; i < 32; i++) {
            // Each of the 32 characters is drawn at random from the 62 letters and digits.
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        
        return MOCK_PAY_URL_PREFIX + sb.toString();
    }
    
    /**
     * 开始轮询检查支付状态
     */
    public void startCheckPayment() {
        // Returns at once while a poll is running, so at most one runnable is queued.
        if (isPaymentProcessing) return;
        
        isPaymentProcessing = true;
        
        checkPaymentRunnable = new Runnable() {
            // This is a fresh counter for every started poll, because a new runnable is created
            // each time.
            private int checkCount = 0;
            
            @Override
            public void run() {
                checkCount++;
                
                // 通知正在处理支付
                if (paymentCallback != null) {
                    paymentCallback.onPaymentProcessing();
                }
                
                // 随机模拟支付结果
                if (checkCount >= 5) {
                    // Only from the fifth tick (about 8 s after the first, immediate tick) can
                    // success happen; earlier ticks always reschedule.
                    boolean success = Math.random() < 0.3; // 30%概率成功
                    if (success) {
                        // No reschedule happens on this path, and paymentSuccess cancels anything
                        // still queued.
                        paymentSuccess();
                    } else {
                        // 继续轮询
                        handler.postDelayed(this, CHECK_PAYMENT_INTERVAL);
                    }
                } else {
                    // 继续轮询
                    handler.postDelayed(this, CHECK_PAYMENT_INTERVAL);
                }
            }
        };
        
        // 开始第一次检查
        handler.post(checkPaymentRunnable);
    }
    
    /**
     * 停止轮询检查
     */
    public void stopCheckPayment() {
        if (checkPaymentRunnable != null) {
            // Removes a tick still waiting in the handler queue.
            handler.removeCallbacks(checkPaymentRunnable);
        }
        // After the flag is reset, startCheckPayment can start a new poll.
        isPaymentProcessing = false;
    }
    
    /**
     * 支付成功处理
     */
    public void paymentSuccess() {
        if (paymentCallback != null) {
            // Passes the remembered order id, which is null if generateOrder never ran.
            paymentCallback.onPaymentSuccess(currentOrderId);
        }
        
        // This runs whether or not a callback is set, so a success always ends polling.
        stopCheckPayment();
    }
    
    /**
     * 检查支付状态 - 模拟结果
     */
    public void checkPaymentStatus() {
        // 随机生成支付结果(仅用于演示)
        boolean success = Math.random() < 0.5; // 50%概率成功
        // Success, with 50% chance, goes through paymentSuccess and so also stops any running
        // poll. A failure only notifies onPaymentFailed.
        if (success) {
            paymentSuccess();
        } else {
            if (paymentCallback != null) {
                paymentCallback.onPaymentFailed("支付尚未完成，请扫码支付");
            }
        }
    }
    
    /**
     * 生成二维码图片
     */
    private Bitmap createQRCode(String content, int size) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // Highest error correction, UTF-8 encoding and a one-module margin.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        BitMatrix bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        
        // The pixel array is row-major, while BitMatrix.get is addressed as (x, y), so each pixel
        // index is y * size + x, with black for set modules.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        
        // Uses ARGB_8888 and a stride equal to the width, so the whole pixel array fills the
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        return bitmap;
    }
}
