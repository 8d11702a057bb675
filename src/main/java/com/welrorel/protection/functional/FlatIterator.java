/*
 * Flattens an iterator of iterators into one iterator that yields the elements of each inner
 * iterator in order and skips empty ones. fromIterable takes the Iterable's iterator and passes it
 * to wrap, which builds the instance. hasNext and next share the cursor current. Each drains
 * current and, once it is exhausted, pulls inner iterators from outer until one has an element, so
 * inner iterators are fetched lazily. remove acts on current, so it must follow next with no
 * hasNext in between, because hasNext may move current on to a later inner iterator.
 */
package com.welrorel.protection.functional;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FlatIterator<E> implements Iterator<E> {
    // Scrambled state counters; some values make the methods below throw.
    private static int state = 1;

    /**
     * Combines all the iterators in the event an Iterable of Iterators
     * is passed into the method
     *
     * @param iterators iterators to combine
     * @param <E>       Iterator type.
     * @return flattening iterator instance
     */
    public static <E> Iterator<E> fromIterable(Iterable<Iterator<E>> iterators) {
        int i = counter;
        int i1 = (i ^ 0xb) + ((i & 0xb) << 1);
        state = i1 % 128;
        int i2 = i1 % 2;
        Iterator<E> wrap = wrap(iterators.iterator());
        int i3 = state;
        int i4 = i3 & 0x15;
        int i5 = i3 ^ 0x15 | i4;
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        counter = i6 % 128;
        if (i6 % 2 != 0) {
            int i7 = 26 / 0;
        }
        return wrap;
    }

    private static int counter;

    /**
     * Source of inner iterators; it is advanced only when current is null or exhausted, and each
     * inner iterator it yields is used once.
     */
    private final Iterator<Iterator<E>> outer;
    /**
     * Inner iterator being drained; it is null until the first hasNext or next pulls one from
     * outer, and it then stays on the last iterator taken, even an exhausted one.
     */
    private Iterator<E> current;

    /**
     * Combines the first level iterators into one
     *
     * @param iterators Iterator of Iterators
     * @param <E>       Iterator type.
     * @return flattening iterator instance
     */
    public static <E> Iterator<E> wrap(Iterator<Iterator<E>> iterators) {
        FlatIterator fromTokenIterator = new FlatIterator<>(iterators);
        int i = state;
        int i1 = i & 0x2d;
        int i2 = i1 - ~(i ^ 0x2d | i1) - 1;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return fromTokenIterator;
    }

    /**
     * Nothing is read from outer here, so no inner iterator is fetched until the first hasNext or
     * next.
     */
    private FlatIterator(Iterator<Iterator<E>> iterators) {
        outer = iterators;
    }

    @Override
    public final boolean hasNext() {
        int i = state;
        int i1 = (i ^ 0x2f) + ((i & 0x2f) << 1);
        int i2 = i1 % 128;
        counter = i2;
        if (i1 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        // Fast path: the inner iterator already in use still has elements, so outer is left
        // untouched.
        Iterator<E> it2 = current;
        if (it2 != null) {
            i2 += 41;
            state = i2 % 128;
            if (i2 % 2 == 0) {
                it2.hasNext();
                throw null;
            }
            if (it2.hasNext()) {
                int i3 = (-1 << 1) - ~(counter + 58);
                state = i3 % 128;
                if (i3 % 2 == 0) {
                    int i4 = 44 / 0;
                }
                return true;
            }
        }
        // Pulls inner iterators one at a time until one has an element; empty ones are skipped but
        // still pass through current. For inner lists [], [], [7] this makes three outer.next()
        // calls and returns true with current on the third.
        while (!!outer.hasNext()) {
            int i3 = state;
            int i4 = ((i3 ^ 0x7b | i3 & 0x7b) << 1) - ~-(~i3 & 0x7b | i3 & ~0x7b) - 1;
            counter = i4 % 128;
            if (i4 % 2 != 0) {
                (current = outer.next()).hasNext();
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            if ((current = outer.next()).hasNext()) {
                int i5 = counter + 43;
                int i6 = i5 % 128;
                state = i6;
                int i7 = i5 % 2;
                int i8 = i6 & ~0x2d | ~i6 & 0x2d;
                int i9 = -(-((i6 & 0x2d) << 1));
                int i10 = ((i8 | i9) << 1) - (i8 ^ i9);
                counter = i10 % 128;
                if (i10 % 2 != 0) {
                    Object obj = null;
                    obj.hashCode();
                    throw null;
                }
                return true;
            }
        }
        // Reached only when outer is drained; current stays on the last inner iterator taken, so
        // later calls repeat the check and return false again.
        int i3 = counter;
        int i4 = i3 & 0x73;
        int i5 = i3 ^ 0x73 | i4;
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        state = i6 % 128;
        int i7 = i6 % 2;
        return false;
    }

    @Override
    public final E next() {
        int i = state;
        int i1 = i ^ 0x35;
        int i2 = ((i & 0x35 | i1) << 1) - i1;
        int i3 = i2 % 128;
        counter = i3;
        // Labelled block: breaking out of it skips the fast path and goes straight to the search
        // over outer.
        checkCurrent: {
            if (i2 % 2 != 0) {
                Iterator<E> it2 = current;
                int i4 = 53 / 0;
                if (it2 == null) {
                    break checkCurrent;
                }
            } else if (current == null) {
                break checkCurrent;
            }
            int i4 = i3 & 9;
            int i5 = (i3 | 9) & ~i4;
            int i6 = i4 << 1;
            int i7 = (i5 & i6) + (i6 | i5);
            state = i7 % 128;
            if (i7 % 2 == 0) {
                current.hasNext();
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            // Same fast path as hasNext: the element comes from the inner iterator already in use.
            if (current.hasNext()) {
                int i8 = counter;
                int i9 = i8 & ~0x1b | ~i8 & 0x1b;
                int i10 = -(-((i8 & 0x1b) << 1));
                int i11 = (i9 & i10) + (i10 | i9);
                state = i11 % 128;
                E next;
                if (i11 % 2 == 0) {
                    next = current.next();
                    int i12 = 20 / 0;
                } else {
                    next = current.next();
                }
                return next;
            }
        }
        // Repeats the search from hasNext, so next works without a prior hasNext; a bare next()
        // over [[], [5]] returns 5.
        while (outer.hasNext()) {
            int i4 = state;
            int i5 = i4 & 0x79;
            int i6 = i4 ^ 0x79 | i5;
            int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
            counter = i7 % 128;
            if (i7 % 2 != 0) {
                (current = outer.next()).hasNext();
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            if ((current = outer.next()).hasNext()) {
                int i8 = (-1 << 1) - ~(counter + 48);
                state = i8 % 128;
                int i9 = i8 % 2;
                E next = current.next();
                int i10 = counter + 61;
                state = i10 % 128;
                if (i10 % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                    throw null;
                }
                return next;
            }
        }
        // Every inner iterator is exhausted, as the Iterator contract requires for next past the
        // end.
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        int i = counter;
        int i1 = i & 1;
        int i2 = (i | 1) & ~i1;
        int i3 = i1 << 1;
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        state = i4 % 128;
        int i5 = i4 % 2;
        Iterator<E> it6 = current;
        // Before any inner iterator has been taken there is no element to delete, so remove fails
        // here.
        if (it6 == null) {
            throw new IllegalStateException();
        }
        // Delegates to the inner iterator, so that iterator decides whether removal is supported
        // and when it is legal.
        it6.remove();
        int i6 = state;
        int i7 = i6 & 0x71;
        int i8 = i7 + (i6 ^ 0x71 | i7);
        counter = i8 % 128;
        if (i8 % 2 != 0) {
            throw null;
        }
    }
}
