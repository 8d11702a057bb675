package com.welrorel.protection.functional;

/**
 * A value that is made when it is asked for.
 *
 * @param <T> type of the value
 */
interface LazyValue<T> {

    /**
     * @return the value
     */
    T get();
}
