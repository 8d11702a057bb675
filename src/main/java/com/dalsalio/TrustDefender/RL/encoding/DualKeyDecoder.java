package com.dalsalio.TrustDefender.RL.encoding;

/**
 * A string decoder that takes two key chars, as {@link StringDecoderA} and {@link StringDecoderB}
 * implement it.
 */
public abstract class DualKeyDecoder {

    /**
     * @return {@code data} decoded with {@code firstKey} and {@code secondKey}
     */
    public abstract String decode(String data, char firstKey, char secondKey);
}
