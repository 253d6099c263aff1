package com.pelvelix.gamesdk.base.app;

import org.greenrobot.eventbus.EventBus;

/**
 * Joins a screen and its model. A presenter whose useEvent() is true hears EventBus events from
 * its creation until onDestroy.
 */
public abstract class BasePresenter<V extends IView, M extends IModel> {
    public V mRootView;
    public M mModel;

    public BasePresenter(V rootView, M model) {
        this.mRootView = rootView;
        this.mModel = model;
        if (useEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public boolean useEvent() {
        return false;
    }

    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mModel != null) {
            mModel.onDestroy();
        }
        mModel = null;
        mRootView = null;
    }
}
