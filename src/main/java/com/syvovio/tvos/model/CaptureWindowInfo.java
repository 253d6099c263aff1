package com.syvovio.tvos.model;

import android.graphics.Rect;

/**
 * The screen area to capture and the size of the picture made from it.
 */
public class CaptureWindowInfo {
    public Rect mRect;
    public int miWidth;
    public int miHeight;
}
