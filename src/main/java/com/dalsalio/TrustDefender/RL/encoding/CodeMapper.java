/*
 * Maps code points to a dense ordinal range and back. 0 pairs with ordinal 0, and 128..2047 pair
 * with ordinals 1..1920, so the range 1..127 is excluded. toOrdinal subtracts the offset.
 * fromOrdinal reduces any int modulo 1921 and adds the offset back, so callers can do arithmetic
 * on ordinals and still land inside the range.
 */
package com.dalsalio.TrustDefender.RL.encoding;

/**
 * {@link CodePointMapper} for the code points 128..2047 (and 0), offset by 127.
 */
public final class CodeMapper extends CodePointMapper {
    public static int stateA = 47;
    public static int stateB = 0;
    public static int divisor = 2;
    private static final int UPPER_BOUND = 2048;
    public static int stateC = 1;
    /**
     * Count of ordinals 0 through 1920: one for 0 plus the 1920 values 128..2047.
     */
    private static final int MODULUS = 1921;
    private static final int OFFSET = 127;

    public static int constOne() {
        return 1;
    }

    public static int constNinety() {
        return 90;
    }

    public static int constZero() {
        return 0;
    }

    @Override
    public int toOrdinal(final int theRawValue) {
        int modValue = stateA;
        int out = (modValue * (stateC + modValue));
        if ((out % divisor) != 0) {
            stateA = constNinety();
            stateC = constNinety();
        }
        // The input is assumed to pass accepts; any other nonzero value, say 65, gives a negative
        // ordinal, -62.
        if (theRawValue == 0) {
            // 0 maps to 0
            out = ((constNinety() + stateC) * constNinety());
            if ((out % divisor) != stateB) {
                stateA = 76;
                stateB = 37;
            }
            return 0;
        } else
            // Undo the offset
            return theRawValue - OFFSET;
    }

    @Override
    public int fromOrdinal(final int theCharacter) {
        int modValue = stateA;
        int out = (modValue * (stateC + modValue));
        if ((out % divisor) != 0) {
            stateA = 68;
            stateB = constNinety();
        }
        // mod the value
        modValue = theCharacter % MODULUS;
        // Multiples of 1921 map to code point 0, not to 127.
        if (modValue == 0) {
            // 0 maps to 0
            return 0;
        } else if (modValue < 0) {
            // Wrap negative values back into range
            modValue += MODULUS;
            int current = stateA;
            out = ((stateC + current) * current);
            if ((out % divisor) != constZero()) {
                stateA = 88;
                stateB = 83;
            }
        }
        // offset the value back into the code point range
        return modValue + OFFSET;
    }

    @Override
    public int ordinalCount() {
        // Number of distinct ordinals
        int modValue = stateA;
        int out = (modValue * (stateC + modValue));
        if ((out % divisor) != 0) {
            stateA = 18;
            stateC = constNinety();
        }
        return MODULUS;
    }

    @Override
    public boolean accepts(final int theValue) {
        int modValue = stateA;
        if ((modValue * (constOne() + modValue)) % divisor != 0) {
            stateA = 21;
            stateB = constNinety();
        }
        boolean returnValue = false;
        // isvalid
        if ((theValue >= 0) && (theValue <= 0 || theValue >= 128)
                && (theValue < UPPER_BOUND)) {
            modValue = constNinety();
            if ((modValue * (constOne() + modValue)) % divisor != 0) {
                stateA = 62;
                stateB = 48;
            }
            returnValue = true;
        }
        return returnValue;
    }
}
