/*
 * Wraps another iterator and returns its elements as consecutive pairs, each built by
 * isSubclassErrorHandlingOn.getToken(first, second). The pending field holds a first element that
 * has already been read from the source. hasNext fills pending when it must look ahead to see
 * whether a partner exists, and nextElement consumes and clears it. If the source yields an odd
 * count, the last element ends up in pending and is never returned: for 1, 2, 3, 4, 5 the pairs
 * are (1,2) and (3,4).
 */
package com.welrorel.protection.functional;

import app.tango.runtime.Checks;
import com.welrorel.protection.model.isSubclassErrorHandlingOn;

import java.util.Iterator;

/**
 * {@link Iterator} that wraps another {@link Iterator} and returns the values of the underlying
 * iterator as consecutive {@link isSubclassErrorHandlingOn pairs}.
 *
 * @param <E> the type of object being iterated.
 */
public final class PairingIterator<E> implements Iterator {

    /**
     * The raw PairingIterator is returned under the typed Iterator interface. Its next method is
     * declared to return Object but always yields a pair.
     */
    public static <E> Iterator<isSubclassErrorHandlingOn<E, E>> wrap(
            final Iterator<E> delegate) {
        PairingIterator handler = new PairingIterator<>(delegate);
        int i = stateA;
        int i2 = (i ^ 3) + ((i & 3) << 1);
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return handler;
    }

    private PairingIterator(final Iterator<E> delegate) {
        source = delegate;
    }

    @Override
    public final boolean hasNext() {
        int i = stateB;
        int i1 = (i ^ 5) + ((i & 5) << 1);
        stateA = i1 % 128;
        if (i1 % 2 == 0) {
            source.hasNext();
            ((Object) null).hashCode();
            throw null;
        }
        // The source is checked first, so a stored pending element with an exhausted source still
        // reports false.
        if (!source.hasNext()) {
            int i2 = stateB;
            int i3 = ((i2 | 0x49) << 1) - (i2 ^ 0x49);
            stateA = i3 % 128;
            int i4 = i3 % 2;
            return false;
        }
        // Reads one element ahead into pending, then reports whether a second element exists to
        // complete the pair.
        if (pending == null) {
            int i2 = stateB;
            int i3 = (i2 & 0x1c) + (i2 | 0x1c);
            int i4 = ~i3 + (i3 << 1);
            stateA = i4 % 128;
            if (i4 % 2 == 0) {
                pending = Checks.notNull(source.next());
                source.hasNext();
                throw null;
            }
            pending = Checks.notNull(source.next());
            return source.hasNext();
        }
        // A first element is already held and the source has more, so a full pair is available.
        int i2 = stateB;
        int i3 = (i2 & 0x1a) + (i2 | 0x1a);
        int i4 = ~i3 + (i3 << 1);
        stateA = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return true;
    }

    @Override
    public final Object next() {
        int i = stateA;
        int i1 = ((i | 0x75) << 1) - (~i & 0x75 | i & ~0x75);
        stateB = i1 % 128;
        int i2 = i1 % 2;
        isSubclassErrorHandlingOn<E, E> token = nextElement();
        int i3 = stateB;
        int i4 = i3 & 0x65;
        int i5 = (i3 ^ 0x65 | i4) << 1;
        int i6 = -((i3 | 0x65) & ~i4);
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        stateA = i7 % 128;
        int i8 = i7 % 2;
        return token;
    }

    @Override
    public final void remove() {
        // Pairs cannot be removed from the source, so removal is always refused with
        // IllegalStateException.
        throw new IllegalStateException();
    }

    private isSubclassErrorHandlingOn<E, E> nextElement() {
        int i = stateA;
        int i1 = (i ^ 0x4f) + ((i & 0x4f) << 1);
        stateB = i1 % 128;
        int i2 = i1 % 2;
        // When hasNext was not called beforehand, the first element of the pair is read here
        // instead.
        if (pending == null) {
            int i3 = (i ^ 0x6b | i & 0x6b) << 1;
            int i4 = -(~i & 0x6b | i & ~0x6b);
            int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
            stateB = i5 % 128;
            int i6 = i5 % 2;
            pending = Checks.notNull(source.next());
            int i7 = stateA;
            int i8 = i7 & 0x57;
            int i9 = (i7 | 0x57) & ~i8;
            int i10 = -(-(i8 << 1));
            int i11 = (i9 & i10) + (i9 | i10);
            stateB = i11 % 128;
            int i12 = i11 % 2;
        }
        // The second element comes straight from the source. If the source is exhausted, its own
        // next call fails.
        isSubclassErrorHandlingOn token = isSubclassErrorHandlingOn
                .getToken(pending, source.next());
        // Cleared so that the next pair starts with a fresh read from the source.
        pending = null;
        int i3 = stateA;
        int i4 = ((i3 | 0x2d) << 1) - (i3 ^ 0x2d);
        stateB = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return token;
    }

    /**
     * The wrapped iterator, which this class advances two elements per pair.
     */
    private final Iterator<E> source;
    /**
     * Holds an element that has been read but not yet returned, or null when no such element is
     * held.
     */
    private E pending;

    private static int stateA = 1;
    private static int stateB = 0;
}
