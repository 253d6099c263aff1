/*
 * Finds the views of the game screen by id once and keeps them in final fields, so the screen can
 * use them without searching again. inflate creates the layout and hands it to bind. bind looks up
 * the fifteen child views one after another and either builds the binding or throws, naming the
 * first id it could not find. A binding that is returned therefore has every field non-null. The
 * root has to be a FrameLayout because bind casts it.
 */
package com.pelvelix.gamesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelix.gamesdk.R;
import com.pelvelix.gamesdk.gsyvideo.player.video.EmptyControlVideo;
import com.pelvelix.gamesdk.moonlight.ui.StreamView;

/**
 * Holds the views of R.layout.activity_game, the game screen: a FrameLayout root (the stream view's parent) with the stream, the loading clip and picture, the countdown and tip panels and the performance overlay.
 */
public final class ActivityGameBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot. Every other field was found among its descendants.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View backgroundTouchView;

  @NonNull
  public final ConstraintLayout clAntiAddiction;

  @NonNull
  public final ConstraintLayout clTimeOutCountDown;

  @NonNull
  public final ImageView ivLoading;

  /**
   * Declared as a plain View even though its name starts with iv, so code must not treat it as an
   * ImageView without a cast.
   */
  @NonNull
  public final View ivBgDef;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ImageView ivWindowScan;

  @NonNull
  public final LinearLayout llRenewalNotice;

  @NonNull
  public final EmptyControlVideo loadingVideo;

  @NonNull
  public final TextView performanceOverlay;

  @NonNull
  public final StreamView streamView;

  @NonNull
  public final TextView tvCountDownTime;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvTimeExpire;

  @NonNull
  public final TextView tvWindowDjs;

  /**
   * Stores each argument as given and checks nothing. Callers other than bind must pass non-null
   * views themselves.
   */
  public ActivityGameBinding(@NonNull FrameLayout rootView, @NonNull View backgroundTouchView,
      @NonNull ConstraintLayout clAntiAddiction, @NonNull ConstraintLayout clTimeOutCountDown,
      @NonNull ImageView ivLoading, @NonNull View ivBgDef, @NonNull ImageView ivProgress,
      @NonNull ImageView ivWindowScan, @NonNull LinearLayout llRenewalNotice,
      @NonNull EmptyControlVideo loadingVideo, @NonNull TextView performanceOverlay,
      @NonNull StreamView streamView, @NonNull TextView tvCountDownTime,
      @NonNull TextView tvLoading, @NonNull TextView tvTimeExpire, @NonNull TextView tvWindowDjs) {
    this.rootView = rootView;
    this.backgroundTouchView = backgroundTouchView;
    this.clAntiAddiction = clAntiAddiction;
    this.clTimeOutCountDown = clTimeOutCountDown;
    this.ivLoading = ivLoading;
    this.ivBgDef = ivBgDef;
    this.ivProgress = ivProgress;
    this.ivWindowScan = ivWindowScan;
    this.llRenewalNotice = llRenewalNotice;
    this.loadingVideo = loadingVideo;
    this.performanceOverlay = performanceOverlay;
    this.streamView = streamView;
    this.tvCountDownTime = tvCountDownTime;
    this.tvLoading = tvLoading;
    this.tvTimeExpire = tvTimeExpire;
    this.tvWindowDjs = tvWindowDjs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes of the root in the XML are not applied until the view
   * is added to some parent.
   */
  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies the root's layout params, and
    // the view is added by hand in the next step when asked.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // id holds the id being looked up. A failed lookup breaks out with id still set to it, and the
    // error message uses that value.
    int id;
    // Labeled block: every failed lookup breaks out of it, and only the return at its end leaves
    // bind normally.
    missingId: {
      // The lookups run in a fixed order. When several views are absent, the exception names the
      // first of them in this order.
      id = R.id.backgroundTouchView;
      View backgroundTouchView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTouchView == null) {
        break missingId;
      }

      id = R.id.clAntiAddiction;
      ConstraintLayout clAntiAddiction = ViewBindings.findChildViewById(rootView, id);
      if (clAntiAddiction == null) {
        break missingId;
      }

      id = R.id.clTimeOutCountDown;
      ConstraintLayout clTimeOutCountDown = ViewBindings.findChildViewById(rootView, id);
      if (clTimeOutCountDown == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_bg_def;
      View ivBgDef = ViewBindings.findChildViewById(rootView, id);
      if (ivBgDef == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.iv_window_scan;
      ImageView ivWindowScan = ViewBindings.findChildViewById(rootView, id);
      if (ivWindowScan == null) {
        break missingId;
      }

      id = R.id.llRenewalNotice;
      LinearLayout llRenewalNotice = ViewBindings.findChildViewById(rootView, id);
      if (llRenewalNotice == null) {
        break missingId;
      }

      id = R.id.loadingVideo;
      EmptyControlVideo loadingVideo = ViewBindings.findChildViewById(rootView, id);
      if (loadingVideo == null) {
        break missingId;
      }

      id = R.id.performanceOverlay;
      TextView performanceOverlay = ViewBindings.findChildViewById(rootView, id);
      if (performanceOverlay == null) {
        break missingId;
      }

      id = R.id.streamView;
      // The result is assigned to a StreamView. If the layout gives this id to another view class,
      // bind throws ClassCastException instead of the missing-view error.
      StreamView streamView = ViewBindings.findChildViewById(rootView, id);
      if (streamView == null) {
        break missingId;
      }

      id = R.id.tvCountDownTime;
      TextView tvCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTime == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvTimeExpire;
      TextView tvTimeExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeExpire == null) {
        break missingId;
      }

      id = R.id.tv_window_djs;
      TextView tvWindowDjs = ViewBindings.findChildViewById(rootView, id);
      if (tvWindowDjs == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeeded. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ActivityGameBinding((FrameLayout) rootView, backgroundTouchView, clAntiAddiction,
          clTimeOutCountDown, ivLoading, ivBgDef, ivProgress, ivWindowScan, llRenewalNotice,
          loadingVideo, performanceOverlay, streamView, tvCountDownTime, tvLoading, tvTimeExpire,
          tvWindowDjs);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message names the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
