/*
 * Base for the SDK's plain dialogs. The constructor applies the BaseDialog style, asks the
 * subclass for a view binding through getBinding, makes that binding's root the content view and
 * then calls initView. Subclasses report button results through confirmClick or cancelClick, which
 * close the dialog before handing the values to the registered listener.
 */
package com.pelvelix.gamesdk.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelvelix.gamesdk.R;
import com.pelvelix.gamesdk.base.utils.EventMsg;

public abstract class BaseDialog extends android.app.Dialog{
    public String TAG;
    public final LayoutInflater mInflater;
    public OnBtnClickListener mListener;
    public Context mContext;

    public BaseDialog(Context context) {
        super(context,R.style.BaseDialog);
        TAG = "--" + this.getClass().getSimpleName() + "-->";
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        // getBinding and initView run inside the superclass constructor, so subclass fields still
        // hold their defaults here. Only mInflater, mContext and TAG are ready at this point.
        setContentView(getBinding(mInflater,null,false).getRoot());
        initView();
    }

    public final void confirmClick(EventMsg... values) {
        dismiss();
        if (mListener != null) {
            mListener.onConfirm(values);
        }
    }

    public final void cancelClick(EventMsg... values) {
        dismiss();
        if (mListener != null) {
            mListener.onCancel(values);
        }
    }

    public void setOnBtnClick(OnBtnClickListener listener) {
        this.mListener = listener;
    }

    public abstract ViewBinding getBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot);

    public abstract void initView();


    public interface OnBtnClickListener {
        /**
         * 点击确认的回调
         */
        void onConfirm(EventMsg... values);

        /**
         * 点击取消的回调
         */
        void onCancel(EventMsg... values);
    }
}
