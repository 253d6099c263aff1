package com.pelvelix.gamesdk.base.app;

/**
 * The data side of a presenter.
 */
public interface IModel {
    void onDestroy();
}
