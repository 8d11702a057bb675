package com.dalsalio.TrustDefender.RL.encoding;

/**
 * Maps the codes of one range to offsets and back, as {@link MapperA} and {@link MapperB} do for
 * theirs.
 */
public abstract class CharMapper {

    /**
     * @return the number of codes this mapper covers
     */
    public abstract int modulus();

    /**
     * @return whether {@code value} lies in this mapper's range
     */
    public abstract boolean inRange(int value);

    /**
     * @return the code of the offset {@code value}, wrapped into this mapper's range
     */
    public abstract int toCode(int value);

    /**
     * @return the offset of the code {@code value} within this mapper's range
     */
    public abstract int fromCode(int value);

    /**
     * Picks the mapper for a code. The table of mappers is part of the string decoding, which
     * this build does not rebuild, so no mapper is picked.
     *
     * @throws IllegalStateException always
     */
    public static CharMapper mapperFor(int code) {
        throw new IllegalStateException("char mapper table is not part of this build");
    }
}
