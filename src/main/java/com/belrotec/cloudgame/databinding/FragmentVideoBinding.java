/*
 * Inflates the fragment_video layout and binds its slider, indicator row, two text views and
 * recycler list into final fields. inflate builds the tree, and bind looks up each required child
 * in order and throws on the first absent one. The root must be a ScrollView and is also exposed
 * as videoScrollView.
 */
package com.belrotec.cloudgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belrotec.cloudgame.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ViewPager2 imageSlider;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView videoRecyclerView;

  /**
   * Same object as the root returned by getRoot; bind sets it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final ScrollView videoScrollView;

  private FragmentVideoBinding(@NonNull ScrollView rootView, @NonNull ViewPager2 imageSlider,
      @NonNull LinearLayout indicatorContainer, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull RecyclerView videoRecyclerView,
      @NonNull ScrollView videoScrollView) {
    this.rootView = rootView;
    this.imageSlider = imageSlider;
    this.indicatorContainer = indicatorContainer;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.videoRecyclerView = videoRecyclerView;
    this.videoScrollView = videoScrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's root, not parent, comes back to be bound; parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id first, so a miss leaves the ID of the absent view for the error message
      // after the block.
      id = R.id.image_slider;
      ViewPager2 imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.video_recycler_view;
      RecyclerView videoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerView == null) {
        break missingId;
      }

      // Taken by cast after the five child lookups because the lookup never matches the root
      // itself; a root that is not a ScrollView fails here with ClassCastException.
      ScrollView videoScrollView = (ScrollView) rootView;

      return new FragmentVideoBinding((ScrollView) rootView, imageSlider, indicatorContainer,
          subtitleText, titleText, videoRecyclerView, videoScrollView);
    }
    // Runs only after a break; the resource name of the first missing ID becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
