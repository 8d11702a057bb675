package com.welrorel.protection.functional;

/**
 * Supplies a value each time it is asked; implementations may block until one is ready.
 *
 * @param <T> type of the value
 */
public interface setSubclassErrorHandlingOn<T> {

    /**
     * @return the value
     */
    T getToken();
}
