/*
 * Binds the item_user_menu layout, a FrameLayout root containing one required text view; inflate
 * creates the tree and hands it to bind, which throws if the text view is absent.
 */
package com.belrotec.cloudgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrotec.cloudgame.R;

public final class ItemUserMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView menuItemText;

  private ItemUserMenuBinding(@NonNull FrameLayout rootView, @NonNull TextView menuItemText) {
    this.rootView = rootView;
    this.menuItemText = menuItemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the FrameLayout root is what bind receives, with parent supplying only
    // layout params until addView runs.
    View root = inflater.inflate(R.layout.item_user_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menu_item_text;
      // The lookup result is cast to TextView at this assignment, so a different view type under
      // this ID throws ClassCastException instead of the missing-view exception.
      TextView menuItemText = ViewBindings.findChildViewById(rootView, id);
      if (menuItemText == null) {
        break missingId;
      }

      return new ItemUserMenuBinding((FrameLayout) rootView, menuItemText);
    }
    // Reached only when menu_item_text is absent, since it is the single required child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
