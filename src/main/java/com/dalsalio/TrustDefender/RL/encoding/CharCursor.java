/*
 * Walks a String one UTF-16 code unit at a time: hasNext reports whether the position is still
 * below the length captured at construction, and nextChar returns the unit there and advances, so
 * callers alternate the two until hasNext is false. A surrogate pair comes back as two separate
 * units.
 */
package com.dalsalio.TrustDefender.RL.encoding;

/**
 * Cursor over the UTF-16 chars of a String.
 */
public final class CharCursor {
    public static int stateD = 2;
    public static int stateB = 0;
    /**
     * Equals 0xD800, the first high-surrogate code unit.
     */
    public static final int SURROGATE_HIGH_START = 55296;
    public static final int SURROGATE_LOW_START = 56320;
    public static int stateC = 1;
    /**
     * Equals 0xE000, the first code point after the surrogate block.
     */
    public static final int PRIVATE_USE_START = 57344;
    public static final int SURROGATE_LOW_ALT = 56320;
    public static int stateA = 53;
    /** The UTF-16 text */
    private final String text;
    /** The length of the UTF-16 text */
    private final int length;
    /** The next character index */
    private int position;

    /**
     * Constructor.
     * @param s The UTF-16 text
     */
    public CharCursor(final String s) {
        this.text = s;
        // The length is read once, which holds because Strings are immutable; a null s throws
        // NullPointerException here.
        this.length = s.length();
    }

    public static int constZero() {
        return 0;
    }

    public static int constSeventeen() {
        return 17;
    }

    public static int constTwo() {
        return 2;
    }

    /**
     * Get the next UTF-16 character.
     */
    public int nextChar() {
        int modValue = stateA;
        int out = ((stateC + modValue) * modValue);
        if ((out % stateD) != constZero()) {
            stateA = constSeventeen();
            stateB = constSeventeen();
        }
        // charAt throws StringIndexOutOfBoundsException once position reaches length, so check
        // hasNext first.
        final char unit = this.text.charAt(this.position);
        this.position++;
        // A char is already unsigned, so the result lies in 0..65535; for U+00E9 it is 233.
        return unit & 0xffff;
    }

    /**
     * Are there more characters?
     */
    public boolean hasNext() {
        boolean returnValue = false;
        if (this.position < this.length) {
            int modValue = stateA;
            int out = ((stateC + modValue) * modValue);
            if ((out % stateD) != stateB) {
                stateA = constSeventeen();
                stateB = 48;
            }
            modValue = stateA;
            out = (modValue * (stateC + modValue));
            if ((out % constTwo()) != 0) {
                stateA = constSeventeen();
                stateB = 4;
            }
            returnValue = true;
        }
        return returnValue;
    }
}
