package com.dalsalio.TrustDefender.RL.encoding;

/**
 * A string decoder that takes one key char, as {@link StringDecoder} implements it.
 */
public abstract class StringCodec {

    /**
     * @return {@code theString} decoded with the key {@code theShift}
     */
    public abstract String decode(String theString, char theShift);
}
