/*
 * Fills an image carousel with one page per URL, each loaded by Glide with a 300 ms cross-fade and
 * a center crop. While an image loads, an offline placeholder shows; if the load fails, an error
 * placeholder replaces it. If building the request throws, the catch falls back to loading the
 * error drawable directly.
 */
package com.belrotec.cloudgame.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.belrotec.cloudgame.R;

import java.util.List;

/**
 * 图片轮播适配器
 */
public class ImageSliderAdapter extends RecyclerView.Adapter<ImageSliderAdapter.SliderViewHolder> {
    
    /**
     * Kept by reference and never null-checked; its size is the page count.
     */
    private List<String> imageUrls;
    
    public ImageSliderAdapter(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }
    
    @NonNull
    @Override
    public SliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_slider, parent, false);
        return new SliderViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull SliderViewHolder holder, int position) {
        // Each adapter position maps one-to-one to a list index.
        String url = imageUrls.get(position);
        try {
            Glide.with(holder.itemView.getContext())
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .centerCrop()
                    .error(R.drawable.error_placeholder)
                    .placeholder(R.drawable.offline_placeholder)
                    .into(holder.imageView);
        } catch (Exception e) {
            // The fallback skips the transition and placeholder and just crops the error image to
            // fill the view.
            Glide.with(holder.itemView.getContext())
                    .load(R.drawable.error_placeholder)
                    .centerCrop()
                    .into(holder.imageView);
        }
    }
    
    @Override
    public int getItemCount() {
        return imageUrls.size();
    }
    
    static class SliderViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        
        public SliderViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.slider_image);
        }
    }
}
