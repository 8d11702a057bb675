/*
 * Folds a string's hash into a running hash; a null string throws, and overflow wraps.
 */
package me.lanleza.ipssdk.common.cursor;

public final class HashUtils {
    public static int combineHash(String string, int currentHash, int multiplier) {
        return (string.hashCode() + currentHash) * multiplier;
    }
}
