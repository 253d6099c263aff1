package com.pelvelix.gamesdk.input.advance_setting;

/**
 * One key of a saved keyboard layout (stored as JSON by KeyboardElementPreference): its key code,
 * its label and its place and size on the screen.
 */
public class KeyboardBean {
    public int keyCode;
    public String text;
    public int left;
    public int top;
    public int width;
    public int height;

    @Override
    public String toString() {
        return "KeyboardBean{keyCode=" + keyCode + ", text='" + text + "', left=" + left + ", top=" + top
                + ", width=" + width + ", height=" + height + '}';
    }
}
