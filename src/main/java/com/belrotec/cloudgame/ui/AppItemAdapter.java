/*
 * Binds each game to a grid cell showing its name and its first "icon" image loaded through Glide
 * with a 300 ms cross-fade. A click hands the game to an optional click listener, and a focus
 * change scales the cell to 1.1 or back to 1.0 over 200 ms before telling an optional focus
 * listener. Both listener fields are read when the event fires, not when the cell is bound, so
 * listeners set after setAdapter still take effect.
 */
package com.belrotec.cloudgame.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.pelvelix.gamesdk.gamebean.GameModel;
import com.pelvelix.gamesdk.gamebean.GameResourceModel;
import com.belrotec.cloudgame.R;

import java.util.List;

/**
 * 应用项适配器
 * 用于在网格中显示游戏列表
 */
public class AppItemAdapter extends RecyclerView.Adapter<AppItemAdapter.AppViewHolder> {
    
    /**
     * Held as given; getItemCount treats a null list as empty.
     */
    private final List<GameModel> gameList;
    private final Context context;
    private OnItemClickListener onItemClickListener;
    private OnItemFocusChangeListener onItemFocusChangeListener;
    
    public AppItemAdapter(Context context, List<GameModel> gameList) {
        this.context = context;
        this.gameList = gameList;
    }
    
    public interface OnItemClickListener {
        void onItemClick(GameModel game);
    }
    
    public interface OnItemFocusChangeListener {
        void onItemFocusChange(GameModel game, boolean hasFocus);
    }
    
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    
    public void setOnItemFocusChangeListener(OnItemFocusChangeListener listener) {
        this.onItemFocusChangeListener = listener;
    }
    
    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.gamelist, parent, false);
        return new AppViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        final GameModel game = gameList.get(position);
        holder.textView.setText(game.getName());
        
        // 构建游戏封面图片的URL（使用icon类型）
        String imageUrl = "";
        List<GameResourceModel> resources = game.getGameResourceList();
        if (resources != null) {
            for (GameResourceModel resource : resources) {
                // Only the first resource typed "icon" is used.
                if ("icon".equals(resource.getType())) {
                    imageUrl = resource.url;
                    break;
                }
            }
        }
        
        // 加载图片（优化缓存策略）
        Glide.with(context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 缓存原始图片和处理后的图片
                .transition(DrawableTransitionOptions.withCrossFade(300)) // 添加淡入动画
                .into(holder.imageView);
        
        // 设置点击事件
        holder.itemView.setOnClickListener(v -> {
            // Binding replaces any earlier click listener on a recycled view, so a click always
            // reports the game now bound to the cell.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(game);
            }
        });
        
        // 设置焦点变化监听器
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            // Each animation starts from the current scale, so a quick focus change reverses
            // smoothly instead of jumping.
            if (hasFocus) {
                // 获得焦点时的动画效果
                v.animate().scaleX(1.1f).scaleY(1.1f).setDuration(200).start();
            } else {
                // 失去焦点时恢复原状
                v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start();
            }
            if (onItemFocusChangeListener != null) {
                onItemFocusChangeListener.onItemFocusChange(game, hasFocus);
            }
        });
    }
    
    @Override
    public int getItemCount() {
        // The null check keeps an adapter built with a null list at zero items.
        return gameList == null ? 0 : gameList.size();
    }
    
    static class AppViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;
        
        AppViewHolder(@NonNull View itemView) {
            super(itemView);
            // 初始化视图组件
            imageView = itemView.findViewById(R.id.item_image);
            // The ids must exist in the gamelist layout, or these fields stay null and binding
            // fails.
            textView = itemView.findViewById(R.id.item_text);
        }
    }
}
