package me.lanleza.positioningengine.config;

public final class HashCombiner {
    /**
     * Computes (hash + numb) * ha2, and int overflow wraps; a null string throws.
     */
    public static int combine(String string, int numb, int ha2) {
        return (string.hashCode() + numb)*ha2;
    }
}
