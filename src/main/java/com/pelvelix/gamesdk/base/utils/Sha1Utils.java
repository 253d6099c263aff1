/*
 * Hashes the UTF-8 bytes of the text with SHA-1 and writes each of the 20 digest bytes as two hex
 * digits, giving a 40-character string.
 */
package com.pelvelix.gamesdk.base.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 of a text, as lowercase hex (the device-init signature).
 */
public class Sha1Utils {
    public static String getSHA1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps the leading zero, so byte 0x0a prints as "0a". A negative byte is
                // printed from its unsigned value, so -1 becomes "ff".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
