/*
 * Wraps an Iterable and a Transformer so that iterating yields transformed elements, each computed
 * only when the returned iterator reaches it. from and of only store the source and the function,
 * and nothing is read or transformed until iterator() is called. Each iterator() call starts a new
 * pass over the source.
 */
package com.welrorel.protection.functional;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Decorator which lazily transforms the contained {@code Iterable}.
 *
 * @param <F> Origin type
 * @param <T> Target type
 */
public final class TransformingIterable<F, T> implements Iterable<T> {
    // Scrambled state counters; some values make the methods below throw.
    private static int seed;
    private static int counter = 1;

    /**
     * Factory method
     *
     * @param iterable    to transform
     * @param transformer transformation implementation
     */
    public static <F, T> Iterable<T> from(final Transformer<F, T> transformer, final Iterable<F> iterable) {
        TransformingIterable cached = new TransformingIterable<>(iterable, transformer);
        int i = seed;
        int i1 = i ^ 7;
        int i2 = (i & 7 | i1) << 1;
        int i3 = -i1;
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        counter = i4 % 128;
        if (i4 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return cached;
    }

    @SafeVarargs
    public static <F, T> Iterable<T> of(final Transformer<F, T> transformer, final F... strings) {
        int i = counter + 95;
        seed = i % 128;
        int i1 = i % 2;
        // The varargs are viewed as a fixed-size list, so remove through an iterator of an
        // iterable built by of fails.
        Iterable<T> token = from(transformer, Arrays.asList(strings));
        if (i1 != 0) {
            int i2 = 91 / 0;
        }
        int i2 = seed + 41;
        counter = i2 % 128;
        int i3 = i2 % 2;
        return token;
    }

    private final Iterable<F> iterable;

    private final Transformer<F, T> transformer;

    private TransformingIterable(final Iterable<F> iterable, final Transformer<F, T> transformer) {
        this.iterable = iterable;
        this.transformer = transformer;
    }

    @Override
    public final Iterator<T> iterator() {
        int i = counter + 75;
        seed = i % 128;
        if (i % 2 != 0) {
            TransformingIterator.of(iterable.iterator(), transformer);
            throw null;
        }
        // A new source iterator is requested on every call, so the source must support repeated
        // iteration for several passes to see all elements.
        return TransformingIterator.of(iterable.iterator(), transformer);
    }
}
