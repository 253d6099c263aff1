/*
 * Shows an error alert as a BaseDialogFragment. getBinding inflates the layout and keeps the
 * binding, and initView then puts the message in the title and wires the confirm button to the
 * listener.
 */
package com.pelvelix.gamesdk.ui.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelvelix.gamesdk.R;
import com.pelvelix.gamesdk.base.app.BaseDialogFragment;
import com.pelvelix.gamesdk.databinding.DialogErrorAltrtBinding;

public class ErrorDialog extends BaseDialogFragment {
    public String errorMsg;
    public DialogErrorAltrtBinding mBinding;

    /**
     * Leaves errorMsg null, so initView keeps the title text from the layout.
     */
    public ErrorDialog() {
    }

    public ErrorDialog(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public ViewBinding getBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView reads mBinding, so this must have run before it.
        mBinding = DialogErrorAltrtBinding.inflate(inflater,container,false);
        return mBinding;
    }

    @Override
    public void initView() {
        if (!TextUtils.isEmpty(errorMsg)) {
            mBinding.tvTitle.setText(errorMsg);
        }
        mBinding.btnConfirm.setFocusable(true);
        mBinding.btnConfirm.setClickable(true);
        mBinding.btnConfirm.setText(getString(R.string.confirm));
        // The click only forwards to mListener with no values; nothing here closes the dialog.
        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onConfirm();
                }
            }
        });
    }
}
