package com.welrorel.protection.functional;

/**
 * Functional interface for combining two values.
 *
 * @param <A> The accumulator type
 * @param <B> The element type
 * @param <R> The result type
 */
public interface Combiner<A, B, R> {

    /**
     * Combines an accumulated value with the next element.
     */
    R combine(A accumulator, B element);
}
