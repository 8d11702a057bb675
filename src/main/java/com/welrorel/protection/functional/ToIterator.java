package com.welrorel.protection.functional;

/**
 * Implements a function that takes an Iterable as input and
 * returns an Iterator over the input iterable.
 *
 * This function is used to implement lazy flattening whereby
 * the transformation from Iterable to Iterator is only done when
 * needed.
 */
final class ToIterator implements Transformer {
    /**
     * Holds no state, so this single instance can be shared by every caller.
     */
    public static final ToIterator INSTANCE = new ToIterator();

    public ToIterator() {}

    @Override
    public final Object transform(Object object) {
        // The argument must be an Iterable. Anything else throws ClassCastException, and null
        // throws NullPointerException.
        return ((Iterable) object).iterator();
    }
}
