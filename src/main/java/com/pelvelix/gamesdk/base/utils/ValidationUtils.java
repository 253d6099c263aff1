package com.pelvelix.gamesdk.base.utils;

import java.util.regex.Pattern;

/**
 * Checks on texts.
 */
public class ValidationUtils {
    public static final Pattern INTEGER = Pattern.compile("-?\\d+");

    /**
     * True for a whole number in decimal digits, of any length (epoch milliseconds too).
     */
    public static boolean isInteger(String text) {
        return text != null && INTEGER.matcher(text).matches();
    }
}
