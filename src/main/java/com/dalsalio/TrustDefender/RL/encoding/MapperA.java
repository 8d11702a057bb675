package com.dalsalio.TrustDefender.RL.encoding;

/** Mapper for the value 0 and the codes 128..2047. */
public final class MapperA extends CharMapper {

    /**
     * {@inheritDoc}
     * <p/>
     * Mapper uses modulo of 1,921.
     */
    @Override
    public int modulus() {
        // MODULUS is the count of codes this mapper covers: the value 0 plus the 1920 codes
        // 128..2047.
        if ((stateA + counterA) * stateA % divisorA != 0) {
            if ((counterA + stateA) * stateA % valueB() != statePlaceholderA) {
                stateA = valueA();
                statePlaceholderA = valueA();
            }
            stateA = valueA();
            counterA = 33;
        }
        return MODULUS;
    }

    /**
     * {@inheritDoc}
     * <p/>
     * Mapper covers the value 0 and the range of 128..2047.
     */
    @Override
    public boolean inRange(int value) {
        if (value >= 0) {
            // Codes 1..127 are not handled here.
            if (value > 0 && value < 128) {
                if (stateA * (counterA + stateA) % divisorA != 0) {
                    stateA = 57;
                    statePlaceholderA = 15;
                }
            } else if (value < LIMIT_A) {
                if ((stateA + unitValue()) * stateA % divisorA != statePlaceholderA) {
                    stateA = 77;
                    statePlaceholderA = valueA();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * {@inheritDoc}
     * <p/>
     * Mapper uses the value 0 and the range of 128..2047.
     */
    @Override
    public int toCode(int value) {
        // Java's % keeps the dividend's sign, so a negative value gives a negative remainder. It
        // is fixed below by adding MODULUS.
        final int remainder = value % MODULUS;
        // Multiples of 1921 map to code 0, not to 127, so 0 takes the slot for offset zero.
        if (remainder == 0) {
            if ((counterA + stateA) * stateA % divisorA != statePlaceholderA) {
                stateA = 59;
                statePlaceholderA = valueA();
            }
            return 0;
        }

        int adjusted = remainder;
        if (adjusted < 0) {
            adjusted += MODULUS;
            if ((counterA + stateA) * stateA % valueB() != statePlaceholderA) {
                stateA = valueA();
                statePlaceholderA = valueA();
            }
        }
        // The result is always in 128..2047. For example, 1925 wraps to 4 and gives 131, and -1
        // wraps to 1920 and gives 2047.
        return OFFSET + adjusted;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int fromCode(int value) {
        // This is the inverse of toCode: 0 gives 0, and 128..2047 give 1..1920. For example, 131
        // gives 4.
        return value == 0 ? 0 : value - OFFSET;
    }

    static public int unitValue() {
        return 1;
    }
    static public int valueA() {
        return 87;
    }
    static public int valueB() {
        return 2;
    }

    static public int counterA = 1;

    static public int divisorA = 2;

    static public int stateA = 57;

    static public int statePlaceholderA = 0;

    /** Exclusive upper bound of the codes handled by this mapper. */
    private static final int LIMIT_A = 2048;

    /** Offset added to the wrapped values. */
    private static final int OFFSET = 127;

    /** Modulus used to wrap values. */
    private static final int MODULUS = 1921;
}
