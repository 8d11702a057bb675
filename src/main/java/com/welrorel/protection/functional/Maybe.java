/*
 * An immutable holder of at most one value, where a null value means empty. Tokens come from the
 * factories of and ofNullable, or from the single shared EMPTY instance returned by empty. The
 * query methods isPresent, isEmpty, get, orElse, orElseGet and orElseThrow read the value. The
 * combinators map, flatMap, or and ifPresent call caller-supplied callbacks only when a value is
 * present, or only when it is absent in the case of or. Because Maybe is Iterable, a for-each loop
 * over a token runs zero or one times. toString builds its text from fragments that the private
 * decode routine produces with reflectively loaded helpers.
 */
package com.welrorel.protection.functional;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.tango.runtime.Checks;
import app.tango.runtime.DecodeState;
import app.tango.runtime.ReflectionLoader;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Poor man's Optional.
 *
 * @param <T> The nullable type.
 */
public final class Maybe<T> implements Iterable<T> {

    private static int decodeCounterA;
    private static int decodeCounterB = 1;
    private static int decodeKey;
    private static int stateA = 1;

    /**
     * One empty instance is shared by every element type. The unchecked cast in empty works for
     * any T because this instance holds no value.
     */
    private static final Maybe<Object> EMPTY = new Maybe<>(null);
    /**
     * A single exception object, created once, that orElseThrow throws on every call. Java fills
     * in a stack trace when an exception is constructed, so the trace reflects where this class
     * was initialised, not the failing call.
     */
    private static final NoSuchElementException NO_SUCH_ELEMENT = new NoSuchElementException();

    private static int stateB;

    /**
     * Null marks an empty token. Every method decides between the present and absent paths by
     * testing this field against null.
     */
    private final T value;

    static {
        // decodeKey is declared without an initialiser and stays 0 until this call, so it must run
        // before any decode call reads the key.
        initDecodeKey();
        int i = stateA + 65;
        stateB = i % 128;
        if (i % 2 != 0) {
            int i1 = 61 / 0;
        }
    }

    /**
     * Creates a Maybe instance from a non-null value.
     *
     * @param value non-null value.
     * @param <T> the type.
     * @return A non-null token populated with the value.
     */
    public static <T> Maybe<T> of(T value) {
        // The value goes through Checks.notNull before it is stored.
        Maybe maybe = new Maybe<>(Checks.notNull(value));
        int i = stateB + 77;
        stateA = i % 128;
        int i1 = i % 2;
        return maybe;
    }

    /**
     * Creates a Maybe instance from a nullable value.
     *
     * @param value nullable value.
     * @param <T> the type.
     * @return A non-null token populated with the value, or {@link #empty() empty} if the value is null.
     */
    public static <T> Maybe<T> ofNullable(T value) {
        int i = stateB + 113;
        stateA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // A null value gives the shared empty token. Any other value is wrapped through of.
        if (value != null) {
            Maybe maybe = of(value);
            int i1 = stateB + 103;
            stateA = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
            return maybe;
        }
        Maybe<T> token = empty();
        int i1 = stateB + 7;
        stateA = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return token;
    }

    /**
     * Creates an empty Maybe instance.
     *
     * @param <T> the type.
     * @return A non-null empty token.
     */
    public static <T> Maybe<T> empty() {
        int current = stateA;
        int i = current + 39;
        stateB = i % 128;
        int i1 = i % 2;
        @SuppressWarnings("unchecked")
        Maybe<T> token = (Maybe<T>) EMPTY;
        int i2 = current + 121;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return token;
    }

    /**
     * Private, so instances are created only by of and by the EMPTY field.
     */
    private Maybe(final T value) {
        this.value = value;
    }

    /**
     * @return if the token contains a non-null value.
     */
    public final boolean isPresent() {
        int current = stateA;
        int i = current + 69;
        stateB = i % 128;
        int i1 = i % 2;
        // Returns true exactly when a value is stored. isEmpty is the negation of this test.
        if (value != null) {
            current += 117;
            stateB = current % 128;
            int i2 = current % 2;
            return true;
        }
        return false;
    }

    /**
     * @return if the token does not contain a non-null value.
     */
    public final boolean isEmpty() {
        int current = stateB;
        int i = current + 101;
        stateA = i % 128;
        int i1 = i % 2;
        // Returns true exactly when no value is stored.
        if (value == null) {
            current += 117;
            stateA = current % 128;
            int i2 = current % 2;
            return true;
        }
        current += 43;
        stateA = current % 128;
        int i2 = current % 2;
        return false;
    }

    /**
     * Transforms the value if present.
     *
     * @param transformer to transform the token.
     * @param <U>         the type of the transformed token.
     * @return A transformed token, or this empty token.
     */
    public final <U> Maybe<U> map(Transformer<? super T, ? extends U> transformer) {
        int i = stateA + 49;
        stateB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        // The transformer's result is wrapped with of, not ofNullable. For a token holding "ab"
        // and a transformer that returns the length, the result is a new token holding 2.
        if (value != null) {
            Maybe maybe = of(transformer.transform(value));
            int i1 = stateA + 45;
            stateB = i1 % 128;
            int i2 = i1 % 2;
            return maybe;
        }

        // An empty token is returned as is, with no new allocation. The cast holds for any U
        // because the token carries no value.
        return (Maybe<U>) this;
    }

    /**
     * Transforms the value if present into another token.
     *
     * @param transformer to transform the token.
     * @param <U>         the type of the transformed token.
     * @return A transformed token, or this empty token.
     */
    public final <U> Maybe<U> flatMap(Transformer<? super T, Maybe<U>> transformer) {
        if (value != null) {
            // The transformer's token is returned unchanged, so whatever it returns becomes the
            // result, including an empty token.
            Maybe<U> maybe = transformer.transform(value);
            int i = stateA + 33;
            stateB = i % 128;
            int i1 = i % 2;
            return maybe;
        }
        int i = stateA + 39;
        stateB = i % 128;
        int i1 = i % 2;
        return (Maybe<U>) this;
    }

    /**
     * Fetch the Maybe instance. If the current instance is absent,
     * {@link Producer} will provide a non-null replacement.
     *
     * @param producer to generate a non-null replacement token.
     * @return this or the supplied token.
     */
    public final Maybe<T> or(Producer<Maybe<T>> producer) {
        int i = stateB + 119;
        stateA = i % 128;
        if (i % 2 == 0) {
            isPresent();
            throw null;
        }
        // The producer is only invoked when this token is empty, so any cost of building the
        // fallback is paid only then.
        if (isPresent()) {
            return this;
        }
        Maybe<T> token = producer.produce();
        int i1 = stateB + 57;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        return token;
    }


    /**
     * @param other The alternative value if the token is empty.
     * @return If the token is absent, it will return the alternative object,
     *             otherwise the token value.
     */
    public final T orElse(T other) {
        int i = stateA + 67;
        int i1 = i % 128;
        stateB = i1;
        int i2 = i % 2;
        // The fallback argument has already been evaluated by the caller, even when a stored value
        // makes it unnecessary.
        T current = value;
        if (current != null) {
            i1++;
            int i3 = i1 % 128;
            stateA = i3;
            if (i1 % 2 == 0) {
                throw null;
            }
            i3 += 111;
            stateB = i3 % 128;
            if (i3 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return current;
        }
        return other;
    }

    /**
     * @return If the token has a value, that value is returned. If not,
     * the producer will be executed and its value will be returned.
     */
    public final T orElseGet(Producer<? extends T> producer) {
        // The producer is called only when no value is stored, and its result, even null, is
        // returned directly.
        int i = stateA + 13;
        stateB = i % 128;
        if (i % 2 != 0) {
            T current = value;
            int i1 = 8 / 0;
            if (current != null) {
                return value;
            }
        } else if (value != null) {
            return value;
        }
        T produced = producer.produce();
        int i1 = stateA + 35;
        stateB = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return produced;
    }

    /**
     * @return the wrapped value, or null if the token is empty.
     */
    public final T get() {
        // Returns null for an empty token. Callers that need a value must test isPresent first or
        // use orElseThrow.
        int i = stateA + 119;
        stateB = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * @param consumer This will be executed <b>only</b> if the token has a value.
     * @return this Maybe instance.
     */
    public final Maybe<T> ifPresent(Receiver<? super T> consumer) {
        int i = stateA + 117;
        stateB = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The consumer runs at most once. Returning this lets callers chain further calls on the
        // same token.
        if (value != null) {
            consumer.accept(value);
            int i1 = stateB + 123;
            stateA = i1 % 128;
            int i2 = i1 % 2;
        }

        int i1 = stateB + 53;
        stateA = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 46 / 0;
        }
        return this;
    }

    /**
     * @return If the token has a value, that value is returned. If not,
     *          {@link NoSuchElementException} will be thrown.
     */
    public final T orElseThrow() throws NoSuchElementException {
        T current = value;
        // An empty token throws the shared NO_SUCH_ELEMENT instance instead of returning null.
        if (current == null) {
            throw NO_SUCH_ELEMENT;
        }

        int i = stateA + 113;
        int i1 = i % 128;
        stateB = i1;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        i1 += 65;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        return current;
    }

    /**
     * @return iterator.
     * @see Iterable
     */
    @Override
    public final Iterator<T> iterator() {
        int i = stateB + 11;
        stateA = i % 128;
        int i1 = i % 2;
        // A present value is exposed through a one-element list iterator and an empty token
        // through an empty one. Neither iterator supports remove, which throws
        // UnsupportedOperationException.
        if (isPresent()) {
            int i2 = stateB + 117;
            stateA = i2 % 128;
            int i3 = i2 % 2;
            return Collections.singletonList(value).iterator();
        }
        Iterator<T> iterator = Collections.<T>emptyList().iterator();
        int i2 = stateA + 17;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return iterator;
    }

    /**
     * @param o to compare.
     * @see Object
     */
    @Override
    public final boolean equals(Object o) {
        int i = stateA + 55;
        int i1 = i % 128;
        stateB = i1;
        int i2 = i % 2;
        if (this == o) {
            i1 += 101;
            stateA = i1 % 128;
            if (i1 % 2 == 0) {
                int i3 = 93 / 0;
            }
            return true;
        }
        // Requires exactly the same runtime class.
        if (o == null || getClass() != o.getClass()) return false;

        Maybe other = (Maybe) o;

        // Tokens are compared by their values. Two empty tokens are equal, and a token holding "a"
        // equals another holding an equal "a".
        if (value != null) {
            int i3 = stateA + 33;
            stateB = i3 % 128;
            int i4 = i3 % 2;
            return value.equals(other.value);
        }
        return other.value == null;
    }

    /**
     * @see Object
     */
    @Override
    public final int hashCode() {
        int current = stateA;
        int i = current + 39;
        stateB = i % 128;
        int i1 = i % 2;
        if (value != null) {
            // Consistent with equals: a present token takes its value's hash, and an empty token
            // hashes to 0.
            return value.hashCode();
        }
        current += 113;
        stateB = current % 128;
        int i2 = current % 2;
        return 0;
    }

    /**
     * @see Object
     */
    @Override
    public final String toString() {
        int i = stateA + 53;
        stateB = i % 128;
        int i1 = i % 2;
        // A present token's text is a decoded prefix, then the value appended through
        // StringBuilder, then a decoded suffix. The decode arguments are computed at run time from
        // platform calls. Each decoded fragment is interned, so the fixed parts share one String
        // instance per distinct text.
        if (isPresent()) {
            StringBuilder builder = new StringBuilder();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int prefixLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 4;
            int prefixOffset = KeyEvent.keyCodeFromString("") + 285;
            int prefixRotation = (ViewConfiguration.getTouchSlop() >> 8) + 2;
            Object[] prefix = new Object[1];
            decode(true, "", prefixLength, prefixOffset, prefixRotation, prefix);
            StringBuilder withValue = builder.append(((String) prefix[0]).intern()).append(value);
            int suffixLength = 1 - Color.alpha(0);
            int suffixOffset = 305 - (ViewConfiguration.getEdgeSlop() >> 16);
            int suffixRotation = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
            Object[] suffix = new Object[1];
            decode(true, "", suffixLength, suffixOffset, suffixRotation, suffix);
            String text = withValue.append(((String) suffix[0]).intern()).toString();
            int i2 = stateA + 121;
            stateB = i2 % 128;
            int i3 = i2 % 2;
            return text;
        }
        // An empty token's text is a single decoded fragment, built with reverse set to false.
        int length = ExpandableListView.getPackedPositionGroup(0L) + 4;
        int offset = TextUtils.lastIndexOf("", '0') + 281;
        int rotation = 3 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] result = new Object[1];
        decode(false, "", length, offset, rotation, result);
        return ((String) result[0]).intern();
    }

    /**
     * Decodes an obfuscated string into {@code out[0]}. Each character is shifted by the offset and
     * transformed by a reflectively loaded helper, which also advances the decode state; the result
     * is then rotated and optionally reversed.
     */
    private static void decode(boolean reverse, String encoded, int length, int offset, int rotation, Object[] out) {
        // The result is passed back through out[0] because the method returns nothing. The decode
        // loop has no increment of its own. The second reflective helper, called with the state
        // object, must advance state.index, or the loop would not end. Both helpers are looked up
        // once and kept in ReflectionLoader.methodCache under fixed integer keys, so later calls
        // skip the class loading and getMethod lookup.
        try {
            int i = decodeCounterB + 85;
            decodeCounterA = i % 128;
            int i1 = i % 2;
            char[] source = encoded != null ? encoded.toCharArray() : null;
            DecodeState state = new DecodeState();
            char[] decodedChars = new char[length];
            state.index = 0;
            while (state.index < length) {
                int i2 = decodeCounterB + 7;
                decodeCounterA = i2 % 128;
                int i3 = i2 % 2;
                state.current = source[state.index];
                // The offset is added to the source character. The sum is then passed with
                // decodeKey to the first helper, whose returned character replaces it.
                decodedChars[state.index] = (char) (offset + state.current);
                int index = state.index;
                char shifted = decodedChars[index];
                int key = decodeKey;
                char transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    Object method = ReflectionLoader.methodCache.get(1739674367);
                    if (method == null) {
                        method = ((Class) ReflectionLoader.loadClass(AndroidCharacter.getMirror('0') - 29,
                                Gravity.getAbsoluteGravity(0, 0) + 1255,
                                (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0))))
                                .getMethod("", int.class, int.class);
                        ReflectionLoader.methodCache.put(1739674367, method);
                    }
                    transformed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decodedChars[index] = transformed;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionLoader.methodCache.get(865700242);
                    if (method == null) {
                        method = ((Class) ReflectionLoader.loadClass(View.resolveSize(0, 0) + 38,
                                388 - (android.os.Process.myTid() >> 22),
                                (char) (42353 - TextUtils.getTrimmedLength(""))))
                                .getMethod("", Object.class, Object.class);
                        ReflectionLoader.methodCache.put(865700242, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Rotates the decoded characters left by rotation. For "abcde" and rotation 2,
            // copy[0..1] lands at the end and copy[2..4] at the start, giving "cdeab". The
            // rotation must not exceed length, or arraycopy receives a negative length and throws.
            if (rotation > 0) {
                int i2 = decodeCounterA + 81;
                decodeCounterB = i2 % 128;
                int i3 = i2 % 2;
                state.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decodedChars, 0, copy, 0, length);
                System.arraycopy(copy, 0, decodedChars, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, decodedChars, 0, length - state.shift);
            }
            // Writes the characters back to front into a new array, so "cdeab" becomes "baedc". As
            // in the first loop, the index advances only through the reflective helper.
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    int i2 = decodeCounterB + 37;
                    decodeCounterA = i2 % 128;
                    int i3 = i2 % 2;
                    reversed[state.index] = decodedChars[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionLoader.methodCache.get(865700242);
                        if (method == null) {
                            int classId = 37 - ImageFormat.getBitsPerPixel(0);
                            int classOffset = 388 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            float distance = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionLoader.loadClass(classId, classOffset,
                                    (char) ((distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 42353)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionLoader.methodCache.put(865700242, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int i4 = decodeCounterB + 109;
                    decodeCounterA = i4 % 128;
                    int i5 = i4 % 2;
                }
                decodedChars = reversed;
            }
            out[0] = new String(decodedChars);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Package-private and called from the static initialiser, which is the only place the shown
     * code calls it.
     */
    static void initDecodeKey() {
        decodeKey = -781680241;
    }

    /**
     * T is erased at run time, so the cast does nothing and the original throwable is thrown as
     * is. Meanwhile the compiler infers an unchecked T at call sites, so no throws clause is
     * needed.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
