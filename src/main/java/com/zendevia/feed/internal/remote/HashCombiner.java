package com.zendevia.feed.internal.remote;

/**
 * Combines a string's hash code with an offset and a multiplier.
 */
public abstract class HashCombiner {
    /**
     * A null first throws NullPointerException, and int overflow wraps. Example: "a" (hash 97), 3,
     * 31 gives 3100.
     */
    public static int combineHash(String first, int second, int multiplier) {
        return (first.hashCode() + second) * multiplier;
    }
}
