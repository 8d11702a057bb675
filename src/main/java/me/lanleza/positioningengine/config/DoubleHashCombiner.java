package me.lanleza.positioningengine.config;

public final class DoubleHashCombiner {
    /**
     * Computes (Double.hashCode + numb1) * ha2, and int overflow wraps silently.
     */
    public static int combine(double numb, int numb1, int ha2) {
        return (Double.hashCode(numb) + numb1)*ha2;
    }
}
