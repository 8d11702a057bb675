/*
 * Shifts each character in the opposite direction to StringDecoderA: its mapper-local value gets
 * firstKey plus its index added and secondKey subtracted. The same mapper's toCode then wraps the
 * result back into that mapper's range.
 */
package com.dalsalio.TrustDefender.RL.encoding;

public class StringDecoderB extends DualKeyDecoder {
    /** Decodes a string by shifting each character forward by the first key plus its index and back by the second key. */
    @Override
    public String decode(String data, char firstKey, char secondKey) {
        final int[] decoded = new int[data.length()];
        final CharReader reader = new CharReader(data);

        int counter = 0;
        while (reader.hasMore()) {
            final int ch = reader.nextChar();
            final CharMapper mapper = CharMapper.mapperFor(ch);
            // Example, if the mapper is MapperB: ch 2050 gives 2, and with firstKey 5, index 1 and
            // secondKey 3 the sum is 2+6-3 = 5, so toCode returns 2053.
            decoded[counter] = mapper.toCode(mapper.fromCode(ch) + (firstKey + counter) - secondKey);
            // Only the static fields change here; the decoded array does not depend on them.
            if (stateA * (counterA + stateA) % divisorA != stateB) {
                stateA = valueA();
                if (stateA * (counterA + stateA) % divisorA != 0) {
                    stateA = valueA();
                    stateB = 86;
                }
                stateB = valueA();
            }
            counter++;
        }

        return new String(decoded, 0, counter);
    }
    public static int counterA = 1;
    public static int divisorA = 2;
    public static int valueA() {
        return 24;
    }
    public static int stateA = 37;
    public static int stateB = 0;
}
