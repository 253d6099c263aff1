/*
 * Binds the main activity layout: a ConstraintLayout root holding four image buttons, a plain
 * button, a frame layout, a title text and a linear layout. inflate creates the tree and passes
 * its root to bind. bind checks each of the eight ids and, once all are found, stores them in
 * final public fields. A missing child stops binding with an exception, so bind never returns a
 * partly bound object.
 */
package com.belrotec.cloudgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrotec.cloudgame.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton account;

    @NonNull
    public final ImageButton application;

    @NonNull
    public final Button button1;

    /**
     * Held as a FrameLayout; the binding only records it and places nothing inside.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final TextView mainTitle;

    @NonNull
    public final LinearLayout sidebar;

    @NonNull
    public final ImageButton trophy;

    @NonNull
    public final ImageButton video;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton account,
            @NonNull ImageButton application, @NonNull Button button1, @NonNull FrameLayout fragmentContainer,
            @NonNull TextView mainTitle, @NonNull LinearLayout sidebar, @NonNull ImageButton trophy,
            @NonNull ImageButton video) {
        this.rootView = rootView;
        this.account = account;
        this.application = application;
        this.button1 = button1;
        this.fragmentContainer = fragmentContainer;
        this.mainTitle = mainTitle;
        this.sidebar = sidebar;
        this.trophy = trophy;
        this.video = video;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers
     * need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build the root's LayoutParams for the parent type.
        // False keeps the inflated root, not parent, as the return value that bind expects.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Look up each required view; the first missing one is reported by its resource name.
        int id;
        // Any break leaves the block with id still set to the lookup that failed and skips the
        // constructor call. The block never ends normally, because its last statement returns.
        missingId: {
            id = R.id.account;
            ImageButton account = ViewBindings.findChildViewById(rootView, id);
            if (account == null) {
                break missingId;
            }

            id = R.id.application;
            ImageButton application = ViewBindings.findChildViewById(rootView, id);
            if (application == null) {
                break missingId;
            }

            // One of eight lookups done in alphabetical id order. With fragment_container and
            // video both absent, the break happens at fragment_container and video is never looked
            // up.
            id = R.id.button1;
            Button button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.main_title;
            TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainTitle == null) {
                break missingId;
            }

            id = R.id.sidebar;
            LinearLayout sidebar = ViewBindings.findChildViewById(rootView, id);
            if (sidebar == null) {
                break missingId;
            }

            id = R.id.trophy;
            ImageButton trophy = ViewBindings.findChildViewById(rootView, id);
            if (trophy == null) {
                break missingId;
            }

            id = R.id.video;
            ImageButton video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            // The root cast runs only after all eight children are found, and throws
            // ClassCastException if the top view is not a ConstraintLayout.
            return new ActivityMainBinding((ConstraintLayout) rootView, account, application, button1,
                    fragmentContainer, mainTitle, sidebar, trophy, video);
        }
        // The message carries the full name, for example "com.belrotec.cloudgame:id/video". An id
        // unknown to the resource table throws Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
