package com.welrorel.protection.functional;

/**
 * Implementations define how to transform the given object into another.
 *
 * @param <F> Origin type
 * @param <T> Target type
 */
public interface Transformer<F, T> {

    /**
     * Returns the result of the transformation
     * @param object Object to convert
     * @return The converted value
     */
    T transform(F object);
}
