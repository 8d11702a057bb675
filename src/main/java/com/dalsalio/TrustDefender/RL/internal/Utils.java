package com.dalsalio.TrustDefender.RL.internal;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.annotation.Nullable;

/**
 * Text and hash helpers of {@link HttpClient}'s certificate checks.
 */
public final class Utils {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private Utils() {
    }

    /**
     * @return whether {@code text} is neither null nor empty
     */
    public static boolean hasText(@Nullable String text) {
        return text != null && !text.isEmpty();
    }

    /**
     * @return the SHA-256 hash of {@code data}, or null if it can't be computed
     */
    @Nullable
    public static byte[] hash(@Nullable byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * @return {@code bytes} as lower-case hex digits
     */
    public static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = HEX_DIGITS[(bytes[i] >> 4) & 0xf];
            out[2 * i + 1] = HEX_DIGITS[bytes[i] & 0xf];
        }
        return new String(out);
    }
}
