package me.lanleza.positioningengine.config;

public final class DoubleHashCombiner {
    /**
     * Computes (Double.hashCode + addend) * multiplier, and int overflow wraps silently.
     */
    public static int combine(double value, int addend, int multiplier) {
        return (Double.hashCode(value) + addend)*multiplier;
    }
}
