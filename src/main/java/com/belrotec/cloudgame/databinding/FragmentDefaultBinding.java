/*
 * Binds the default fragment layout, rooted in a ConstraintLayout, to seven child views: a back
 * image, three LinearLayouts (backtext, container, linearContainer) and title, subtitle and
 * description text views. Both inflate overloads end in bind. bind looks up each id in a fixed
 * order and throws NullPointerException naming the first one absent, so a built binding never
 * holds a null field.
 */
package com.belrotec.cloudgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrotec.cloudgame.R;

public final class FragmentDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout backtext;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView descText;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Private: bind is the only caller, and it passes arguments already checked against null.
   */
  private FragmentDefaultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage,
      @NonNull LinearLayout backtext, @NonNull LinearLayout container, @NonNull TextView descText,
      @NonNull LinearLayout linearContainer, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.backtext = backtext;
    this.container = container;
    this.descText = descText;
    this.linearContainer = linearContainer;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds the root wherever
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. parent, if given, only shapes the layout params,
    // and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_default, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefaultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Seven lookups run in a row. A layout missing both desc_text and title_text reports only
    // desc_text, because the block exits at the first failure.
    missingId: {
      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.backtext;
      LinearLayout backtext = ViewBindings.findChildViewById(rootView, id);
      if (backtext == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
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

      // The cast requires the inflated root to be a ConstraintLayout; any other type fails with
      // ClassCastException.
      return new FragmentDefaultBinding((ConstraintLayout) rootView, backImage, backtext, container,
          descText, linearContainer, subtitleText, titleText);
    }
    // Using the root's Resources, getResourceName turns the failing id into package:type/entry
    // text, for example ending in id/title_text, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
