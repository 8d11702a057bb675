package com.welrorel.protection.functional;

/**
 * Operation that accepts a single input argument and returns no
 * result.
 *
 * @param <T> the type of the input to the operation
 */
@FunctionalInterface
public interface Receiver<T> {

    /**
     * Performs this operation on the given argument.
     *
     * @param t the input argument
     */
    void accept(T t);
}
