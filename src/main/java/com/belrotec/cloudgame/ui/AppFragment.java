/*
 * Shows a four-column grid of games and an image carousel, filled first from a JSON cache file in
 * app storage and refreshed from the game-list API when the cache is missing, unreadable, empty or
 * older than a day. Both load paths end the same way: processSliderImages collects up to five
 * background URLs and posts the carousel setup to the UI thread, and updateGameListUI installs a
 * new adapter on the UI thread. A successful network load also preloads images, rewrites the cache
 * file and stores the fetch time in shared preferences, which the next local load compares
 * against. The carousel's auto-advance runs on a main-looper handler that onCreate creates,
 * onResume and setupImageSlider start, and onPause stops.
 */
package com.belrotec.cloudgame.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvelix.gamesdk.base.utils.LogUtil;
import com.pelvelix.gamesdk.base.utils.SPUtils;
import com.pelvelix.gamesdk.base.utils.ThreadUtils;
import com.pelvelix.gamesdk.data.api.GameListApi;
import com.pelvelix.gamesdk.data.api.GameListInfoResult;
import com.pelvelix.gamesdk.gamebean.GameModel;
import com.pelvelix.gamesdk.gamebean.GameResourceModel;
import com.pelvelix.gamesdk.utils.NetWorkUtils;
import com.belrotec.cloudgame.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

/**
 * 应用Fragment
 * 显示"应用"标签内的游戏列表
 */
public class AppFragment extends Fragment {
    
    private static final String TAG = "--AppFragment->";
    /**
     * Preference key for the wall-clock millis of the last successful cache save; a missing value
     * reads as 0, so with no saved time the cache always counts as stale.
     */
    private static final String KEY_LAST_UPDATE_TIME = "last_game_list_update_time";
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int before it widens to long.
     */
    private static final long UPDATE_INTERVAL = 24 * 60 * 60 * 1000; // 1天，单位毫秒
    
    private RecyclerView appRecyclerView;
    private ViewPager2 imageSlider;
    private LinearLayout indicatorContainer;
    private Context mContext;
    /**
     * Background URLs for the carousel, rebuilt on each load and passed to the carousel adapter.
     */
    private List<String> sliderImages = new ArrayList<>();
    /**
     * One dot per carousel page in page order, so a dot's index matches the page position given to
     * updateIndicators.
     */
    private List<ImageView> indicators;
    /**
     * Bound to the main looper so the slide task changes the ViewPager2 on the UI thread.
     */
    private Handler autoSlideHandler;
    /**
     * The currently scheduled slide task, kept so stopAutoSlide can remove this exact instance.
     */
    private Runnable autoSlideRunnable;
    private static final int AUTO_SLIDE_DELAY = 3000; // 3秒
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once so the background callbacks can still reach files and preferences;
        // requireContext throws if the fragment is not attached.
        mContext = requireContext();
        // Created here so it exists before onResume first calls startAutoSlide.
        autoSlideHandler = new Handler(Looper.getMainLooper());
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_app, container, false);
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // 初始化视图组件
        appRecyclerView = view.findViewById(R.id.app_recycler_view);
        imageSlider = view.findViewById(R.id.image_slider);
        indicatorContainer = view.findViewById(R.id.indicator_container);
        
        // 设置RecyclerView
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        // Uses the same four-column count as the spacing decoration added below.
        appRecyclerView.setLayoutManager(layoutManager);
        
        // 添加网格间距装饰
        int spacing = getResources().getDimensionPixelSize(R.dimen.grid_spacing);
        appRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, spacing, true));
        
        // 获取游戏列表（优先本地，定期更新）
        loadGameListFromLocal();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Restarts auto-advance each time the fragment comes back to the foreground; until a
        // carousel adapter exists the task only reschedules itself.
        startAutoSlide();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending task stops the carousel advancing while the fragment is paused.
        stopAutoSlide();
    }
    
    /**
     * The local file is shown if it exists and parses to a non-empty list; when it is more than a
     * day old, the network is asked as well. Any other case, including an exception, goes to the
     * network.
     */
    private void loadGameListFromLocal() {
        // 首先尝试从本地加载
        try {
            File file = new File(mContext.getFilesDir(), "gametext_output.txt");
            if (file.exists()) {
                // 检查是否需要更新
                long lastUpdateTime = SPUtils.getInstance().getLong(KEY_LAST_UPDATE_TIME, 0);
                // Example: saved at 1,000,000 ms and now 87,500,000 ms gives 86,500,000 >
                // 86,400,000, so the cache is shown and a network refresh follows.
                long currentTime = System.currentTimeMillis();
                
                // 如果距离上次更新超过1天，才从网络获取
                boolean needsUpdate = currentTime - lastUpdateTime > UPDATE_INTERVAL;
                if (needsUpdate) {
                    LogUtil.i(TAG + "游戏列表需要更新，从网络获取新数据");
                }
                
                // 读取本地文件并解析
                FileInputStream fis = new FileInputStream(file);
                // The buffer is sized to the whole file so the JSON is parsed in one piece.
                byte[] buffer = new byte[(int) file.length()];
                fis.read(buffer);
                fis.close();
                
                String jsonStr = new String(buffer, "UTF-8");
                Gson gson = new Gson();
                Type type = new TypeToken<List<GameModel>>(){}.getType();
                // Gson returns null for an empty string, so an empty file falls through to the
                // network fetch.
                List<GameModel> gameList = gson.fromJson(jsonStr, type);
                
                if (gameList != null && !gameList.isEmpty()) {
                    // 提取前5个游戏的background作为轮播图
                    processSliderImages(gameList);
                    // 更新UI显示
                    updateGameListUI(gameList);
                    // The stale list is already on screen; the network result replaces it when it
                    // arrives.
                    if (needsUpdate) {
                        getGameListFromNetwork();
                    }
                    // Returning here skips the fallback network call below.
                    return;
                }
            }
        } catch (Exception e) {
            // Any read or parse failure, such as malformed JSON, is logged and ends in a network
            // fetch.
            LogUtil.e(TAG + "从本地加载游戏列表失败: " + e.getMessage());
        }
        
        // 如果本地加载失败，从网络获取
        getGameListFromNetwork();
    }
    
    /**
     * Issues the API call from a background thread; the UI steps it calls post to the UI thread
     * themselves, so they do not depend on which thread delivers onSuccessful.
     */
    private void getGameListFromNetwork() {
        LogUtil.d(TAG + "getGameList>> ");
        ThreadUtils.runOnBackThread(new Runnable() {
            @Override
            public void run() {
                try {
                    GameListApi.getInstance(mContext).getAllGameList(new GameListInfoResult() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // Failures are only logged, so whatever the grid already shows stays.
                            LogUtil.e(TAG + "获取游戏列表 : " + e.getMessage());
                        }
                        
                        @Override
                        public void onSuccessful(List<GameModel> data) throws Exception {
                            // A null or empty result is ignored, so it never overwrites the cache
                            // or clears the grid.
                            if (data != null && data.size() > 0) {
                                // 图片预加载
                                preloadGameImages(data);
                                
                                // 保存到本地文件
                                String jsonStr = new Gson().toJson(data);
                                try {
                                    File file = new File(mContext.getFilesDir(), "gametext_output.txt");
                                    // Closed by try-with-resources; if opening or writing throws,
                                    // the timestamp line is skipped, so a failed save leaves the
                                    // cache counted as stale while the UI still updates from data.
                                    try (FileWriter writer = new FileWriter(file)) {
                                        writer.write(jsonStr);
                                    }
                                    // 保存更新时间
                                    SPUtils.getInstance().putLong(KEY_LAST_UPDATE_TIME, System.currentTimeMillis());
                                    LogUtil.i(TAG + "游戏列表已保存到本地");
                                } catch (IOException e) {
                                    LogUtil.e(TAG + "保存游戏列表到本地失败: " + e.getMessage());
                                }
                                
                                // 提取前5个游戏的background作为轮播图
                                processSliderImages(data);
                                // 更新UI显示
                                updateGameListUI(data);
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
     * 处理轮播图图片
     */
    private void processSliderImages(List<GameModel> gameList) {
        // Cleared first so each load replaces the carousel rather than appending to it.
        sliderImages.clear();
        // 获取前5个游戏的背景图
        int count = 0;
        // Example: if games 1 and 3 have no "bg" resource with a URL, the loop reads on to game 7
        // to collect five; count rises only when a URL is added, and the loop ends early if the
        // list runs out.
        for (GameModel game : gameList) {
            if (count >= 5) break;
            
            List<GameResourceModel> resources = game.getGameResourceList();
            if (resources != null) {
                for (GameResourceModel resource : resources) {
                    if ("bg".equals(resource.getType()) && resource.url != null) {
                        sliderImages.add(resource.url);
                        count++;
                        // Only the first usable "bg" resource of each game is taken.
                        break;
                    }
                }
            }
        }
        
        // 在UI线程中更新轮播图
        if (getActivity() != null) {
            // getActivity is null once the fragment is detached, and the carousel setup is then
            // skipped.
            getActivity().runOnUiThread(() -> setupImageSlider());
        }
    }
    
    /**
     * 设置图片轮播
     */
    private void setupImageSlider() {
        // With no URLs the carousel keeps its previous adapter and indicators.
        if (sliderImages.isEmpty()) return;
        
        ImageSliderAdapter sliderAdapter = new ImageSliderAdapter(sliderImages);
        imageSlider.setAdapter(sliderAdapter);
        
        // 设置指示器
        setupIndicators(sliderImages.size());
        
        // 监听页面变化
        imageSlider.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Fires for swipes and auto-advance alike; the timer restart below makes the next
                // advance come a full 3 s after the latest change.
                updateIndicators(position);
                // 重置自动轮播计时器
                resetAutoSlideTimer();
            }
        });
        
        // 启动自动轮播
        startAutoSlide();
    }
    
    /**
     * 设置指示器
     */
    private void setupIndicators(int count) {
        indicators = new ArrayList<>();
        // Old dots are removed so a reload does not add a second row.
        indicatorContainer.removeAllViews();
        
        // 创建指示器
        int indicatorSize = Math.round(8 * getResources().getDisplayMetrics().density);
        // 8 dp in pixels, e.g. Math.round(8 * 2.0) = 16 px on a density-2.0 screen.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                indicatorSize, indicatorSize);
        int margin = Math.round(8 * getResources().getDisplayMetrics().density);
        params.setMargins(margin, 0, margin, 0);
        
        for (int i = 0; i < count; i++) {
            ImageView indicator = new ImageView(getContext());
            indicator.setBackgroundResource(R.drawable.indicator_inactive);
            indicatorContainer.addView(indicator, params);
            indicators.add(indicator);
        }
        
        // 设置第一个为选中状态
        if (!indicators.isEmpty()) {
            // The pager starts on page 0, so the first dot starts active.
            indicators.get(0).setBackgroundResource(R.drawable.indicator_active);
        }
    }
    
    /**
     * 更新指示器
     */
    private void updateIndicators(int position) {
        // Exactly one dot, the one at position, gets the active drawable.
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setBackgroundResource(
                    i == position ? R.drawable.indicator_active : R.drawable.indicator_inactive);
        }
    }
    
    /**
     * 启动自动轮播
     */
    private void startAutoSlide() {
        // Removing the earlier task first keeps a single chain of posts even though both onResume
        // and setupImageSlider call this.
        stopAutoSlide(); // 停止之前的计时器
        autoSlideRunnable = new Runnable() {
            @Override
            public void run() {
                // 轮播图尚未加载时跳过翻页
                if (imageSlider != null && imageSlider.getAdapter() != null
                        && imageSlider.getAdapter().getItemCount() > 0) {
                    int currentItem = imageSlider.getCurrentItem();
                    int itemCount = imageSlider.getAdapter().getItemCount();
                    // Wraps from the last page to the first: with 5 pages, page 4 goes to (4 + 1)
                    // % 5 = 0.
                    int nextItem = (currentItem + 1) % itemCount;
                    imageSlider.setCurrentItem(nextItem, true);
                }
                // Reposts itself every time, even when the page turn was skipped, so the chain
                // runs until stopAutoSlide removes it.
                autoSlideHandler.postDelayed(this, AUTO_SLIDE_DELAY);
            }
        };
        autoSlideHandler.postDelayed(autoSlideRunnable, AUTO_SLIDE_DELAY);
    }
    
    /**
     * 停止自动轮播
     */
    private void stopAutoSlide() {
        // Both checks let this run before onCreate or before any task has been scheduled.
        if (autoSlideHandler != null && autoSlideRunnable != null) {
            autoSlideHandler.removeCallbacks(autoSlideRunnable);
        }
    }
    
    /**
     * 重置自动轮播计时器
     */
    private void resetAutoSlideTimer() {
        stopAutoSlide();
        // Reposts the same task object, so stopAutoSlide can still find and remove it.
        autoSlideHandler.postDelayed(autoSlideRunnable, AUTO_SLIDE_DELAY);
    }
    
    /**
     * Offline it returns without queuing anything; online it queues one Glide preload per "icon"
     * or "bg" resource on four worker threads, each fetching into Glide's caches without a target
     * view, and shutdown then lets queued tasks finish while this method returns without waiting.
     */
    private void preloadGameImages(List<GameModel> gameList) {
        // 只在有网络连接时才预加载图片
        if (!NetWorkUtils.isNetConnected(mContext)) {
            LogUtil.i(TAG + "离线模式：只加载已缓存的图片");
            return;
        }
        
        // 创建线程池
        ExecutorService executor = Executors.newFixedThreadPool(4);
        
        // 遍历所有需要预加载的图片URL
        for (GameModel game : gameList) {
            if (game.getGameResourceList() == null) continue;
            for (GameResourceModel resource : game.getGameResourceList()) {
                String type = resource.getType();
                // 预加载icon和background
                if ("icon".equals(type) || "bg".equals(type)) {
                    // Copied into a final local so each task captures its own resource's URL.
                    final String url = resource.url;
                    // 使用线程池预加载
                    executor.execute(() -> {
                        Glide.with(mContext)
                                .load(url)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .preload();
                    });
                }
            }
        }
        
        // 关闭线程池
        executor.shutdown();
    }
    
    private void updateGameListUI(List<GameModel> gameList) {
        // Skipped when the fragment is detached or its view has not been created.
        if (getActivity() != null && appRecyclerView != null) {
            getActivity().runOnUiThread(() -> {
                // 创建适配器
                AppItemAdapter adapter = new AppItemAdapter(getContext(), gameList);
                
                // 设置点击监听器
                adapter.setOnItemClickListener(game -> {
                    // The detail screen reads the game back under the same "game_data" key.
                    Intent intent = new Intent(getActivity(), GameDetailActivity.class);
                    intent.putExtra("game_data", game);
                    startActivity(intent);
                });
                
                // A new adapter per load replaces the grid contents as a whole.
                appRecyclerView.setAdapter(adapter);
                // 设置第一个项目获得焦点 (once a layout pass has made the children)
                appRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener stays registered across layout passes until at least one
                        // child exists, then removes itself so focus is requested only once.
                        if (appRecyclerView.getChildCount() > 0) {
                            appRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            appRecyclerView.getChildAt(0).requestFocus();
                        }
                    }
                });
            });
        }

    }
}
