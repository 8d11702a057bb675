/*
 * Left-folds an iterator. Starting from identity, each element is combined into the running value
 * in iteration order, and the final value is returned. An empty iterator gives identity back
 * unchanged; summing 1, 2, 3 from 0 gives 1, then 3, then 6.
 */
package com.welrorel.protection.functional;

import java.util.Iterator;

public final class Folds {
    // Scrambled state counters; some values make the method below throw.
    private static int seed = 1;
    private static int counter;

    public static <A, E> A fold(final Iterator<E> iterator, final A identity, final Combiner<A, E, A> combiner) {
        A a = identity;
        while (iterator.hasNext()) {
            int current = counter;
            int i = ((current | 0x20) << 1) - (current ^ 0x20) - 1;
            seed = i % 128;
            if (i % 2 == 0) {
                combiner.combine(a, iterator.next());
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            a = combiner.combine(a, iterator.next());
            int i1 = seed + 39;
            counter = i1 % 128;
            int i2 = i1 % 2;
        }
        int i = seed;
        int i1 = i | 0x79;
        int i2 = (i1 << 1) - (~(i & 0x79) & i1);
        counter = i2 % 128;
        int i3 = i2 % 2;
        return a;
    }
}
