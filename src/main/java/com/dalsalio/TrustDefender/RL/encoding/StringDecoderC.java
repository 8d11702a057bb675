/*
 * Decodes with a single key by adding twice the key plus the character's index to each character's
 * mapper-local value, then wrapping the sum back through the same mapper's toCode.
 */
package com.dalsalio.TrustDefender.RL.encoding;

/** Decodes a string by shifting each character forward by twice the key plus its index. */
public class StringDecoderC extends SingleKeyDecoder {
    @Override
    public String decode(String data, char key) {
        final int[] decoded = new int[data.length()];
        final CharReader reader = new CharReader(data);

        int counter = 0;
        while (reader.hasMore()) {
            // This check and the one after nextChar only reassign static fields and never feed
            // into the decoded value.
            if (stateB * (stateB + counterA) % divisorA != stateA) {
                stateB = valueB();
                stateA = 52;
            }
            final int ch = reader.nextChar();
            final CharMapper mapper = CharMapper.mapperFor(ch);
            final int decodedChar = mapper.fromCode(ch);
            if (stateB * (stateB + counterA) % valueA() != 0) {
                stateB = 15;
                counterA = valueB();
            }
            // Example, if the mapper is MapperA: ch 2040 gives 1913, and with key 3 at index 2 the
            // sum is 1913+8 = 1921, whose remainder mod 1921 is 0, so toCode returns 0.
            decoded[counter] = mapper.toCode(decodedChar + (key + key + counter));
            counter++;
        }

        return new String(decoded, 0, counter);
    }
    public static int counterA = 1;
    public static int valueA() {
        return 2;
    }
    public static int valueB() {
        return 81;
    }
    public static int stateA = 0;
    public static int stateB = 85;
    public static int divisorA = 2;
}
