package com.dalsalio.TrustDefender.RL.encoding;

/**
 * Maps the code points of one range to ordinals and back, as {@link CodeMapper} does for its range.
 */
public abstract class CodePointMapper {

    /**
     * @return the ordinal of {@code theRawValue} within this mapper's range
     */
    public abstract int toOrdinal(int theRawValue);

    /**
     * @return the code point of the ordinal {@code theCharacter}, wrapped into this mapper's range
     */
    public abstract int fromOrdinal(int theCharacter);

    /**
     * @return the number of ordinals of this mapper's range
     */
    public abstract int ordinalCount();

    /**
     * @return whether {@code theValue} lies in this mapper's range
     */
    public abstract boolean accepts(int theValue);

    /**
     * Picks the mapper for a code point. The table of mappers is part of the string decoding,
     * which this build does not rebuild, so no mapper is picked.
     *
     * @throws IllegalStateException always
     */
    public static CodePointMapper forCodePoint(int codePoint) {
        throw new IllegalStateException("code point mapper table is not part of this build");
    }
}
