/*
 * Wraps the sample_video_land layout in a holder of typed references: a RelativeLayout root and
 * five children (an ImageView, an ENDownloadView, an ENPlayView, a FrameLayout and a second
 * RelativeLayout). inflate builds the tree from the layout and hands it to bind, and bind can also
 * be called on an existing tree. bind finds every child by ID in one fixed order and either
 * returns an instance with all six fields set or throws NullPointerException naming the first
 * missing ID.
 */
package com.pelvelix.gamesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelix.gamesdk.R;
import com.pelvelix.gamesdk.gsyvideo.player.enviews.ENDownloadView;
import com.pelvelix.gamesdk.gsyvideo.player.enviews.ENPlayView;

public final class SampleVideoLandBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ENPlayView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  /**
   * thumb is found by its own ID among the root's descendants. It is a separate view from rootView
   * even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout thumb;

  public SampleVideoLandBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backTiny,
      @NonNull ENDownloadView loading, @NonNull ENPlayView start,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb) {
    this.rootView = rootView;
    this.backTiny = backTiny;
    this.loading = loading;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleVideoLandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleVideoLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. false makes the inflater return the new
    // root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.sample_video_land, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleVideoLandBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The IDs are checked as back_tiny, loading, start, surface_container and then thumb, and the
    // first null ends the block. If loading and thumb are both absent, the error names loading,
    // because it is searched first.
    missingId: {
      id = R.id.back_tiny;
      // A view with ID back_tiny that is not an ImageView makes this assignment throw
      // ClassCastException before the null check runs.
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.start;
      ENPlayView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      // thumb is the last lookup. Reaching the line after its check means all five children were
      // found.
      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root of another class throws
      // ClassCastException here rather than the missing-view error.
      return new SampleVideoLandBinding((RelativeLayout) rootView, backTiny, loading, start,
          surfaceContainer, thumb);
    }
    // The id left by the failed lookup is turned into its package:id/entry name, which the
    // NullPointerException message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
