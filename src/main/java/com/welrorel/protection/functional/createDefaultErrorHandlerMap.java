package com.welrorel.protection.functional;

import java.util.Arrays;

/**
 * Maps the elements of an array or an iterable through an {@link access$100}, lazily, with
 * {@link TransformingIterable}.
 */
public final class createDefaultErrorHandlerMap {

    private createDefaultErrorHandlerMap() {
    }

    /**
     * @return the elements of {@code items} mapped through {@code transformer}, in order
     */
    @SafeVarargs
    public static <F, T> Iterable<T> Protection(access$100<? super F, ? extends T> transformer, F... items) {
        return getToken(transformer, Arrays.asList(items));
    }

    /**
     * @return the elements of {@code items} mapped through {@code transformer}, in order
     */
    public static <F, T> Iterable<T> getToken(access$100<? super F, ? extends T> transformer, Iterable<F> items) {
        return TransformingIterable.from(transformer::protection, items);
    }
}
