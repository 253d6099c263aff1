/*
 * Holds the login layout's views: a RelativeLayout root with three buttons, two image views, a
 * progress bar and a status text. inflate builds the view tree and hands it to bind. bind finds
 * each of the seven children by id and only then constructs the object, so every public field is
 * non-null and fixed for the object's lifetime. Code that already has the inflated root can call
 * bind directly without inflating again.
 */
package com.belrotec.cloudgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrotec.cloudgame.R;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Holds the exact view passed to bind, so getRoot returns the same instance the inflater
     * created.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button checkLoginButton;

    @NonNull
    public final Button loginBackButton;

    @NonNull
    public final ImageView loginBackground;

    @NonNull
    public final ProgressBar loginLoading;

    @NonNull
    public final ImageView loginQrcode;

    @NonNull
    public final TextView loginStatus;

    @NonNull
    public final Button refreshQrcodeButton;

    private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button checkLoginButton,
            @NonNull Button loginBackButton, @NonNull ImageView loginBackground, @NonNull ProgressBar loginLoading,
            @NonNull ImageView loginQrcode, @NonNull TextView loginStatus, @NonNull Button refreshQrcodeButton) {
        this.rootView = rootView;
        this.checkLoginButton = checkLoginButton;
        this.loginBackButton = loginBackButton;
        this.loginBackground = loginBackground;
        this.loginLoading = loginLoading;
        this.loginQrcode = loginQrcode;
        this.loginStatus = loginStatus;
        this.refreshQrcodeButton = refreshQrcodeButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Works like inflating with no parent and no attach, so the caller must place getRoot()
        // into a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Look up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.check_login_button;
            // The result type is inferred from the variable, so a check_login_button view that is
            // not a Button throws ClassCastException here instead of breaking to the missing-view
            // message.
            Button checkLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (checkLoginButton == null) {
                break missingId;
            }

            id = R.id.login_back_button;
            Button loginBackButton = ViewBindings.findChildViewById(rootView, id);
            if (loginBackButton == null) {
                break missingId;
            }

            // The checks run in alphabetical order of id name, and '_' sorts before 'g'. So
            // login_back_button comes before login_background, and if both are missing the back
            // button's id is the one reported.
            id = R.id.login_background;
            ImageView loginBackground = ViewBindings.findChildViewById(rootView, id);
            if (loginBackground == null) {
                break missingId;
            }

            id = R.id.login_loading;
            ProgressBar loginLoading = ViewBindings.findChildViewById(rootView, id);
            if (loginLoading == null) {
                break missingId;
            }

            id = R.id.login_qrcode;
            // Only presence and class are checked here; the binding sets no image on this view.
            ImageView loginQrcode = ViewBindings.findChildViewById(rootView, id);
            if (loginQrcode == null) {
                break missingId;
            }

            id = R.id.login_status;
            TextView loginStatus = ViewBindings.findChildViewById(rootView, id);
            if (loginStatus == null) {
                break missingId;
            }

            id = R.id.refresh_qrcode_button;
            Button refreshQrcodeButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshQrcodeButton == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens after all seven lookups. A root of another type
            // passes every check and then throws ClassCastException.
            return new ActivityLoginBinding((RelativeLayout) rootView, checkLoginButton, loginBackButton,
                    loginBackground, loginLoading, loginQrcode, loginStatus, refreshQrcodeButton);
        }
        // Yields "package:type/entry", for example "com.belrotec.cloudgame:id/login_qrcode". An id
        // absent from the resource table throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
