/*
 * Shows a list of games as rows with a name and an icon, and reports clicks and focus gains on
 * each row to one listener. setGames swaps in the backing list and redraws every row. bind scans
 * each game's resources for icon and background URLs, loads the icon with Glide and attaches click
 * and focus handlers that capture that game. The listener field is read only when an event fires,
 * so it may be set before or after binding.
 */
package com.belrotec.cloudgame.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvelix.gamesdk.gamebean.GameModel;
import com.pelvelix.gamesdk.gamebean.GameResourceModel;
import com.belrotec.cloudgame.R;

import java.util.ArrayList;
import java.util.List;

public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.GameViewHolder>{
    /**
     * Starts empty, so getItemCount returns 0 until setGames is called.
     */
    private List<GameModel> games = new ArrayList<>();
    private OnGameClickListener listener;
    /**
     * onGameFocus receives the background URL found for that game, or an empty string if it has no
     * "bg" resource.
     */
    public interface OnGameClickListener {
        void onGameClick(GameModel game);
        void onGameFocus(GameModel game, String backgroundUrl);
    }

    public void setOnGameClickListener(OnGameClickListener listener) {
        this.listener = listener;
    }

    public void setGames(List<GameModel> games) {
        // The given list is kept by reference, and notifyDataSetChanged makes every visible row
        // rebind.
        this.games = games;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gamelist, parent, false);
        return new GameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GameViewHolder holder, int position) {
        GameModel game = games.get(position);
        holder.bind(game);
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    class GameViewHolder extends RecyclerView.ViewHolder{
        private ImageView imageView;
        private TextView textView;

        public GameViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_image);
            textView = itemView.findViewById(R.id.item_text);
        }

        public void bind(GameModel game) {
            textView.setText(game.getName());
            // Both URLs default to empty; if a type appears more than once, the last matching
            // resource wins because the loop keeps overwriting.
            String backgroundUrl = "";
            String iconUrl = "";
            for (GameResourceModel item : game.getGameResourceList()) {
                if ("icon".equals(item.getType())) {
                    iconUrl = item.url;
                }
                if ("bg".equals(item.getType())) {
                    backgroundUrl = item.url;
                }
            }
            Glide.with(itemView.getContext()).load(iconUrl).into(imageView);
            // Handlers are set again on every bind, so a recycled row reports the game it now
            // shows, not the one it showed before.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onGameClick(game);
                }
            });


            // The lambda needs an effectively final copy, since backgroundUrl is reassigned inside
            // the loop.
            String finalBackgroundUrl = backgroundUrl;
            itemView.setOnFocusChangeListener((v , hasFocus)->{
                if (hasFocus && listener != null) {
                    listener.onGameFocus(game, finalBackgroundUrl);
                }
            });
            // Focus is allowed in touch mode too, so rows can gain focus and trigger onGameFocus
            // either way.
            itemView.setFocusable(true);
            itemView.setFocusableInTouchMode(true);
        }
    }
}
