package com.welrorel.protection.functional;

import java.util.Iterator;

/**
 * Iterator implementation for repeated calling into an iterable,
 * useful if the iterable can potentially return a new iterator
 * each time iterator() is called on it. Remove() is supported
 * on the underlying iterator if the underlying iterator supports it.
 *
 * @param <E> The iterable type
 */
public final class CycleIterator<E> implements Iterator<E> {
    // Scrambled state counters; some values make the methods below throw.
    private static int seed;
    private static int state = 1;

    /**
     * Simple factory method which creates an instance of this class
     * and returns it as an Iterator<E>
     *
     * @param iterable containing elements which will be repeated
     * @param <E>      The iterator type
     * @return Iterator instance containing elements of iterable,
     * could repeat indefinitely if iterable can return new iterator
     * each time iterator() is called on it
     * @throws NullPointerException if the iterable is null
     */
    public static <E> Iterator<E> of(Iterable<E> iterable) {
        // The constructor takes the first iterator immediately, so iterable.iterator() is called
        // once even if no element is ever read.
        CycleIterator<E> indefinite = new CycleIterator<>(iterable);
        int i = seed;
        int i1 = i & 0x25;
        int i2 = i ^ 0x25 | i1;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        state = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 41 / 0;
        }
        return indefinite;
    }

    private final Iterable<E> iterable;
    /**
     * Never null after construction unless iterable.iterator() returns null. hasNext() and next()
     * dereference it without a check.
     */
    private Iterator<E> current;

    /**
     * Private Constructor
     *
     * @param iterable that will provide new iterators
     *                 each time the current one is exhausted
     * @throws NullPointerException if iterable is null
     */
    private CycleIterator(Iterable<E> iterable) {
        this.iterable = iterable;
        // Taking the first iterator here lets hasNext() and next() start from a ready iterator
        // instead of testing for null.
        current = iterable.iterator();
    }

    /**
     * Returns whether an element is available, taking a new iterator
     * from the iterable when the current one is exhausted.
     *
     * @return true if an element is available
     */
    @Override
    public final boolean hasNext() {
        int i = seed;
        int i1 = ((i | 0x5b) << 1) - (i ^ 0x5b);
        state = i1 % 128;
        int i2 = i1 % 2;
        // An exhausted iterator is replaced by a fresh one before answering. So this returns false
        // only when a fresh iterator is empty too. Over a non-empty list such as [1, 2] it never
        // returns false and yields 1, 2, 1, 2 and so on. Over an empty one, every check calls
        // iterable.iterator() again.
        if (!current.hasNext()) {
            int i3 = seed;
            int i4 = ((i3 | 0x45) << 1) - (i3 ^ 0x45);
            state = i4 % 128;
            if (i4 % 2 == 0) {
                current = iterable.iterator();
                Object obj2 = null;
                obj2.hashCode();
                throw null;
            }
            current = iterable.iterator();
            int i5 = state;
            int i6 = i5 & 0x7b;
            int i7 = i6 + (i5 ^ 0x7b | i6);
            seed = i7 % 128;
            int i8 = i7 % 2;
        }
        boolean hasNext = current.hasNext();
        int i3 = state;
        int i4 = i3 & 0x59;
        int i5 = (i3 | 0x59) & ~i4;
        int i6 = -(-(i4 << 1));
        int i7 = ((i5 | i6) << 1) - (i5 ^ i6);
        seed = i7 % 128;
        int i8 = i7 % 2;
        return hasNext;
    }

    /**
     * Returns the next item in the current iterator. If the current
     * iterator does not have a next element, iterable.iterator() is
     * called again and its next element is returned.
     *
     * @return next element from current, or from a new iterator of
     * iterable if current is exhausted.
     * @throws NullPointerException if iterable.iterator() returns null
     */
    @Override
    public final E next() {
        int i = seed;
        int i1 = i & 0x59;
        int i2 = (i ^ 0x59 | i1) << 1;
        int i3 = -((i | 0x59) & ~i1);
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        state = i4 % 128;
        if (i4 % 2 == 0) {
            current.hasNext();
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        // The iterator is replaced at most once per call. If the new iterator is also empty, its
        // next() signals the end as its own contract defines.
        if (!current.hasNext()) {
            int i5 = seed + 95;
            state = i5 % 128;
            if (i5 % 2 == 0) {
                current = iterable.iterator();
                int i6 = 54 / 0;
            } else {
                current = iterable.iterator();
            }
        }
        // No call to hasNext() is needed first, because the refill above happens here as well.
        E next = current.next();
        int i5 = (-1 << 1) - ~(seed + 60);
        state = i5 % 128;
        int i6 = i5 % 2;
        return next;
    }

    /**
     * Delegates remove to the underlying iterator
     *
     * @throws UnsupportedOperationException if not supported on underlying iterator
     * @throws IllegalStateException         if next at this point is not invoked yet
     */
    @Override
    public final void remove() {
        int i = seed;
        int i1 = i & 0x3d;
        int i2 = -(-(i | 0x3d));
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        state = i3 % 128;
        int i4 = i3 % 2;
        // Forwards to whichever iterator current holds now, which after a refill is the fresh
        // iterator.
        current.remove();
        if (i4 == 0) {
            int i5 = 52 / 0;
        }
        int i5 = seed;
        int i6 = i5 & 0x17;
        int i7 = ((i5 ^ 0x17 | i6) << 1) - ((i5 | 0x17) & ~i6);
        state = i7 % 128;
        int i8 = i7 % 2;
    }
}
