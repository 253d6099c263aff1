/*
 * Fills a banner slider and a four-column grid of game cards from a game list. The list is read
 * first from a JSON cache file in the app's files directory. It is fetched from GameListApi on a
 * background thread when that file is missing or empty, or when the stored update time is more
 * than a day old. Either result reaches the views through showGames, which does nothing once
 * onDestroyView has cleared binding. A main-looper Handler advances the slider every three seconds
 * between onResume and onPause.
 */
package com.belrotec.cloudgame.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvelix.gamesdk.base.utils.LogUtil;
import com.pelvelix.gamesdk.base.utils.SPUtils;
import com.pelvelix.gamesdk.base.utils.ThreadUtils;
import com.pelvelix.gamesdk.data.api.GameListApi;
import com.pelvelix.gamesdk.data.api.GameListInfoResult;
import com.pelvelix.gamesdk.gamebean.GameModel;
import com.pelvelix.gamesdk.gamebean.GameResourceModel;
import com.belrotec.cloudgame.R;
import com.belrotec.cloudgame.databinding.FragmentVideoBinding;
import com.belrotec.cloudgame.databinding.ItemVideoBinding;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 视频Fragment
 * The "video" tab: a banner of game backgrounds over a grid of cards (thumbnail + title). There is no video
 * source, so it shows the game list the other tabs load (the day-old cache file, else the server) and plays nothing.
 */
public class VideoFragment extends Fragment {

    private static final String TAG = "--VideoFragment->";
    /**
     * readCache parses this file as UTF-8 JSON holding an array of GameModel.
     */
    private static final String CACHE_FILE = "gametext_output.txt";
    /**
     * Holds the time of the last list update in epoch milliseconds. This class only reads it and
     * never writes it.
     */
    private static final String KEY_LAST_UPDATE_TIME = "last_game_list_update_time";
    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000 ms. The product fits in an int before it is
     * widened to long.
     */
    private static final long UPDATE_INTERVAL = 24 * 60 * 60 * 1000;
    private static final int AUTO_SLIDE_DELAY = 3000;

    private FragmentVideoBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reschedules itself at the end of every run, so once posted it keeps cycling until onPause
     * removes it. It checks binding for null, so a run after onDestroyView only reschedules.
     */
    private final Runnable autoSlide = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = binding == null ? null : binding.imageSlider.getAdapter();
            if (adapter != null && adapter.getItemCount() > 0) {
                // Wraps back to the first page. With 5 banners, page 4 moves to (4 + 1) % 5 = 0.
                binding.imageSlider.setCurrentItem((binding.imageSlider.getCurrentItem() + 1) % adapter.getItemCount(), true);
            }
            handler.postDelayed(this, AUTO_SLIDE_DELAY);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passes false for attaching because the fragment manager adds the returned root view
        // itself.
        binding = FragmentVideoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The span count 4 here must match the 4 given to the decoration below, or its offsets are
        // worked out for the wrong columns.
        binding.videoRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.videoRecyclerView.addItemDecoration(
                new GridSpacingItemDecoration(4, getResources().getDimensionPixelSize(R.dimen.grid_spacing), true));
        // Cached data is shown at once, before any network call, so the grid is filled even
        // without a connection.
        List<GameModel> cached = readCache();
        if (cached != null && !cached.isEmpty()) {
            showGames(cached);
        }
        // If the stored time is the default 0, age equals the whole current epoch time and is
        // always above the one-day interval.
        long age = System.currentTimeMillis() - SPUtils.getInstance().getLong(KEY_LAST_UPDATE_TIME, 0);
        // Fetches when there is nothing to show or the last update is over a day old; a fresh,
        // non-empty cache skips the network. The fetch in this method writes neither the cache
        // file nor the update time.
        if (cached == null || cached.isEmpty() || age > UPDATE_INTERVAL) {
            ThreadUtils.runOnBackThread(() -> GameListApi.getInstance(requireContext().getApplicationContext())
                    .getAllGameList(new GameListInfoResult() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // Errors are only logged, and whatever the cache already showed stays
                            // on screen.
                            LogUtil.e(TAG + "获取游戏列表 : " + e.getMessage());
                        }

                        @Override
                        public void onSuccessful(List<GameModel> data) {
                            // A null or empty result leaves the current views as they are. A
                            // non-empty one is handed to the main thread because showGames touches
                            // views.
                            if (data != null && !data.isEmpty()) {
                                ThreadUtils.runOnUiThread(() -> showGames(data));
                            }
                        }
                    }));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing first keeps at most one autoSlide pending, so repeated resumes do not stack
        // posts and speed up the slider.
        handler.removeCallbacks(autoSlide);
        handler.postDelayed(autoSlide, AUTO_SLIDE_DELAY);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The Handler is not tied to the view's lifecycle, so without this removal autoSlide would
        // keep rescheduling itself while the fragment is paused.
        handler.removeCallbacks(autoSlide);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that showGames, autoSlide and the page callback, which can run later, see
        // that the view is gone.
        binding = null;
    }

    /** The list the other tabs saved; else null. */
    @Nullable
    private List<GameModel> readCache() {
        // The file lives in app-private internal storage. A missing file means there is no cache
        // yet, and null is returned.
        File file = new File(requireContext().getFilesDir(), CACHE_FILE);
        if (!file.exists()) {
            return null;
        }
        try {
            String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            // Gson returns null for an empty file, which the caller treats like a missing cache.
            // Any read or parse failure is logged and also gives null.
            return new Gson().fromJson(json, new TypeToken<List<GameModel>>(){}.getType());
        } catch (Exception e) {
            LogUtil.e(TAG + "读取本地游戏列表失败: " + e.getMessage());
            return null;
        }
    }

    private void showGames(List<GameModel> games) {
        if (binding == null) {
            return;
        }
        // Collects up to five banners in list order, one for each game that has a "bg" resource.
        // Games past the fifth banner still appear in the grid.
        List<String> banners = new ArrayList<>();
        for (GameModel game : games) {
            String url = resourceUrl(game, "bg");
            if (url != null && banners.size() < 5) {
                banners.add(url);
            }
        }
        // When no game has a background, the slider and its dots keep whatever they showed before.
        if (!banners.isEmpty()) {
            binding.imageSlider.setAdapter(new ImageSliderAdapter(banners));
            binding.indicatorContainer.removeAllViews();
            // Converts 8 dp to pixels; for example, density 2.0 gives 16 px. That value is used
            // both as the dot size and as its left and right margins.
            int size = Math.round(8 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < banners.size(); i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(size, 0, size, 0);
                ImageView indicator = new ImageView(getContext());
                // The first dot starts active because a new adapter opens at page 0.
                indicator.setBackgroundResource(i == 0 ? R.drawable.indicator_active : R.drawable.indicator_inactive);
                binding.indicatorContainer.addView(indicator, params);
            }
            binding.imageSlider.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    // Repaints every dot and marks only the one at the selected page active. The
                    // binding check stops the loop if the view has been destroyed.
                    for (int i = 0; binding != null && i < binding.indicatorContainer.getChildCount(); i++) {
                        binding.indicatorContainer.getChildAt(i).setBackgroundResource(
                                i == position ? R.drawable.indicator_active : R.drawable.indicator_inactive);
                    }
                }
            });
        }
        // The grid gets a new adapter over the given list even when no banner was found.
        binding.videoRecyclerView.setAdapter(new VideoAdapter(games));
    }

    /**
     * Returns the URL of the first resource of the given type that has one, skipping entries of
     * that type whose url is null. It returns null when the game has no resource list or no such
     * resource.
     */
    @Nullable
    private static String resourceUrl(GameModel game, String type) {
        if (game.getGameResourceList() != null) {
            for (GameResourceModel resource : game.getGameResourceList()) {
                if (type.equals(resource.getType()) && resource.url != null) {
                    return resource.url;
                }
            }
        }
        return null;
    }

    /** Cards of thumbnail and title; the focused card is raised by its background selector and a zoom. */
    private static class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.Holder> {
        /**
         * Keeps the caller's list by reference. The fragment does not change the list after
         * creating the adapter.
         */
        private final List<GameModel> games;

        VideoAdapter(List<GameModel> games) {
            this.games = games;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            GameModel game = games.get(position);
            holder.item.videoTitle.setText(game.getName());
            // The thumbnail falls back from the bg image to the icon. When neither exists, Glide
            // is given null, and the sample thumbnail serves as both placeholder and error image.
            String url = resourceUrl(game, "bg");
            Glide.with(holder.itemView.getContext())
                    .load(url != null ? url : resourceUrl(game, "icon"))
                    .placeholder(R.drawable.sample_thumbnail)
                    .error(R.drawable.sample_thumbnail)
                    .centerCrop()
                    .into(holder.item.videoThumbnail);
            // Set on every bind, so it replaces the listener left by the holder's previous item.
            // Gaining focus scales the card to 110% over 200 ms, and losing it returns the card to
            // 100%.
            holder.itemView.setOnFocusChangeListener((v, hasFocus) ->
                    v.animate().scaleX(hasFocus ? 1.1f : 1.0f).scaleY(hasFocus ? 1.1f : 1.0f).setDuration(200).start());
        }

        @Override
        public int getItemCount() {
            return games.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            /**
             * Keeps the inflated item binding so that each bind reaches videoTitle and
             * videoThumbnail directly.
             */
            final ItemVideoBinding item;

            Holder(ItemVideoBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }
    }
}
