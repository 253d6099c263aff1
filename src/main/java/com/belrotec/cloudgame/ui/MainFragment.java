/*
 * Shows a horizontal row of game tiles once its view exists, after registering the device with the
 * game-list service and asking for runtime permissions once, with the answer remembered in shared
 * preferences. The list comes from a JSON cache file in the app's files directory. When that file
 * is missing, empty or unreadable, the list is fetched from the network. When the file is older
 * than 24 hours, it is shown first and then refreshed. Network results get their images preloaded,
 * are written back to the cache with a timestamp and are rendered. Focusing a tile fills the
 * header texts and background image, and clicking it starts the game through SaHelper.
 */
package com.belrotec.cloudgame.ui;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvelix.gamesdk.base.okhttp.listener.IOkHttpResult;
import com.pelvelix.gamesdk.base.utils.LogUtil;
import com.pelvelix.gamesdk.base.utils.MacUtils;
import com.pelvelix.gamesdk.base.utils.SPUtils;
import com.pelvelix.gamesdk.base.utils.ThreadUtils;
import com.pelvelix.gamesdk.base.utils.ToastUtils;
import com.pelvelix.gamesdk.data.api.GameListApi;
import com.pelvelix.gamesdk.data.api.GameListInfoResult;
import com.pelvelix.gamesdk.data.bean.GameStateBean;
import com.pelvelix.gamesdk.gamebean.GameModel;
import com.pelvelix.gamesdk.gamebean.GameResourceModel;
import com.pelvelix.gamesdk.gamebean.GameTagModel;
import com.pelvelix.gamesdk.invoke.OnGameConnListener;
import com.pelvelix.gamesdk.invoke.SaHelper;
import com.pelvelix.gamesdk.utils.NetWorkUtils;
import com.pelvelix.gamesdk.utils.UuidUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.belrotec.cloudgame.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

/**
 * 游戏主Fragment
 */
public class MainFragment extends Fragment {
    /**
     * Prefix for every log line here, giving "--MainFragment->".
     */
    private static final String TAG = "--" + MainFragment.class.getSimpleName() + "->";

    /**
     * Set in onCreate and used afterwards by the file, network, connectivity and Glide calls,
     * including those made from callbacks.
     */
    private Context mContext;
    private TextView tvView, textView;
    /**
     * Holds the layout inflated in onCreateView; the list code looks views up through getView()
     * instead.
     */
    private View rootView;
    private String filename;
    /**
     * Filled by getPermission and passed whole to XXPermissions; entries are appended on each
     * call.
     */
    private List<String> permissionsList = new ArrayList<>();

    // 游戏列表更新时间检查相关常量
    private static final String KEY_LAST_UPDATE_TIME = "last_game_list_update_time";
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms; a cache timestamp older than this triggers a network
     * refresh.
     */
    private static final long UPDATE_INTERVAL = 86400000; // 24小时 in ms

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Glide defaults are configured here, before any view or image request exists.
        super.onCreate(savedInstanceState);
        mContext = requireContext();
        
        // Glide配置
        configureGlideCache();
    }

    /**
     * 配置Glide图片缓存
     */
    private void configureGlideCache() {
        // Caches both source and transformed images on disk, keeps the memory cache on, and loads
        // at high priority.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .priority(Priority.HIGH);
                
        // The defaults go on the fragment-scoped request manager, so tile images loaded through
        // Glide.with(this) use them; loads through Glide.with(mContext) set their disk strategy
        // themselves.
        Glide.with(this).setDefaultRequestOptions(requestOptions);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_default, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, because every path out of initData can reach
        // updateGameListUI, which needs getView().
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Either branch ends in loadGameListFromLocal, so the list loads whether or not
        // permissions are granted.
        initPermission();
        String macAddress = MacUtils.getMacAddress();
        // The device registration result is only logged; list loading does not wait for it.
        GameListApi.getInstance(mContext).initDevices("YOUR_CLIENT_ID",
                "YOUR_APP_ID", "YOUR_APP_SECRET", new IOkHttpResult() {
            @Override
            public void onError(Call call, Exception e, int s) {
                LogUtil.i(TAG + "initDevices>>> onError ");
            }

            @Override
            public void onSuccessful(String call) throws Exception {
                LogUtil.i(TAG + "initDevices>>> onSuccessful ");
            }
        });
        System.out.println("macAddress> " + macAddress);
    }

    /**
     * 创建游戏列表项的水平视图
     */
    private View createLinearItemView(String text, String imageUrl, int itemWidth, int itemHeight) {
        // Inflated without a parent, so the layout params below are set explicitly to size the
        // tile.
        ViewGroup inflatedLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.gamelist, null);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                itemWidth,
                itemHeight
        );
        // Converts 10dp to pixels for the left and right margins; at density 2.0 that is 20px per
        // side.
        int marginHorizontal = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        layoutParams.setMargins(marginHorizontal, 0, marginHorizontal, 0);
        inflatedLayout.setLayoutParams(layoutParams);

        ImageView image = inflatedLayout.findViewById(R.id.item_image);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);

        TextView itemText = inflatedLayout.findViewById(R.id.item_text);
        // Keeps the caption no wider than its tile.
        itemText.setMaxWidth(itemWidth);

        // Connectivity is sampled once, when the tile is built.
        boolean isConnected = NetWorkUtils.isNetConnected(mContext);
        RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        
        // Fades new images in over 300 ms.
        requestBuilder = requestBuilder.transition(DrawableTransitionOptions.withCrossFade(300));
        
        // Placeholder and error drawables are added only when offline; online loads show nothing
        // until the image arrives.
        if (!isConnected) {
            requestBuilder = requestBuilder.placeholder(R.drawable.offline_placeholder)
                      .error(R.drawable.error_placeholder);
        }
        
        // The load is tied to this fragment's lifecycle through Glide.with(this).
        requestBuilder.into(image);
        
        itemText.setText(text);

        return inflatedLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化权限
     */
    private void initPermission() {
        // The flag is stored only after a full grant, so any denial makes the request run again on
        // the next launch.
        boolean hasPermission = SPUtils.getInstance().getBoolean("hasGetPermission", false);
        if (!hasPermission) {
            getPermission(requireActivity());
        } else {
            loadGameListFromLocal();
        }
    }

    /**
     * 获取必要权限
     */
    private void getPermission(Context context) {
        permissionsList.add(Manifest.permission.READ_PHONE_STATE);
        permissionsList.add(Manifest.permission.RECORD_AUDIO);

        // MANAGE_EXTERNAL_STORAGE is requested only on Android 11 (API R) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissionsList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }

        OnPermissionCallback onPermissionCallback = new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                // Every outcome goes on to load the list; only a full grant stores the flag and
                // reads the device id.
                if (allGranted) {
                    SPUtils.getInstance().putBoolean("hasGetPermission", true);
                    String deviceId = UuidUtils.getDeviceId();
                    System.out.println("deviceId>>> " + deviceId);
                    // Posting to the UI thread keeps the list load and its view work on the main
                    // thread whatever thread the callback uses.
                    ThreadUtils.runOnUiThread(() -> loadGameListFromLocal());
                } else {
                    ToastUtils.showShort("权限获取失败，请到设置页获取对应权限后使用应用！");
                    ThreadUtils.runOnUiThread(() -> loadGameListFromLocal());
                }
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                ToastUtils.showShort("权限获取失败，请到设置页获取对应权限后使用应用！");
                ThreadUtils.runOnUiThread(() -> loadGameListFromLocal());
            }
        };

        XXPermissions.with(context)
                .permission(permissionsList)
                .request(onPermissionCallback);
    }
    
    /**
     * 从本地加载游戏列表
     */
    private void loadGameListFromLocal() {
        try {
            // Same file name that getGameListFromNetwork writes.
            File localFile = new File(mContext.getFilesDir(), "gametext_output.txt");
            if (localFile.exists()) {
                // 检查更新时间
                long lastUpdateTime = SPUtils.getInstance().getLong(KEY_LAST_UPDATE_TIME, 0);
                long currentTime = System.currentTimeMillis();
                
                // 如果超过一天没更新，从网络获取
                boolean needsUpdate = currentTime - lastUpdateTime > UPDATE_INTERVAL;
                if (needsUpdate) {
                    LogUtil.i(TAG + "游戏列表需要更新，从网络获取新数据");
                }
                
                // 读取本地文件
                FileInputStream fis = new FileInputStream(localFile);
                // The buffer is sized from the file length, so the whole file is expected in one
                // read.
                byte[] buffer = new byte[(int) localFile.length()];
                fis.read(buffer);
                fis.close();
                String jsonString = new String(buffer, "UTF-8");
                
                Gson gson = new Gson();
                // The TypeToken keeps the generic List<GameModel> type for Gson.
                List<GameModel> list = gson.fromJson(jsonString, new TypeToken<List<GameModel>>() {
                }.getType());
                
                if (list != null && !list.isEmpty()) {
                    // A stale but non-empty cache is shown at once and refreshed afterwards, so
                    // the screen is never blank while waiting.
                    updateGameListUI(list);
                    if (needsUpdate) {
                        getGameListFromNetwork();
                    }
                    // Returning here skips the unconditional network fetch below.
                    return;
                }
            }
        } catch (Exception e) {
            // IO errors and malformed JSON both land here and fall through to the network fetch.
            LogUtil.e(TAG + "从本地加载游戏列表失败: " + e.getMessage());
        }
        
        // 本地加载失败，从网络获取
        getGameListFromNetwork();
    }

    /**
     * 从网络获取游戏列表
     */
    private void getGameListFromNetwork() {
        LogUtil.d(TAG + "getGameList>> ");

        // The API call is started off the main thread.
        ThreadUtils.runOnBackThread(new Runnable() {
            @Override
            public void run() {
                try {
                    GameListApi.getInstance(mContext).getAllGameList(new GameListInfoResult() {
                        @Override
                        public void onError(Call call, Exception e, int s) {
                            LogUtil.e(TAG + "获取游戏列表 : " + e.getMessage());
                        }

                        @Override
                        public void onSuccessful(List<GameModel> gameModelList) throws Exception {
                            // A null or empty response leaves both the cache and the current tiles
                            // unchanged.
                            if (gameModelList != null && gameModelList.size() > 0) {
                                // 预加载图片
                                preloadGameImages(gameModelList);
                                
                                Gson gson = new Gson();
                                String jsonString = gson.toJson(gameModelList);
                                
                                try {
                                    File localFile = new File(mContext.getFilesDir(), "gametext_output.txt");
                                    // Overwrites the cache file; try-with-resources closes the
                                    // writer even if the write throws.
                                    try (FileWriter writer = new FileWriter(localFile)) {
                                        writer.write(jsonString);
                                    }
                                    
                                    // 记录更新时间
                                    SPUtils.getInstance().putLong(KEY_LAST_UPDATE_TIME, System.currentTimeMillis());
                                    
                                    LogUtil.i(TAG + "游戏列表已保存到本地");
                                } catch (IOException e) {
                                    LogUtil.e(TAG + "保存游戏列表到本地失败: " + e.getMessage());
                                }
                                
                                // Runs even when saving failed; updateGameListUI posts its view
                                // work onto the container.
                                updateGameListUI(gameModelList);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 预加载游戏图片
     */
    private void preloadGameImages(List<GameModel> gameModels) {
        // Offline, nothing is queued; tiles then fall back to whatever is already cached.
        if (!NetWorkUtils.isNetConnected(mContext)) {
            LogUtil.i(TAG + "离线模式：只加载已缓存的图片");
            return;
        }

        // Four threads run Glide preloads in parallel, one task per icon or background URL.
        ExecutorService executor = Executors.newFixedThreadPool(4);
        
        for (GameModel game : gameModels) {
            if (game.getGameResourceList() == null) continue;
            for (GameResourceModel resource : game.getGameResourceList()) {
                String type = resource.getType();
                // Only "icon" and "bg" resources are preloaded, the two types the tiles and header
                // display.
                if ("icon".equals(type) || "bg".equals(type)) {
                    String imageUrl = resource.url;
                    executor.execute(() -> {
                        Glide.with(mContext)
                             .load(imageUrl)
                             .diskCacheStrategy(DiskCacheStrategy.ALL)
                             .preload(200, 200);
                    });
                }
            }
        }
        
        // Stops accepting tasks while queued preloads still finish.
        executor.shutdown();
    }

    /**
     * 更新游戏列表UI
     */
    private void updateGameListUI(List<GameModel> gameModels) {
        // Skips the update when the fragment is detached or has no view, for example after a late
        // network callback.
        if (getActivity() == null || getView() == null) return;
        
        LinearLayout background = getView().findViewById(R.id.backtext);
        ImageView backimage = getView().findViewById(R.id.back_image);
        
        LinearLayout linearView = getView().findViewById(R.id.linear_container);
        // Posting waits for layout, so getHeight() returns the measured container height.
        linearView.post(() -> {
            if (getActivity() == null || getView() == null) return;
            
            linearView.removeAllViews();
            // Example: height 500 with padding 20 and 30 gives 450 × 0.9 = 405px high and 405 ×
            // 1.8 = 729px wide.
            int heightPixels = (int) ((linearView.getHeight() - linearView.getPaddingTop() - linearView.getPaddingBottom()) * 0.9);
            int targetWidth = (int) (heightPixels * 1.8);
            // A one-element array serves as a mutable flag so that only the first tile requests
            // focus.
            final boolean[] first = {true};

            for (GameModel game : gameModels) {
                TextView textTitle = getView().findViewById(R.id.title_text);
                TextView textSubtitle = getView().findViewById(R.id.subtitle_text);
                TextView textDesc = getView().findViewById(R.id.desc_text);
                List<GameTagModel> gameTagList = game.getGameTagList();
                String url = "", tou = "";
                
                // A null resource list is treated as empty, leaving both URLs as "".
                for (GameResourceModel resource : game.getGameResourceList() == null
                        ? Collections.<GameResourceModel>emptyList() : game.getGameResourceList()) {
                    String type = resource.getType();
                    if ("icon".equals(type)) {
                        // If several icon entries exist, the last one wins; the same holds for bg
                        // below.
                        url = resource.url;
                    }
                    if ("bg".equals(type)) {
                        tou = resource.url;
                    }
                }
                
                // Final copy so the focus listener can capture the background URL.
                final String backImageUrl = tou;
                View itemView = createLinearItemView(game.getName(), url, targetWidth, heightPixels);
                
                // All tiles share the same header views; whichever tile gains focus overwrites
                // them.
                itemView.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        textTitle.setText(game.getName());
                        textDesc.setText(game.getDesc());
                        
                        if (gameTagList == null || gameTagList.isEmpty()) {
                            textSubtitle.setVisibility(View.GONE);
                        } else {
                            StringBuilder subtitle = new StringBuilder();
                            // Joins tag names with " | ", for example "RPG | Action", without a
                            // trailing separator.
                            for (int j = 0; j < gameTagList.size(); j++) {
                                GameTagModel gameTagModel = gameTagList.get(j);
                                String value = gameTagModel.getTagName();
                                subtitle.append(value);
                                if (j < gameTagList.size() - 1) {
                                    subtitle.append(" | ");
                                }
                            }
                            textSubtitle.setText(subtitle.toString());
                            textSubtitle.setVisibility(View.VISIBLE);
                        }
                        
                        Glide.with(mContext)
                                .load(backImageUrl)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transition(DrawableTransitionOptions.withCrossFade(300))
                                .into(backimage);
                    }
                });
                
                itemView.setOnClickListener(v -> {
                    game.setId(game.getId());
                    // The game is started first and the connection listener is set afterwards;
                    // both state changes and errors are only logged.
                    SaHelper.getInstance().startGame(game);
                    SaHelper.getInstance().setConnectListener(new OnGameConnListener() {
                        @Override
                        public void onGameSateChange(int errorCode, GameStateBean gameState) {
                            LogUtil.d(TAG + "onGameSateChange>> " + gameState.getMessage());
                        }

                        @Override
                        public void onConnError(int errorCode, GameStateBean gameState) {
                            LogUtil.e(TAG + "onGameSateChange>> " + gameState.toString());
                        }
                    });
                });
                
                itemView.setFocusable(true);
                // Focusable in touch mode so the first tile can take focus and keys can move
                // between tiles.
                itemView.setFocusableInTouchMode(true);
                
                if (first[0]) {
                    // Giving the first tile focus fires its focus listener, so the header shows
                    // the first game on load.
                    itemView.requestFocus();
                    first[0] = false;
                }
                linearView.addView(itemView);
            }
        });
    }
}
