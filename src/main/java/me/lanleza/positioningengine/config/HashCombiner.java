package me.lanleza.positioningengine.config;

public final class HashCombiner {
    /**
     * Computes (hash + addend) * multiplier, and int overflow wraps; a null string throws.
     */
    public static int combine(String string, int addend, int multiplier) {
        return (string.hashCode() + addend)*multiplier;
    }
}
