package com.welrorel.protection.functional;

/**
 * Maps two values to one, or fails with an exception of type {@code E}.
 *
 * @param <A> type of the first input
 * @param <B> type of the second input
 * @param <T> type of the result
 * @param <E> type of the failure
 */
public interface ReflectiveBiMapper<A, B, T, E extends Exception> {

    /**
     * @return the result for {@code first} and {@code second}
     * @throws E if there is none
     */
    T map(A first, B second) throws E;
}
