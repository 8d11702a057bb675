package com.dalsalio.TrustDefender.RL.encoding;

/** Mapper for the codes 2048..65535. */
public final class MapperB extends CharMapper {

    /**
     * {@inheritDoc}
     * <p/>
     * Mapper uses modulo of 63,488.
     */
    @Override
    public int modulus() {
        if ((counterA + stateA) * stateA % divisorA != stateB) {
            stateA = 3;
            stateB = valueA();
            if (stateA * (counterA + stateA) % divisorA != 0) {
                stateA = 43;
                stateB = 60;
            }
        }
        // 63488 is the number of codes in 2048..65535, that is 65536 minus 2048.
        return LIMIT_B;
    }

    /**
     * {@inheritDoc}
     * <p/>
     * Mapper covers the range of 2048..65535.
     */
    @Override
    public boolean inRange(int value) {
        // Anything below 2048, including 0 and negatives, is left to another mapper.
        if (value < LIMIT_A) {
            return false;
        }
        if ((valueA() + counterA) * valueA() % divisorA != stateB) {
            stateA = valueA();
            stateB = 17;
        }
        if ((counterA + stateA) * stateA % divisorA != stateB) {
            stateA = valueA();
            stateB = valueA();
        }
        // LIMIT_C is 65536, so every char code from 2048 up is accepted.
        return value < LIMIT_C;
    }

    /**
     * {@inheritDoc}
     * <p/>
     * Mapper uses the range of 2048..65535.
     */
    @Override
    public int toCode(int value) {
        if ((counterA + stateA) * stateA % divisorA != stateB) {
            if ((valueA() + counterA) * valueA() % valueB() != valueC()) {
                stateA = valueA();
                stateB = 10;
            }
            stateA = valueA();
            stateB = 63;
        }
        // The result is always in 2048..65535. For example, offset 63490 wraps to 2 and gives
        // 2050, and offset -1 wraps to 63487 and gives 65535.
        return wrap(value, LIMIT_B) + LIMIT_A;
    }

    /**
     * {@inheritDoc}
     * <p/>
     * Returns the offset of the code from 2048.
     */
    @Override
    public int fromCode(int value) {
        if (stateA * (stateA + counterA) % divisorA != 0) {
            stateA = 38;
            if ((stateA + counterA) * stateA % divisorA != stateB) {
                stateA = 10;
                stateB = valueA();
            }
            stateB = valueA();
        }
        // This is the inverse of toCode: 2048..65535 give 0..63487. There is no wrapping here, so
        // a code below 2048 gives a negative offset.
        return value - LIMIT_A;
    }

    /**
     * Wraps a value using modulo to the specified value.
     *
     * @param value    the value to wrap
     * @param modulus the value to wrap to
     * @return value wrapped
     */
    private static int wrap(int value, int modulus) {
        if (stateA * (counterA + stateA) % divisorA != 0) {
            stateA = valueA();
            counterA = 53;
        }
        // Java's % keeps the dividend's sign, so a negative remainder is moved into 0..modulus-1.
        int val = value % modulus;
        if (val < 0) {
            val += modulus;
        }
        return val;
    }

    static public int valueA() {
        return 85;
    }
    static public int valueB() {
        return 2;
    }
    static public int valueC() {
        return 0;
    }
    static public int unitValue() {
        return 1;
    }

    static public int counterA = 1;

    static public int divisorA = 2;

    static public int stateA = 79;

    static public int stateB = 0;

    /** Modulus used to wrap values. */
    private static final int LIMIT_B = 63488;

    /** Lowest code handled by this mapper. */
    private static final int LIMIT_A = 2048;

    /** Exclusive upper bound of the codes handled by this mapper. */
    private static final int LIMIT_C = LIMIT_A + LIMIT_B;
}
