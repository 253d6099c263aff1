/*
 * Decodes image bytes into a Bitmap and shows it in an ImageView.
 */
package com.pelvelix.gamesdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * Pictures from bytes.
 */
public class ImageUtils {
    public static void byteToBitmap(ImageView imageView, byte[] bytes) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // Bytes that are not an image decode to null, and the view then keeps its current picture.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
