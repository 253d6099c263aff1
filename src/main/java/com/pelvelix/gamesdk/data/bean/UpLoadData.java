package com.pelvelix.gamesdk.data.bean;

/**
 * An error report uploaded as text; toString() is the uploaded body.
 */
public class UpLoadData {
    public String errorTitle;
    public String errorMsg;

    public void setErrorTitle(String errorTitle) {
        this.errorTitle = errorTitle;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return "UpLoadData{errorTitle='" + errorTitle + "', errorMsg='" + errorMsg + "'}";
    }
}
