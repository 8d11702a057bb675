package com.dalsalio.TrustDefender.support.strings;

/**
 * Entry to the encoded texts of {@code KeyHelper}. The tables that pick a decoder by the last
 * argument are not part of this build and no decoder is run: each text is returned as it is given,
 * still encoded.
 */
public final class StringTable {

    private StringTable() {
    }

    /**
     * @return {@code text}, as given
     */
    public static String textA(String text, char key, char table) {
        return text;
    }

    /**
     * @return {@code text}, as given
     */
    public static String textB(String text, char firstKey, char secondKey, char table) {
        return text;
    }
}
