/*
 * Decodes a String by moving each UTF-16 unit backward inside the ordinal range of the mapper
 * chosen for it. The distance is twice the key plus the unit's index. The results are collected as
 * code points.
 */
package com.dalsalio.TrustDefender.RL.encoding;

/**
 * {@link StringCodec} that shifts each code point back within its mapper's range.
 */
public class StringDecoder extends StringCodec {
    public static int stateA;
    public static int stateB = 72;
    public static int divisor = 2;
    public static int stateC = 1;

    public static int constNinetySeven() {
        return 97;
    }

    @Override
    public String decode(final String theString, final char theShift) {
        final int[] out2 = new int[theString.length()];
        // shift each code point back by twice the key plus its index
        final CharCursor cursor = new CharCursor(theString);
        int upperBound = 0;
        while (cursor.hasNext()) {
            int modValue = stateB;
            if (((stateC + modValue) * modValue) % divisor != stateA) {
                stateB = 98;
                stateA = 55;
            }
            final int rawValue = cursor.nextChar();
            final CodePointMapper mapper = CodePointMapper.forCodePoint(rawValue);
            final int ordinal = mapper.toOrdinal(rawValue);
            // With key 10, the unit at index 3 moves back 23 ordinals; under CodeMapper, 200
            // (ordinal 73) becomes ordinal 50, which is code point 177.
            final int shift = theShift + theShift + upperBound;
            modValue = stateB;
            if ((modValue * (stateC + modValue)) % divisor != 0) {
                stateB = constNinetySeven();
                stateC = 71;
            }
            out2[upperBound] = mapper.fromOrdinal(ordinal - shift);
            upperBound++;
        }
        // upperBound ends equal to the input length, and each int is read as a code point.
        return new String(out2, 0, upperBound);
    }
}
