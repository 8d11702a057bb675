package com.dalsalio.TrustDefender.RL.internal;

/**
 * Entry to the encoded texts of {@link HttpClient}. The tables that pick a decoder by the last
 * argument are not part of this build and no decoder is run: each text is returned as it is given,
 * still encoded.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    /**
     * @return {@code text}, as given
     */
    public static String decode(String text, char key, char table) {
        return text;
    }

    /**
     * @return {@code text}, as given
     */
    public static String decodeWithKey(String text, char firstKey, char secondKey, char table) {
        return text;
    }
}
