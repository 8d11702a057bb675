/*
 * Scales a list's hash plus an offset; int overflow wraps silently.
 */
package com.zendevia.common;

import java.util.List;

public abstract class HashUtils {

    public static int combineHash(List<?> elements, int initialValue, int startMultiplier) {
        // An empty list hashes to 1, so with 0 and 31 the result is (1+0)*31 = 31.
        return (elements.hashCode() + initialValue) * startMultiplier;
    }
}
