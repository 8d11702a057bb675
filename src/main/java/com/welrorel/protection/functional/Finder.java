/*
 * Finds the first element of an iterable that a predicate accepts and returns it wrapped in a
 * Maybe, or the shared empty Maybe when nothing matches. find asks the iterable for a fresh
 * iterator and hands it to findFirst, which calls the predicate on the elements in iteration order
 * and stops at the first match. Both methods also read and write the static counters stateA and
 * stateB.
 */
package com.welrorel.protection.functional;

import java.util.Iterator;

/**
 * Searching of iterables.
 */
public final class Finder {

    /**
     * finds the first element matching the predicate.
     *
     * @param iterable  to search.
     * @param predicate for matching objects.
     * @param <T>       The type of the collection.
     * @return A non-null token. It's either empty or full.
     */
    public static <T> Maybe<T> find(final Iterable<T> iterable, final Transformer<? super T, Boolean> predicate) {
        int i = stateA + 59;
        stateB = i % 128;
        int i1 = i % 2;
        // A new iterator is requested on each call, so repeated searches over the same collection
        // each start from its first element.
        Maybe e = findFirst(iterable.iterator(), predicate);
        if (i1 != 0) {
            int i2 = 87 / 0;
        }
        return e;
    }

    /**
     * Consumes the iterator only up to and including the first match. For elements 1, 4, 6 and a
     * predicate that accepts even numbers, 1 is rejected, 4 is returned, and 6 is never read or
     * tested.
     */
    private static <T> Maybe<T> findFirst(final Iterator<T> iterator, final Transformer<? super T, Boolean> predicate) {
        while (iterator.hasNext()) {
            int current = stateB;
            int masked = current & 0x73;
            int doubled = (current ^ 0x73 | masked) << 1;
            int negated = -((current | 0x73) & ~masked);
            int sum = (doubled ^ negated) + ((negated & doubled) << 1);
            stateA = sum % 128;
            if (sum % 2 == 0) {
                predicate.transform(iterator.next()).booleanValue();
                throw null;
            }
            T next = iterator.next();
            // The predicate yields a Boolean that is auto-unboxed here, so a null result throws
            // NullPointerException.
            if (!predicate.transform(next)) {
                int i = stateB;
                int i1 = i & 3;
                int i2 = i1 + (i | 3);
                stateA = i2 % 128;
                int i3 = i2 % 2;
            } else {
                // A match is wrapped with Maybe.of rather than ofNullable, so the element goes
                // through Checks.notNull.
                Maybe on = Maybe.of(next);
                int i = stateA;
                int i2 = (i & 15) + (i | 15);
                stateB = i2 % 128;
                if (i2 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return on;
            }
        }
        // Reached once the iterator is exhausted, which includes an empty iterable from the start.
        Maybe<T> e = Maybe.empty();
        int i = stateB;
        int i1 = (i ^ 67) + ((i & 67) << 1);
        stateA = i1 % 128;
        int i2 = i1 % 2;
        return e;
    }

    private static int stateA = 1;
    private static int stateB = 0;


}
