/*
 * Stores the user's profile, login flag and play balance in a private SharedPreferences file,
 * behind one process-wide singleton. On construction it seeds guest values (logged out, a default
 * name and a timestamp-based id) for any of those keys not yet stored. Balance reads and checks
 * depend on the login flag: while logged out, getBalance reports 0 and deductBalance and
 * isBalanceEnough return false. saveLoginInfo marks the user as logged in, and logout wipes every
 * key before seeding guest values again. Writes use apply(), which updates the in-memory values at
 * once and saves them to disk in the background.
 */
package com.belrotec.cloudgame.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class UserManager {
    
    private static final String PREF_NAME = "user_data";
    private static final String KEY_BALANCE = "user_balance";
    private static final String KEY_USERNAME = "user_name";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_AVATAR = "user_avatar";
    private static final String KEY_OPEN_ID = "open_id";
    private static final String KEY_LOGIN_STATUS = "login_status";
    
    /**
     * Created lazily; getInstance is synchronized, so concurrent first calls still build only one
     * instance.
     */
    private static UserManager instance;
    private final SharedPreferences preferences;
    
    public static synchronized UserManager getInstance(Context context) {
        if (instance == null) {
            // It keeps the application context, so the singleton does not hold on to an Activity.
            instance = new UserManager(context.getApplicationContext());
        }
        return instance;
    }
    
    private UserManager(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        
        // 初始化默认值
        if (!preferences.contains(KEY_LOGIN_STATUS)) {
            // Only keys that are missing get seeded, so stored values survive each new process
            // start.
            setLoginStatus(false);
        }
        
        if (!preferences.contains(KEY_USERNAME)) {
            setUsername("游客用户");
        }
        
        if (!preferences.contains(KEY_USER_ID)) {
            // The id is "user_" plus the epoch millis when first seeded, and it is kept once
            // stored.
            setUserId("user_" + System.currentTimeMillis());
        }
    }
    
    /**
     * 获取用户余额
     */
    public float getBalance() {
        // A logged-out user always reads 0; the stored balance itself is left as it is.
        if (!isLoggedIn()) {
            return 0.0f;
        }
        return preferences.getFloat(KEY_BALANCE, 0.0f);
    }
    
    /**
     * 设置用户余额
     */
    public void setBalance(float balance) {
        // This has no login check, so the value is stored even while logged out.
        preferences.edit().putFloat(KEY_BALANCE, balance).apply();
    }
    
    /**
     * 增加余额
     */
    public void addBalance(float amount) {
        float currentBalance = getBalance();
        setBalance(currentBalance + amount);
    }
    
    /**
     * 扣除余额
     * @return 如果未登录或余额不足则返回false，否则返回true
     */
    public boolean deductBalance(float amount) {
        if (!isLoggedIn()) {
            return false;
        }
        
        float currentBalance = getBalance();
        // An amount equal to the balance is accepted and leaves 0. For example, 100 minus 30
        // stores 70 and returns true, while a balance of 20 against 30 returns false and writes
        // nothing.
        if (currentBalance >= amount) {
            setBalance(currentBalance - amount);
            return true;
        }
        return false;
    }
    
    /**
     * 检查余额是否充足
     */
    public boolean isBalanceEnough(float amount) {
        if (!isLoggedIn()) {
            return false;
        }
        return getBalance() >= amount;
    }
    
    /**
     * 获取用户名
     */
    public String getUsername() {
        // This default appears only when the key is absent, which the constructor and logout
        // otherwise prevent.
        return preferences.getString(KEY_USERNAME, "游客用户");
    }
    
    /**
     * 设置用户名
     */
    public void setUsername(String username) {
        preferences.edit().putString(KEY_USERNAME, username).apply();
    }
    
    /**
     * 获取用户ID
     */
    public String getUserId() {
        // The empty default can only show up after clearUserData has removed the id.
        return preferences.getString(KEY_USER_ID, "");
    }
    
    /**
     * 设置用户ID
     */
    public void setUserId(String userId) {
        preferences.edit().putString(KEY_USER_ID, userId).apply();
    }
    
    /**
     * 获取用户头像
     */
    public String getUserAvatar() {
        return preferences.getString(KEY_USER_AVATAR, "");
    }
    
    /**
     * 设置用户头像
     */
    public void setUserAvatar(String avatarUrl) {
        preferences.edit().putString(KEY_USER_AVATAR, avatarUrl).apply();
    }
    
    /**
     * 获取OpenID
     */
    public String getOpenId() {
        return preferences.getString(KEY_OPEN_ID, "");
    }
    
    /**
     * 设置OpenID
     */
    public void setOpenId(String openId) {
        preferences.edit().putString(KEY_OPEN_ID, openId).apply();
    }
    
    /**
     * 检查用户是否已登录
     */
    public boolean isLoggedIn() {
        return preferences.getBoolean(KEY_LOGIN_STATUS, false);
    }
    
    /**
     * 设置登录状态
     */
    public void setLoginStatus(boolean isLoggedIn) {
        preferences.edit().putBoolean(KEY_LOGIN_STATUS, isLoggedIn).apply();
    }
    
    /**
     * 保存登录信息
     */
    public void saveLoginInfo(String username, String openId, String avatarUrl) {
        // All three fields and the login flag go into one editor, so a single apply() writes them
        // together.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_USERNAME, username);
        editor.putString(KEY_OPEN_ID, openId);
        editor.putString(KEY_USER_AVATAR, avatarUrl);
        editor.putBoolean(KEY_LOGIN_STATUS, true);
        
        // 余额为零时给予100元初始余额 (the stored balance: getBalance() reads 0 until this login is applied)
        if (preferences.getFloat(KEY_BALANCE, 0.0f) <= 0) {
            // Because this reads the raw preference, a positive stored balance is kept, and a
            // value of 0 or below is replaced by 100.
            editor.putFloat(KEY_BALANCE, 100.0f);
        }
        editor.apply();
    }
    
    /**
     * 清除用户数据
     */
    public void clearUserData() {
        // Removes every key, including the balance, login flag and id; afterwards the getters
        // return their defaults until values are written again.
        preferences.edit().clear().apply();
    }
    
    /**
     * 退出登录并重置为游客数据
     */
    public void logout() {
        // 清除用户数据
        clearUserData();
        
        // 重新设置基本数据
        setUsername("游客用户");
        // A fresh id is made on each logout, so guest ids differ between sessions; the data is
        // cleared first so these writes are not wiped.
        setUserId("user_" + System.currentTimeMillis());
        setLoginStatus(false);
    }
}
