package com.welrorel.protection.functional;

/**
 * Turns two values into one.
 *
 * @param <A> type of the first input
 * @param <B> type of the second input
 * @param <R> type of the result
 */
public interface ErrorHandler<A, B, R> {

    /**
     * @return the result for {@code first} and {@code second}
     */
    R getToken(A first, B second);
}
