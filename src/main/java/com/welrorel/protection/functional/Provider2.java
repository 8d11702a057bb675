package com.welrorel.protection.functional;

/**
 * Supplies a value, or fails with an exception of type {@code E}.
 *
 * @param <T> type of the value
 * @param <E> type of the failure
 */
public interface Provider2<T, E extends Exception> {

    /**
     * @return the value
     * @throws E if it can't be had
     */
    T provide() throws E;
}
