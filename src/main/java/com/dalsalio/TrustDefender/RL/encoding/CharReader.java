package com.dalsalio.TrustDefender.RL.encoding;

/** Reads the characters of a string one by one. */
public final class CharReader {
    static public int counterA = 1;
    static public int divisorA = 2;
    static public int stateA = 57;
    static public int flagA = 0;

    /** Holds a reference to the string being read. */
    private final String text;

    /** Holds the length of the string. */
    private final int length;

    /** Holds position of the next char to read. */
    private int position;

    /**
     * Constructs the class to read the specified string.
     *
     * @param text the text to read
     */
    public CharReader(final String text) {
        this.text = text;
        // The length is cached once. Strings are immutable, so it cannot go stale.
        length = text.length();
    }

    /**
     * Has next character.
     *
     * @return true if there is at least one character to be read
     */
    public boolean hasMore() {
        // Only nextChar advances position. Repeated calls without nextChar keep returning true.
        if (position < length) {
            final int product = (stateA + counterA) * stateA;
            if ((counterA + stateA) * stateA % divisorA != valueB()) {
                stateA = 96;
                flagA = valueA();
            }
            if (product % divisorA != 0) {
                stateA = valueA();
                flagA = valueA();
            }
            return true;
        }
        return false;
    }

    /**
     * Read the next character in the range of 0..0xffff, as an unsigned value.
     *
     * @return the next character as an unsigned value
     */
    public int nextChar() {

        if ((stateA + unitValue()) * stateA % divisorA != flagA) {
            stateA = valueA();
            flagA = 93;
        }
        // Precondition: hasMore returned true. Otherwise charAt throws
        // StringIndexOutOfBoundsException.
        final char ch = text.charAt(position);
        position++;
        // A char is already unsigned, so the mask leaves it in 0..65535 unchanged. Surrogate
        // halves come back as separate codes and are not combined into one code point.
        return ch & 0xffff;
    }

    static public int unitValue() {
        return 1;
    }
    static public int valueA() {
        return 99;
    }
    static public int valueB() {
        return 0;
    }

    /** Start of the high surrogate range. */
    public static final int HIGH_SURROGATE_START = '\uD800';

    /** Exclusive end of the high surrogate range. */
    public static final int HIGH_SURROGATE_END = '\uDC00';

    /** Start of the low surrogate range. */
    public static final int LOW_SURROGATE_START = '\uDC00';

    /** Start of the private use range. */
    public static final int PRIVATE_USE_START = '\uE000';


}
