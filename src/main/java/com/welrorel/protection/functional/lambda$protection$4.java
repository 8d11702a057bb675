package com.welrorel.protection.functional;

/**
 * Transforms one value into another, or fails with an exception of type {@code E}.
 *
 * @param <F> type of the input
 * @param <T> type of the result
 * @param <E> type of the failure
 */
public interface lambda$protection$4<F, T, E extends Exception> {

    /**
     * @return the result for {@code input}
     * @throws E if there is none
     */
    T BuildConfig(F input) throws E;
}
