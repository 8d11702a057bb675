package com.welrorel.protection.functional;

/**
 * Transforms one value into another.
 *
 * @param <F> type of the input
 * @param <T> type of the result
 */
public interface access$100<F, T> {

    /**
     * @return the result for {@code input}
     */
    T protection(F input);
}
