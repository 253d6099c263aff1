/*
 * Throws IllegalArgumentException whose message is String.format(msg, params); it never returns
 * normally.
 */
package com.pelvelix.gamesdk.base.okhttp.utils;

public class Exceptions {
    public static void illegalArgument(String msg, Object... params) {
        throw new IllegalArgumentException(String.format(msg, params));
    }
}
