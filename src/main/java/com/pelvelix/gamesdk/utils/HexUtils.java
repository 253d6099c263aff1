package com.pelvelix.gamesdk.utils;

/**
 * Bytes to hex text and back.
 */
public class HexUtils {
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * Two hex digits per byte; an odd-length text gets a leading 0.
     */
    public static byte[] toByteArray(String hex) {
        String text = hex.length() % 2 == 0 ? hex : "0" + hex;
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
