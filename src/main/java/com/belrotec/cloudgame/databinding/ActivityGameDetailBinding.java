/*
 * Wraps the game detail layout's views in one object whose final fields hold the root
 * ConstraintLayout, two buttons, a background image and two text views. Callers either inflate the
 * layout, which ends in bind, or call bind on a view tree they already have. bind resolves every
 * child by id and builds the object only when all five are present, so each field holds a
 * looked-up view.
 */
package com.belrotec.cloudgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrotec.cloudgame.R;

public final class ActivityGameDetailBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which narrows the ViewBinding return type from
     * View to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button backButton;

    @NonNull
    public final ImageView gameBackground;

    @NonNull
    public final TextView gameDescription;

    @NonNull
    public final TextView gameTitle;

    @NonNull
    public final Button playGameButton;

    private ActivityGameDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
            @NonNull ImageView gameBackground, @NonNull TextView gameDescription, @NonNull TextView gameTitle,
            @NonNull Button playGameButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.gameBackground = gameBackground;
        this.gameDescription = gameDescription;
        this.gameTitle = gameTitle;
        this.playGameButton = playGameButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build LayoutParams from, so the layout
        // root's own layout_ attributes are dropped and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False is passed even when attaching. With true the inflater would return parent instead
        // of the layout root, and bind would then search and cast parent. Passing parent still
        // lets the root get LayoutParams that match it.
        View root = inflater.inflate(R.layout.activity_game_detail, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameDetailBinding bind(@NonNull View rootView) {
        // Look up each required view; the first missing one is reported by its resource name.
        int id;
        // Lookups run in the order back_button, game_background, game_description, game_title,
        // play_game_button. When both game_description and game_title are missing, id still holds
        // R.id.game_description at the break, and only that name appears in the message.
        missingId: {
            id = R.id.back_button;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.game_background;
            ImageView gameBackground = ViewBindings.findChildViewById(rootView, id);
            if (gameBackground == null) {
                break missingId;
            }

            id = R.id.game_description;
            TextView gameDescription = ViewBindings.findChildViewById(rootView, id);
            if (gameDescription == null) {
                break missingId;
            }

            id = R.id.game_title;
            TextView gameTitle = ViewBindings.findChildViewById(rootView, id);
            if (gameTitle == null) {
                break missingId;
            }

            id = R.id.play_game_button;
            Button playGameButton = ViewBindings.findChildViewById(rootView, id);
            if (playGameButton == null) {
                break missingId;
            }

            return new ActivityGameDetailBinding((ConstraintLayout) rootView, backButton, gameBackground,
                    gameDescription, gameTitle, playGameButton);
        }
        // For example, "com.belrotec.cloudgame:id/game_title" when the title view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
