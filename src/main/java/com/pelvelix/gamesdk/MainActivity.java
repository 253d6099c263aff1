/*
 * Demo activity that drives the game SDK: on creation it registers the device with the game-list
 * API, makes a tap on the UUID text view fetch the game list, and requests runtime permissions,
 * storing success in shared preferences so the request is skipped later. Fetching runs on a
 * background thread and, when the list is non-empty, starts its first game through the SaHelper
 * singleton and attaches a connection-state listener. Enter or D-pad centre presses also trigger
 * the fetch, throttled through the shared time field, and onDestroy tells SaHelper to exit. The
 * remaining public helpers only log key, hex and log-writing experiments and are not called within
 * this class.
 */
package com.pelvelix.gamesdk;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvelix.gamesdk.base.okhttp.listener.IOkHttpResult;
import com.pelvelix.gamesdk.base.utils.AppUtils;
import com.pelvelix.gamesdk.base.utils.LogUtil;
import com.pelvelix.gamesdk.base.utils.MacUtils;
import com.pelvelix.gamesdk.base.utils.SPUtils;
import com.pelvelix.gamesdk.base.utils.ThreadUtils;
import com.pelvelix.gamesdk.base.utils.ToastUtils;
import com.pelvelix.gamesdk.base.utils.ValidationUtils;
import com.pelvelix.gamesdk.data.api.GameListApi;
import com.pelvelix.gamesdk.data.api.GameListInfoResult;
import com.pelvelix.gamesdk.data.bean.GameStateBean;
import com.pelvelix.gamesdk.gamebean.GameModel;
import com.pelvelix.gamesdk.invoke.OnGameConnListener;
import com.pelvelix.gamesdk.invoke.SaHelper;
import com.pelvelix.gamesdk.moonlight.nvstream.NvConnection;
import com.pelvelix.gamesdk.utils.ByteUtils;
import com.pelvelix.gamesdk.utils.HexUtils;
import com.pelvelix.gamesdk.utils.NetWorkUtils;
import com.pelvelix.gamesdk.utils.UuidUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class MainActivity extends AppCompatActivity {

    public String TAG = "--MainActivity->";
    public Context mContext;
    public TextView tvView;
    public List<String> permissionsList = new ArrayList<>();
    /**
     * Milliseconds of the last key press that passed the two-second throttle in onKeyDown; it
     * starts at 0, so the first press after launch always passes.
     */
    public long time;

    public String filename;
    public TextView textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tvView = findViewById(R.id.text_uuid);
        mContext = this;
        // Runs before the permission request, so device registration is sent whether or not the
        // permissions are later granted.
        initData();

        tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i(TAG + " onClick>>> ");
                getGameList();
            }
        });
        initPermission();

    }

    public final void initData() {
        // Both callbacks only log, so a failed registration neither retries nor blocks the
        // activity.
        GameListApi.getInstance(mContext).initDevices(UuidUtils.getDeviceId(), "YOUR_APP_ID", "YOUR_APP_SECRET", new IOkHttpResult() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.i(TAG + "initDevices>>> onError ");
            }

            @Override
            public void onSuccessful(String backResponse) throws Exception {
                LogUtil.i(TAG + "initDevices>>> onSuccessful ");
            }
        });
        String macAddress = MacUtils.getMacAddress();
        System.out.println("macAddress> " + macAddress);

    }

    public final void bugExport() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tvView = null;
                tvView.setText(null);
            }
        }, 10 * 1000);
    }

    @Override
    public void onResume() {
        super.onResume();

        String usString = AppUtils.getUsString(mContext, R.string.gameModelNotEmpty);
        LogUtil.d(TAG + "usMsg: " + usString);

    }

    public final void createKeyId() {
        // Both the key and the id come from NvConnection's generators, so each call logs new
        // values.
        byte[] riKey = NvConnection.generateRiAesKey().getEncoded();
        LogUtil.i("原生生成的加密> riKey>>> " + Arrays.toString(riKey));

        LogUtil.i("原生生成的加密> riKey 16进制>>> " + HexUtils.toHexString(riKey));

        int riKeyIdInt = NvConnection.generateRiKeyId();
        // ByteBuffer is big-endian by default: putInt fills bytes 0 to 3 of the 16-byte buffer,
        // and bytes 4 to 15 stay zero in the logged array and hex string.
        ByteBuffer riKeyIdBt = ByteBuffer.allocate(16);
        riKeyIdBt.putInt(riKeyIdInt);
        LogUtil.i("原生生成的加密> riKeyId>>>  int值： " + riKeyIdInt);
        LogUtil.i("原生生成的加密> riKeyId>>>  byte数组： " + Arrays.toString(riKeyIdBt.array()));
        LogUtil.i("原生生成的加密> riKeyId 16进制>>> " + HexUtils.toHexString(riKeyIdBt.array()));
    }

    public final void hexByte() {
        // The same hex literal goes through two helper classes so their byte arrays can be
        // compared side by side in the log; the next two conversions discard their results.
        byte[] riKeyBt = ByteUtils.hexStringToBytes("8880f9484eeaa2d04225b7b24956cab2");
        byte[] riKeyBt2 = HexUtils.toByteArray("8880f9484eeaa2d04225b7b24956cab2");

        ByteUtils.stringToHexBytes("6568999299");
        HexUtils.toByteArray("6568999299");
        LogUtil.i("toHex，riKeyBt 1111： " + Arrays.toString(riKeyBt));
        LogUtil.i("toHex，riKeyBt 2222： " + Arrays.toString(riKeyBt2));

        LogUtil.i("toHex,riKeyId: " + ValidationUtils.isInteger("6568999299"));
        // 6568999299 is larger than Integer.MAX_VALUE (2147483647), so it is parsed as a long;
        // putLong writes it big-endian into bytes 0 to 7, leaving bytes 8 to 15 zero.
        if (ValidationUtils.isInteger("6568999299")) {
            long riKeyIdInt = Long.parseLong("6568999299");
            ByteBuffer riKeyIdBt = ByteBuffer.allocate(16);
            riKeyIdBt.putLong(riKeyIdInt);
            LogUtil.i("riKey, array:" + Arrays.toString(riKeyIdBt.array()));
        }
    }

    /**
     * 写入日志测试
     */
    public final void writeLogDemo() {
        LogUtil.d(TAG + " mainThread>>>  " + Thread.currentThread().getId());
        // Each writer thread waits 10 seconds, then logs one line every 100 ms: this one writes
        // 5000 lines (about 500 seconds) through the one-argument LogUtil.d.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(10 * 1000);
                    for (int i = 0; i < 5000; i++) {
                        LogUtil.d(TAG + "SDK测试SDK写入数据" + getString(R.string.summary_checkbox_gamepad_motion_sensors) + "\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\r\n");
                        Thread.sleep(100);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // Suffixed with the current time in milliseconds, so every call yields a distinct value,
        // which the second thread passes as the extra argument of LogUtil.d.
        String initAppFile = "HassApp-" + System.currentTimeMillis();
        System.out.println("----  initAppFile: " + initAppFile);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(10 * 1000);
                    // 1000 lines at 100 ms each is about 100 seconds, running alongside the first
                    // thread; an interrupt or other exception ends that thread's loop early.
                    for (int i = 0; i < 1000; i++) {
                        LogUtil.d(TAG + "APP测试SDK写入数据" + getString(R.string.summary_checkbox_gamepad_motion_sensors) + "\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\r\n", initAppFile);
                        Thread.sleep(100);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 权限获取
     **/
    public final void initPermission() {
        // The flag is stored only when every requested permission was granted, so after a partial
        // grant or a denial the request runs again on the next creation.
        boolean hasGetPermission = SPUtils.getInstance().getBoolean("hasGetPermission", false);
        if (!hasGetPermission) {
            getPermission(this);
        } else {

            // On the already-granted path the device id is read only when a network connection is
            // present.
            if (NetWorkUtils.isNetConnected(this)) {
                String deviceId = UuidUtils.getDeviceId();
                System.out.println("deviceId>>> " + deviceId);

            }
        }
    }

    public final void getPermission(MainActivity mainActivity) {
        permissionsList.add(Manifest.permission.READ_PHONE_STATE);
        permissionsList.add(Manifest.permission.RECORD_AUDIO);
        // MANAGE_EXTERNAL_STORAGE exists only from API level 30, so older devices request just the
        // phone-state and audio permissions.
        if (Build.VERSION.SDK_INT >= 30) {
            permissionsList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }

        OnPermissionCallback callback = new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {

                // all is true only when every permission in the list was granted; a partial grant
                // shows the same toast as a denial.
                if (all) {
                    SPUtils.getInstance().putBoolean("hasGetPermission", true);
                    String deviceId = UuidUtils.getDeviceId();
                    System.out.println("deviceId>>> " + deviceId);
                } else {
                    ToastUtils.showShort("权限获取失败，请到设置页获取对应权限后使用应用！");
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                ToastUtils.showShort("权限获取失败，请到设置页获取对应权限后使用应用！");
            }
        };
        XXPermissions.with(mainActivity).permission(permissionsList).request(callback);
    }

    public void getGameList() {
        LogUtil.d(TAG + "getGameList>> ");
        // The network call runs off the main thread; exceptions thrown while issuing it are caught
        // and printed, not passed on.
        ThreadUtils.runOnBackThread(new Runnable() {
            @Override
            public void run() {
                try {
                    GameListApi.getInstance(mContext).getAllGameList(new GameListInfoResult() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtil.e(TAG + "获取游戏列表 : " + e.getMessage());
                        }

                        @Override
                        public void onSuccessful(List<GameModel> gameGenres) throws Exception {
                            // Only the first game of a non-empty list is started; a null or empty
                            // list does nothing.
                            if (gameGenres != null && gameGenres.size() > 0) {
                                GameModel gameModel = gameGenres.get(0);
                                gameModel.setId(gameModel.getId());
                                SaHelper.getInstance().startGame(gameModel);
                                // The connection listener is attached right after startGame
                                // returns, not before it.
                                SaHelper.getInstance().setConnectListener(new OnGameConnListener() {
                                    @Override
                                    public void onConnError(int errCode, GameStateBean gameStateBean) {
                                        LogUtil.e(TAG + "onGameSateChange>> " + gameStateBean.toString());
                                    }

                                    @Override
                                    public void onGameSateChange(int state, GameStateBean gameStateBean) {
                                        LogUtil.d(TAG + "onGameSateChange>> " + gameStateBean.getMessage());
                                    }
                                });
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Runs on the calling thread right after the background task is queued, not after the
        // fetch completes.
        SaHelper.getInstance().setDefaultFps("60");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.i(TAG + "onKeyDown>>> keyCode: " + keyCode + ",eventCode:" + event.getKeyCode());
        long currentTimeMillis = System.currentTimeMillis();
        // Any key updates time, not only Enter. Example: with time at 10000, a press at 11500
        // (difference 1500) is ignored and leaves time unchanged, while a press at 12100 (2100)
        // passes and sets time to 12100.
        if (currentTimeMillis - time > 2 * 1000) {
            time = currentTimeMillis;
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                getGameList();
            }
        }
        // The event always goes to the superclass as well, so default key handling such as Back
        // still applies.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        LogUtil.i(TAG + "dispatchKeyEvent>>> action: " + event.getAction() + ",eventCode:" + event.getKeyCode());

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onDestroy() {
        // SaHelper is shut down before the superclass teardown.
        SaHelper.getInstance().onExit();
        super.onDestroy();
    }
}
