/*
 * Mutable holder of two millisecond delays, defaulting to 500 and 800.
 */
package com.zendevia.shopping.internal.utils;

public final class DelayConfig {

    public int shortDelayMs = 500;

    public int longDelayMs = 800;
}
