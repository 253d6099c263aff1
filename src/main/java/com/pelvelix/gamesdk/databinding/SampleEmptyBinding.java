/*
 * Wraps the sample_empty layout in a holder of typed references: a RelativeLayout root, an
 * ENDownloadView, an ENPlayView and a FrameLayout. inflate builds the tree and passes it to bind,
 * and bind can also be called on an existing tree. bind finds the three children by ID and returns
 * an instance holding them, or throws NullPointerException naming the first one it could not find.
 */
package com.pelvelix.gamesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelix.gamesdk.R;
import com.pelvelix.gamesdk.gsyvideo.player.enviews.ENDownloadView;
import com.pelvelix.gamesdk.gsyvideo.player.enviews.ENPlayView;

public final class SampleEmptyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ENPlayView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  public SampleEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ENDownloadView loading,
      @NonNull ENPlayView start, @NonNull FrameLayout surfaceContainer) {
    this.rootView = rootView;
    this.loading = loading;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build the root's layout params. false makes the inflater return
    // the new root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.sample_empty, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleEmptyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookup order is loading, start, surface_container. If start and surface_container are
    // both absent, id still holds start when the block ends, so the message names start.
    missingId: {
      id = R.id.loading;
      // If the view with ID loading is not an ENDownloadView, the assignment throws
      // ClassCastException instead of reaching the null check.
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

      // The root is cast only after all three children are found. A root that is not a
      // RelativeLayout throws ClassCastException here.
      return new SampleEmptyBinding((RelativeLayout) rootView, loading, start, surfaceContainer);
    }
    // getResourceName turns the id of the failed lookup into its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
