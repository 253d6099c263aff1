// Stand-in for the video player library's control-less player (layout sample_empty): the game screen's loading clip.
package com.pelvelix.gamesdk.gsyvideo.player.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvelix.gamesdk.databinding.SampleEmptyBinding;
import com.pelvelix.gamesdk.gsyvideo.player.video.base.GSYVideoPlayer;

public class EmptyControlVideo extends GSYVideoPlayer {
    private final SampleEmptyBinding binding;

    public EmptyControlVideo(Context context) {
        this(context, null);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SampleEmptyBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    protected ViewGroup getSurfaceContainer() {
        return binding.surfaceContainer;
    }

    /** Hides the loading and start controls: the clip plays without any. */
    public void showEmptyUiChange() {
        binding.loading.setVisibility(View.INVISIBLE);
        binding.start.setVisibility(View.INVISIBLE);
    }
}
