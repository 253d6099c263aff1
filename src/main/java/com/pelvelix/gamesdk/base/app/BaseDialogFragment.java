/*
 * Gives dialog fragments a fixed order: onCreateView asks the subclass for a binding and returns
 * its root. onViewCreated then calls initView once that view exists. A subclass creates its
 * binding in getBinding and can keep it for use in initView.
 */
package com.pelvelix.gamesdk.base.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import com.pelvelix.gamesdk.ui.view.BaseDialog;

/**
 * A dialog fragment built from a view binding; the subclass fills its views in initView.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Public and never assigned in this class, so it stays null unless it is set from outside.
     */
    public BaseDialog.OnBtnClickListener mListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getBinding(inflater, container, savedInstanceState).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public abstract ViewBinding getBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initView();
}
