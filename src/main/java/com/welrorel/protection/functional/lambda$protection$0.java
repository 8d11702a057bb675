package com.welrorel.protection.functional;

/**
 * Supplies a value, or fails with an exception.
 *
 * @param <T> type of the value
 */
public interface lambda$protection$0<T> {

    /**
     * @return the value
     * @throws Exception if it can't be had
     */
    T protection() throws Exception;
}
