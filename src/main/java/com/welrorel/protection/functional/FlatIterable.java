package com.welrorel.protection.functional;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Iterable implementation for supporting flattening of
 * Iterables.
 *
 * @param <E> element type
 */

public final class FlatIterable<E> implements Iterable<E> {
    // Scrambled state counters; some values make the methods below throw.
    private static int state = 1;
    private static int seed;

    static {
        int i = state;
        int i1 = i & 0x47;
        int i2 = i1 - ~(i ^ 0x47 | i1) - 1;
        seed = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Flattens a single Iterable of Iterables into one,
     * convenience method for passing the arguments directly
     *
     * @param iterables One or more iterables to concatenate
     * @param <E>       The iterable type
     * @return An iterable combining iterables passed into the method
     */
    @SafeVarargs
    public static <E> Iterable<E> concat(Iterable<E>... iterables) {
        int i = state;
        int i1 = i & 0x19;
        int i2 = -(-(i | 0x19));
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        seed = i3 % 128;
        int i4 = i3 % 2;
        // Arrays.asList views the varargs array rather than copying it. A null array, as opposed
        // to a null element, throws NullPointerException here.
        Iterable<E> iterable = flatten(Arrays.asList(iterables));
        int i5 = state;
        int i6 = (i5 & 0x35) + (i5 | 0x35);
        seed = i6 % 128;
        if (i6 % 2 != 0) {
            int i7 = 47 / 0;
        }
        return iterable;
    }

    /**
     * Flattens a single Iterable of Iterable from
     * the given Iterable.
     *
     * @param iterables Iterables containing iterables to flatten
     * @param <E>       The Iterable type
     * @return Iterable over all elements of the contained iterables.
     */
    public static <E> Iterable<E> flatten(final Iterable<Iterable<E>> iterables) {
        // No element is read here. The outer iterable is only stored and is walked each time
        // iterator() is called.
        FlatIterable flat = new FlatIterable<>(iterables);
        int i = state;
        int i1 = i | 0x13;
        int i2 = i1 << 1;
        int i3 = -(~(i & 0x13) & i1);
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        seed = i4 % 128;
        int i5 = i4 % 2;
        return flat;
    }

    /**
     * One shared, stateless transformer that turns each inner Iterable into an Iterator only when
     * the flat iterator reaches it.
     */
    private static final Transformer transformer = ToIterator.INSTANCE;

    private final Iterable<Iterable<E>> iterables;

    private FlatIterable(Iterable<Iterable<E>> iterables) {
        this.iterables = iterables;
    }

    /**
     * Each call builds a fresh chain over the stored iterables. So the result can be iterated
     * again, and every pass calls iterator() on each inner Iterable anew.
     */
    @Override
    public final Iterator<E> iterator() {
        int i = seed;
        int i1 = (i ^ 0x39) + ((i & 0x39) << 1);
        state = i1 % 128;
        int i2 = i1 % 2;
        Transformer transformer2 = transformer;
        if (i2 == 0) {
            FlatIterator.fromIterable(TransformingIterable.from(transformer2, this.iterables));
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return FlatIterator.fromIterable(TransformingIterable.from(transformer2, this.iterables));
    }
}
