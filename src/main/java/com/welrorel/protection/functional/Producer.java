package com.welrorel.protection.functional;

/**
 * Produces a value each time it is asked.
 *
 * @param <T> type of the value
 */
public interface Producer<T> {

    /**
     * @return the value produced
     */
    T produce();
}
