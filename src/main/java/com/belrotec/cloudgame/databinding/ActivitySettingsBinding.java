/*
 * Exposes the settings layout as one object holding twenty views under a ConstraintLayout root.
 * These are two nested constraint layouts, five linear-layout sections, eight buttons, an image
 * view and four text views. The inflate overloads build the tree and pass it to bind. bind looks
 * up all twenty ids in turn and builds the object only when each is found; otherwise it throws,
 * naming the first one missing. The fields are final, so the binding keeps the views found at bind
 * time even if the tree is later changed.
 */
package com.belrotec.cloudgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrotec.cloudgame.R;

public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed ImageView here, though ActivityGameDetailBinding binds the same R.id.back_button
     * constant as a Button. Each binding's type comes from its own layout, and a mismatch shows up
     * as ClassCastException in bind.
     */
    @NonNull
    public final ImageView backButton;

    /**
     * A nested ConstraintLayout, a separate view from the root kept in rootView.
     */
    @NonNull
    public final ConstraintLayout contentArea;

    @NonNull
    public final TextView displayOption;

    @NonNull
    public final Button encodingH264;

    @NonNull
    public final Button encodingH265;

    @NonNull
    public final LinearLayout encodingSection;

    @NonNull
    public final Button framerate30;

    @NonNull
    public final Button framerate60;

    @NonNull
    public final LinearLayout framerateSection;

    @NonNull
    public final TextView infoOption;

    @NonNull
    public final LinearLayout navMenu;

    @NonNull
    public final Button networkSpeedTestButton;

    @NonNull
    public final Button quality1080p;

    @NonNull
    public final Button quality480p;

    @NonNull
    public final Button quality720p;

    @NonNull
    public final LinearLayout qualitySection;

    @NonNull
    public final TextView speedRecommendation;

    @NonNull
    public final LinearLayout speedTestSection;

    /**
     * Also a nested ConstraintLayout; only rootView is returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final TextView titleText;

    /**
     * Twenty-one positional parameters, many of the same type. The eight Button slots mean a
     * reordered argument list still compiles, so the order must match the field assignments.
     */
    private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
            @NonNull ConstraintLayout contentArea, @NonNull TextView displayOption, @NonNull Button encodingH264,
            @NonNull Button encodingH265, @NonNull LinearLayout encodingSection, @NonNull Button framerate30,
            @NonNull Button framerate60, @NonNull LinearLayout framerateSection, @NonNull TextView infoOption,
            @NonNull LinearLayout navMenu, @NonNull Button networkSpeedTestButton, @NonNull Button quality1080p,
            @NonNull Button quality480p, @NonNull Button quality720p, @NonNull LinearLayout qualitySection,
            @NonNull TextView speedRecommendation, @NonNull LinearLayout speedTestSection,
            @NonNull ConstraintLayout titleBar, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.contentArea = contentArea;
        this.displayOption = displayOption;
        this.encodingH264 = encodingH264;
        this.encodingH265 = encodingH265;
        this.encodingSection = encodingSection;
        this.framerate30 = framerate30;
        this.framerate60 = framerate60;
        this.framerateSection = framerateSection;
        this.infoOption = infoOption;
        this.navMenu = navMenu;
        this.networkSpeedTestButton = networkSpeedTestButton;
        this.quality1080p = quality1080p;
        this.quality480p = quality480p;
        this.quality720p = quality720p;
        this.qualitySection = qualitySection;
        this.speedRecommendation = speedRecommendation;
        this.speedTestSection = speedTestSection;
        this.titleBar = titleBar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent, no LayoutParams from one, and nothing
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False keeps the inflated root as the return value, so bind's cast sees the layout's own
        // top view. Passing parent only supplies matching LayoutParams.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; with a null parent it throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Look up each required view; the first missing one is reported by its resource name.
        int id;
        // A break jumps past the return to the message code, with id left at the failed lookup.
        // The locals declared inside cannot be used after the block, so construction happens
        // inside it.
        missingId: {
            // Checks run in alphabetical id order. If only title_text is missing, the nineteen
            // earlier lookups succeed, the twentieth fails, and its id is reported.
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.content_area;
            // The type comes from the assignment. A content_area view of another class throws
            // ClassCastException here instead of reaching the missing-view message.
            ConstraintLayout contentArea = ViewBindings.findChildViewById(rootView, id);
            if (contentArea == null) {
                break missingId;
            }

            id = R.id.display_option;
            TextView displayOption = ViewBindings.findChildViewById(rootView, id);
            if (displayOption == null) {
                break missingId;
            }

            id = R.id.encoding_h264;
            // encoding_h264 precedes encoding_h265, and both precede encoding_section, since '4' <
            // '5' < 's' in character order.
            Button encodingH264 = ViewBindings.findChildViewById(rootView, id);
            if (encodingH264 == null) {
                break missingId;
            }

            id = R.id.encoding_h265;
            Button encodingH265 = ViewBindings.findChildViewById(rootView, id);
            if (encodingH265 == null) {
                break missingId;
            }

            id = R.id.encoding_section;
            LinearLayout encodingSection = ViewBindings.findChildViewById(rootView, id);
            if (encodingSection == null) {
                break missingId;
            }

            id = R.id.framerate_30;
            // framerate_30 is checked before framerate_60 and framerate_section by the same
            // character order ('3' < '6' < 's').
            Button framerate30 = ViewBindings.findChildViewById(rootView, id);
            if (framerate30 == null) {
                break missingId;
            }

            id = R.id.framerate_60;
            Button framerate60 = ViewBindings.findChildViewById(rootView, id);
            if (framerate60 == null) {
                break missingId;
            }

            id = R.id.framerate_section;
            LinearLayout framerateSection = ViewBindings.findChildViewById(rootView, id);
            if (framerateSection == null) {
                break missingId;
            }

            id = R.id.info_option;
            TextView infoOption = ViewBindings.findChildViewById(rootView, id);
            if (infoOption == null) {
                break missingId;
            }

            id = R.id.nav_menu;
            LinearLayout navMenu = ViewBindings.findChildViewById(rootView, id);
            if (navMenu == null) {
                break missingId;
            }

            id = R.id.network_speed_test_button;
            Button networkSpeedTestButton = ViewBindings.findChildViewById(rootView, id);
            if (networkSpeedTestButton == null) {
                break missingId;
            }

            id = R.id.quality_1080p;
            // Digits compare as characters, so quality_1080p is checked before quality_480p and
            // quality_720p ('1' < '4' < '7'). With both 1080p and 480p missing, 1080p is reported.
            Button quality1080p = ViewBindings.findChildViewById(rootView, id);
            if (quality1080p == null) {
                break missingId;
            }

            id = R.id.quality_480p;
            Button quality480p = ViewBindings.findChildViewById(rootView, id);
            if (quality480p == null) {
                break missingId;
            }

            id = R.id.quality_720p;
            Button quality720p = ViewBindings.findChildViewById(rootView, id);
            if (quality720p == null) {
                break missingId;
            }

            id = R.id.quality_section;
            LinearLayout qualitySection = ViewBindings.findChildViewById(rootView, id);
            if (qualitySection == null) {
                break missingId;
            }

            id = R.id.speed_recommendation;
            TextView speedRecommendation = ViewBindings.findChildViewById(rootView, id);
            if (speedRecommendation == null) {
                break missingId;
            }

            id = R.id.speed_test_section;
            LinearLayout speedTestSection = ViewBindings.findChildViewById(rootView, id);
            if (speedTestSection == null) {
                break missingId;
            }

            id = R.id.title_bar;
            ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after all twenty lookups succeed. A root of
            // another class passes every check and then throws ClassCastException.
            return new ActivitySettingsBinding((ConstraintLayout) rootView, backButton, contentArea, displayOption,
                    encodingH264, encodingH265, encodingSection, framerate30, framerate60, framerateSection,
                    infoOption, navMenu, networkSpeedTestButton, quality1080p, quality480p, quality720p,
                    qualitySection, speedRecommendation, speedTestSection, titleBar, titleText);
        }
        // For example, "com.belrotec.cloudgame:id/speed_recommendation". An id absent from the
        // resource table throws Resources.NotFoundException instead of this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
