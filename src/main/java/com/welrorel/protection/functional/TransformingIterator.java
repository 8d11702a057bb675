package com.welrorel.protection.functional;

import java.util.Iterator;

/**
 * Decorator which lazily transforms the contained {@code Iterator}.
 *
 * @param <F> Origin type
 * @param <T> Target type
 */
public final class TransformingIterator<F, T> implements Iterator<T> {
    // Scrambled state counters; some values make the methods below throw.
    private static int state;
    private static int counter = 1;


    /**
     * Factory method
     *
     * @param iterator    to transform
     * @param <F>         Origin type
     * @param <T>         Target type
     * @param transformer Java 8 style lambda to transform iterator elements on the fly
     * @return Iterator instance which delegates iterator and transforms each of its elements
     */
    public static <F, T> Iterator<T> of(Iterator<F> iterator, Transformer<F, T> transformer) {
        // Wraps without reading anything. The transformer is applied once per next() call, and
        // only to elements that are actually read.
        TransformingIterator<F, T> transformIterator = new TransformingIterator<>(iterator, transformer);
        int i = counter;
        int i1 = i & 0x35;
        int i2 = (i ^ 0x35 | i1) << 1;
        int i3 = -((i | 0x35) & ~i1);
        int i4 = (i2 & i3) + (i3 | i2);
        state = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return transformIterator;
    }

    /**
     * Applied on every next() call with no caching, so the same source element read through two
     * wrappers is transformed twice.
     */
    private final Transformer<F, T> transformer;
    private final Iterator<F> source;
    /**
     * Private constructor
     *
     * @param source      to iterate over
     * @param transformer to apply to each element
     */
    private TransformingIterator(final Iterator<F> source,
                                 final Transformer<F, T> transformer) {
        this.transformer = transformer;
        this.source = source;
    }

    /**
     * @return returns underlying iterator.hasNext()
     */
    @Override
    public final boolean hasNext() {
        int i = counter;
        int i1 = (i & 0x1f) - ~(i | 0x1f) - 1;
        state = i1 % 128;
        int i2 = i1 % 2;
        // The transformer is never called here, so checking for more elements causes no transform
        // work or side effects.
        boolean hasNext = source.hasNext();
        int i3 = counter;
        int i4 = ((i3 | 0x64) << 1) - (i3 ^ 0x64);
        int i5 = ~i4 + (i4 << 1);
        state = i5 % 128;
        if (i5 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return hasNext;
    }

    /**
     * @return Transformed {@code iterator.next()}
     */
    @Override
    public final T next() {
        int i = counter;
        int i2 = i & 0x47;
        int i3 = -(-(i ^ 0x47 | i2));
        int i4 = (i2 & i3) + (i3 | i2);
        state = i4 % 128;
        int i5 = i4 % 2;
        Transformer<F, T> transformer2 = transformer;
        // The source advances before the transform runs. If transform throws, the source element
        // is already consumed and is not offered again.
        F next = source.next();

        if (i5 != 0) {
            transformer2.transform(next);
            throw null;
        }
        return transformer2.transform(next);
    }

    @Override
    public final void remove() {
        int i = state + 55;
        counter = i % 128;
        int i1 = i % 2;
        // Removes the source element behind the last transformed value. Support and call order
        // follow the source iterator's own rules.
        source.remove();
        int i2 = state;
        int i3 = i2 & 0x51;
        int i4 = -(-(i2 ^ 0x51 | i3));
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        counter = i5 % 128;
        int i6 = i5 % 2;
    }
}
