/*
 * Collects the payment layout's views into one object: a ConstraintLayout root, two buttons, two
 * image views, five text views and a frame layout. Objects are built only through bind, which the
 * inflate overloads call after inflating. bind fetches all ten children by id and throws on the
 * first one absent, so a returned object has every field set. The fields are final and public, and
 * nothing here changes the views' content.
 */
package com.belrotec.cloudgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrotec.cloudgame.R;

public final class ActivityPaymentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button confirmPaymentButton;

    @NonNull
    public final Button paymentBackButton;

    @NonNull
    public final ImageView paymentBackground;

    @NonNull
    public final TextView paymentDescription;

    @NonNull
    public final TextView paymentGameTitle;

    @NonNull
    public final TextView paymentPrice;

    @NonNull
    public final TextView paymentStatus;

    @NonNull
    public final TextView paymentTitle;

    @NonNull
    public final FrameLayout qrcodeContainer;

    @NonNull
    public final ImageView qrcodeImage;

    /**
     * Arguments are matched by position in the same order as the lookups in bind. With five
     * TextView slots, swapped text views would still compile, so the order must match the
     * assignments below.
     */
    private ActivityPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmPaymentButton,
            @NonNull Button paymentBackButton, @NonNull ImageView paymentBackground,
            @NonNull TextView paymentDescription, @NonNull TextView paymentGameTitle, @NonNull TextView paymentPrice,
            @NonNull TextView paymentStatus, @NonNull TextView paymentTitle, @NonNull FrameLayout qrcodeContainer,
            @NonNull ImageView qrcodeImage) {
        this.rootView = rootView;
        this.confirmPaymentButton = confirmPaymentButton;
        this.paymentBackButton = paymentBackButton;
        this.paymentBackground = paymentBackground;
        this.paymentDescription = paymentDescription;
        this.paymentGameTitle = paymentGameTitle;
        this.paymentPrice = paymentPrice;
        this.paymentStatus = paymentStatus;
        this.paymentTitle = paymentTitle;
        this.qrcodeContainer = qrcodeContainer;
        this.qrcodeImage = qrcodeImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-derived LayoutParams and is
        // attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only to build LayoutParams. Attaching is done by hand
        // afterwards so the returned view stays the layout root.
        View root = inflater.inflate(R.layout.activity_payment, parent, false);
        if (attachToParent) {
            // addView on a null parent throws NullPointerException, so attachToParent true needs a
            // non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentBinding bind(@NonNull View rootView) {
        // Look up each required view; the first missing one is reported by its resource name.
        int id;
        // Ten checks run in alphabetical id order: payment_status is tried before payment_title,
        // and qrcode_container before qrcode_image. If only qrcode_image is missing, nine views
        // are found first, and id equals R.id.qrcode_image at the break.
        missingId: {
            id = R.id.confirm_payment_button;
            Button confirmPaymentButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmPaymentButton == null) {
                break missingId;
            }

            id = R.id.payment_back_button;
            Button paymentBackButton = ViewBindings.findChildViewById(rootView, id);
            if (paymentBackButton == null) {
                break missingId;
            }

            id = R.id.payment_background;
            ImageView paymentBackground = ViewBindings.findChildViewById(rootView, id);
            if (paymentBackground == null) {
                break missingId;
            }

            id = R.id.payment_description;
            TextView paymentDescription = ViewBindings.findChildViewById(rootView, id);
            if (paymentDescription == null) {
                break missingId;
            }

            id = R.id.payment_game_title;
            // Each local is in scope only inside the labeled block, so the constructor call must
            // sit inside it as well.
            TextView paymentGameTitle = ViewBindings.findChildViewById(rootView, id);
            if (paymentGameTitle == null) {
                break missingId;
            }

            id = R.id.payment_price;
            // The price text view is only located here; no amount is read or formatted by the
            // binding.
            TextView paymentPrice = ViewBindings.findChildViewById(rootView, id);
            if (paymentPrice == null) {
                break missingId;
            }

            id = R.id.payment_status;
            TextView paymentStatus = ViewBindings.findChildViewById(rootView, id);
            if (paymentStatus == null) {
                break missingId;
            }

            id = R.id.payment_title;
            TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
            if (paymentTitle == null) {
                break missingId;
            }

            id = R.id.qrcode_container;
            FrameLayout qrcodeContainer = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeContainer == null) {
                break missingId;
            }

            id = R.id.qrcode_image;
            ImageView qrcodeImage = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeImage == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException only after all ten children were found,
            // when the layout's top view is not a ConstraintLayout.
            return new ActivityPaymentBinding((ConstraintLayout) rootView, confirmPaymentButton, paymentBackButton,
                    paymentBackground, paymentDescription, paymentGameTitle, paymentPrice, paymentStatus, paymentTitle,
                    qrcodeContainer, qrcodeImage);
        }
        // For example, "com.belrotec.cloudgame:id/payment_price". An id not in the resource table
        // throws Resources.NotFoundException before the message is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
