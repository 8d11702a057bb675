package com.dalsalio.TrustDefender.RL.encoding;

/**
 * A string decoder that takes one key char, as {@link StringDecoderC} implements it.
 */
public abstract class SingleKeyDecoder {

    /**
     * @return {@code data} decoded with {@code key}
     */
    public abstract String decode(String data, char key);
}
