/*
 * Binds the app fragment layout, whose root is a ScrollView, to a RecyclerView, a ViewPager2 image
 * slider and a LinearLayout indicator container. Both inflate overloads funnel into bind, which
 * resolves each child by id and throws on the first one absent.
 */
package com.belrotec.cloudgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belrotec.cloudgame.R;

public final class FragmentAppBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView appRecyclerView;

  /**
   * Same object as the root view: bind assigns it from the cast root, not from a lookup.
   */
  @NonNull
  public final ScrollView appScrollView;

  @NonNull
  public final ViewPager2 imageSlider;

  @NonNull
  public final LinearLayout indicatorContainer;

  private FragmentAppBinding(@NonNull ScrollView rootView, @NonNull RecyclerView appRecyclerView,
      @NonNull ScrollView appScrollView, @NonNull ViewPager2 imageSlider,
      @NonNull LinearLayout indicatorContainer) {
    this.rootView = rootView;
    this.appRecyclerView = appRecyclerView;
    this.appScrollView = appScrollView;
    this.imageSlider = imageSlider;
    this.indicatorContainer = indicatorContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching, when requested, happens through addView,
    // so the view handed to bind is the layout's own root.
    View root = inflater.inflate(R.layout.fragment_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.app_recycler_view;
      RecyclerView appRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appRecyclerView == null) {
        break missingId;
      }

      // No lookup here: the cast root itself fills this field, so it can never be the reported
      // missing view. A root of another type throws ClassCastException.
      ScrollView appScrollView = (ScrollView) rootView;

      // If image_slider is absent, id now holds its id, so the thrown message names image_slider
      // even though the scroll view step ran in between.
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

      return new FragmentAppBinding((ScrollView) rootView, appRecyclerView, appScrollView,
          imageSlider, indicatorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
