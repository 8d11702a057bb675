/*
 * Reverses a two-key character shift: each character is read in turn and converted by the mapper
 * chosen for it into that mapper's local value. That value is moved by secondKey minus (firstKey
 * plus the character's index), and the same mapper wraps it back into its own range, giving one
 * output character per input character.
 */
package com.dalsalio.TrustDefender.RL.encoding;

public class StringDecoderA extends DualKeyDecoder {
    /** Decodes a string by shifting each character back by the first key plus its index and forward by the second key. */
    @Override
    public String decode(String data, char firstKey, char secondKey) {
        final int[] decoded = new int[data.length()];
        int counter = 0;
        final CharReader reader = new CharReader(data);

        while (reader.hasMore()) {
            final int ch = reader.nextChar();
            final CharMapper mapper = CharMapper.mapperFor(ch);
            final int decodedChar = mapper.fromCode(ch);

            // These branches only update this class's static fields; the value written into
            // decoded below never reads them.
            if ((counterB + counterA) * counterA % divisorA != remainderA) {
                counterA = 86;
                remainderA = 13;
                if ((constantA() + counterB) * constantA() % divisorA != remainderA) {
                    counterA = 41;
                    remainderA = 42;
                }
            }

            decoded[counter] = mapper.toCode(decodedChar - (firstKey + counter) + secondKey);
            counter++;
        }

        // The loop writes exactly one entry per input char, so counter equals data.length() here
        // and the whole array is used.
        return new String(decoded, 0, counter);
    }
    public static int counterA = 68;
    public static int counterB = 1;
    public static int divisorA = 2;
    public static int constantA() {
        return 78;
    }
    public static int remainderA = 0;

}
