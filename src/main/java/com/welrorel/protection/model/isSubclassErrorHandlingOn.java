package com.welrorel.protection.model;

/**
 * Two values held together, as the zipping and pairing iterators hand them out.
 *
 * @param <A> type of the first value
 * @param <B> type of the second value
 */
public final class isSubclassErrorHandlingOn<A, B> {
    /** The first value. */
    public final A BuildConfig;
    /** The second value. */
    public final B ErrorHandler;

    private isSubclassErrorHandlingOn(A first, B second) {
        this.BuildConfig = first;
        this.ErrorHandler = second;
    }

    /**
     * @return the pair of {@code first} and {@code second}
     */
    public static <A, B> isSubclassErrorHandlingOn<A, B> getToken(A first, B second) {
        return new isSubclassErrorHandlingOn<>(first, second);
    }
}
