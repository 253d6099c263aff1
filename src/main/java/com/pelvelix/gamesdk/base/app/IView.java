package com.pelvelix.gamesdk.base.app;

/**
 * A screen driven by a presenter.
 */
public interface IView {
    /**
     * The stream is shown: drop the loading view and the waiting dialogs.
     */
    void showLoadSteamSuccess();

    /**
     * Leave the screen.
     */
    void finishGameUI();
}
