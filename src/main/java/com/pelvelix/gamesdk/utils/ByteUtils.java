package com.pelvelix.gamesdk.utils;

/**
 * Hex text to bytes.
 */
public class ByteUtils {
    /**
     * Null for an empty or null text.
     */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null || hex.isEmpty()) {
            return null;
        }
        return HexUtils.toByteArray(hex.toLowerCase());
    }

    /**
     * Reads a text of digits as hex, e.g. "6568999299" gives 65 68 99 92 99.
     */
    public static byte[] stringToHexBytes(String text) {
        return hexStringToBytes(text);
    }
}
