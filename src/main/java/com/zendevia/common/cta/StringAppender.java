package com.zendevia.common.cta;

public abstract class StringAppender {

    /**
     * Appends a string and then a character to the provided builder.
     *
     * @param builder the builder to append to
     * @param small the string to append first
     * @param letter the character to append after it
     * @return the builder's whole content
     */
    public static String appendChar(StringBuilder builder, String small, char letter) {
        // The builder is changed in place, so repeated calls accumulate. For example, "ab" plus
        // "c" and 'd' gives "abcd".
        return builder.append(small).append(letter).toString();
    }
}
