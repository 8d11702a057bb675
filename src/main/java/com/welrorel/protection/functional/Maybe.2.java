package com.welrorel.protection.functional;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.tango.internal.Checks;
import app.tango.internal.DecoderState;
import app.tango.internal.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Iterator;

/**
 * Like {@link java.util.Optional} but allows errors
 * of type {@link E}.
 *
 * @param <T> value of the {@link Maybe}
 * @param <E> error of the {@link Maybe}
 */
public final class Maybe<T, E extends Exception>
        implements Iterable<T> {

    /** Second argument of the reflective character mapping used by {@link #decode}. */
    private static int decodeSeed = -781680319;

    private final T value;
    private final E error;



    /**
     * Create a {@link Maybe} holding {@code transmutedValue},
     * passed through {@link Checks#checkNotNull}.
     */
    public static <T, E extends Exception> Maybe<T, E> of(T transmutedValue) {
        return new Maybe<>(Checks.checkNotNull(transmutedValue), null);
    }



    /**
     * Create a {@link Maybe} representing {@link T} value.
     *
     * @param value to wrap
     * @param <T> type of value
     * @param <E> type of error
     * @return a new {@link Maybe}
     */
    public static <T, E extends Exception> Maybe<T, E> ofValue(T value) {
        return Maybe.of(value);
    }

    /**
     * Create a {@link Maybe} representing error of type {@link E}.
     *
     * @param error to wrap
     * @param <T> type of value
     * @param <E> type of error
     * @return a new {@link Maybe}
     */
    public static <T, E extends Exception> Maybe<T, E> ofError(E error) {
        return new Maybe<>(null, Checks.checkNotNull(error));
    }



    private Maybe(T value, E error) {
        this.value = value;
        this.error = error;
    }



    private boolean hasValue() {
        return value != null;
    }

    /**
     * @return true if there was an error
     */
    public final boolean hasError(){
        return error != null;
    }



    /**
     * Transform the value type of this {@link Maybe}
     *
     * @param fn fn to transform with
     * @param <U> new value type
     * @return a new {@link Maybe} of type {@link U}
     */
    public final <U> Maybe<U, E> map(
            Transformer<? super T, U> fn) {
        return hasValue()
                ? Maybe.of(fn.transform(value))
                : (Maybe<U, E>) this; }

    /**
     * Transform the value type of this {@link Maybe}
     *
     * @param fn fn to transform with
     * @param <U> new value type
     * @return a new {@link Maybe} of type {@link U}
     */
    public final <U> Maybe<U, E> flatMap(
            Transformer<? super T, Maybe<U, E>> fn) {
        return hasValue()
                ? fn.transform(value)
                : (Maybe<U, E>) this; }



    /**
     * If there is no value in this {@link Maybe},
     * returns {@code other}.
     *
     * @param other value to replace the error with
     * @return value retrieved
     */
    public final T orElse(T other) {
        return hasValue()
                ? value
                : other; }

    /**
     * If there is no value in this {@link Maybe},
     * attempts to transform the error using
     * {@code fn}.
     *
     * @param fn to transform the error with
     * @return value retrieved
     */
    public final T orElseGet(
            Transformer<? super E, ? extends T> fn) {
        return hasValue()
                ? value
                : fn.transform(error); }



    /**
     * Associate this {@link Maybe} with an {@link OptionalValue}.
     * If this {@link Maybe} doesn't have a value,
     * it will be associated with an empty {@link OptionalValue},
     * leaving out the error.
     *
     * @return an {@link OptionalValue}
     */
    public final OptionalValue<T> toOptional() {
        return hasValue()
                ? OptionalValue.of(value)
                : OptionalValue.empty();
    }



    /**
     * If there is a value contained in this {@link Maybe},
     * {@code receiver} will receive it.
     *
     * @param receiver to accept the value
     */
    public final Maybe<T, E> ifPresent(
            Receiver<? super T> receiver) {
        if (hasValue()) receiver.accept(value);
        return this;
    }

    /**
     * If there has been an error, throws.
     *
     * @return value, if successful
     */
    public final T orThrow() throws E {
        if (value==null) throw error;
        return value; }



    @Override public final Iterator<T> iterator() {
        if (hasValue())
        return Collections.singletonList(value).iterator();
        else
        return Collections.<T>emptyList().iterator();
    }



    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Maybe<?, ?> mbe = (Maybe<?, ?>) o;

        if (value != null ? !value.equals(mbe.value) : mbe.value != null) return false;
        return error != null ? error.equals(mbe.error) : mbe.error == null;
    }

    @Override public final int hashCode() {
        int result = value != null ? value.hashCode() : 0;
        result = 31 * result + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override public final String toString() {
        if (hasValue()) {
            return new StringBuilder()
                    .append(decode(true, "\u0004\uffe8\u0014",
                            (ViewConfiguration.getScrollBarSize() >> 8) + 3,
                            Color.red(0) + 225,
                            1 - (byte) KeyEvent.getModifierMetaStateMask()).intern())
                    .append(value)
                    .append(decode(false, "\0",
                            KeyEvent.normalizeMetaState(0) + 1,
                            TextUtils.lastIndexOf("", '0', 0) + 248,
                            Color.rgb(0, 0, 0) + 16777217).intern())
                    .toString();
        }
        int length = 4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int offset = TextUtils.indexOf("", '0', 0) + 228;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int rotation = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 4;
        StringBuilder builder = new StringBuilder()
                .append(decode(true, "\u0012\t\t\uffdc", length, offset, rotation).intern())
                .append(error);
        return builder
                .append(decode(false, "\0",
                        1 - (KeyEvent.getMaxKeyCode() >> 16),
                        Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 246,
                        (ViewConfiguration.getTapTimeout() >> 16) + 1).intern())
                .toString();
    }



    /**
     * Decodes an encoded string: each char is shifted by {@code offset}
     * and mapped through a reflectively loaded routine, then the result is
     * rotated left by {@code rotation} and, if asked, reversed.
     */
    private static String decode(boolean reverse, String encoded, int length, int offset, int rotation) {
        try {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            DecoderState state = new DecoderState();
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < length) {
                state.current = source[state.index];
                chars[state.index] = (char) (offset + state.current);
                int index = state.index;
                char shifted = chars[index];
                char mapped;
                try {
                    Object method = ReflectionCache.cache.get(1739674367);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(
                                19 - (ViewConfiguration.getTouchSlop() >> 8),
                                Gravity.getAbsoluteGravity(0, 0) + 1255,
                                (char) (1 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()))))
                                .getMethod("b", int.class, int.class);
                        ReflectionCache.cache.put(1739674367, method);
                    }
                    mapped = (Character) ((Method) method).invoke(null, (int) shifted, decodeSeed);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }
                chars[index] = mapped;
                // reflectively moves the state on to the next index
                try {
                    Object method = ReflectionCache.cache.get(865700242);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(
                                (ViewConfiguration.getTapTimeout() >> 16) + 38,
                                388 - Color.alpha(0),
                                (char) (42353 - TextUtils.getTrimmedLength(""))))
                                .getMethod("a", Object.class, Object.class);
                        ReflectionCache.cache.put(865700242, method);
                    }
                    ((Method) method).invoke(null, state, state);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }
            }
            if (rotation > 0) {
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1];
                    // reflectively moves the state on to the next index
                    try {
                        Object method = ReflectionCache.cache.get(865700242);
                        if (method == null) {
                            float distance = PointF.length(0.0F, 0.0F);
                            method = ((Class<?>) ReflectionCache.loadClass(
                                    38 - Color.argb(0, 0, 0, 0),
                                    View.MeasureSpec.getSize(0) + 388,
                                    (char) ((distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 42353)))
                                    .getMethod("a", Object.class, Object.class);
                            ReflectionCache.cache.put(865700242, method);
                        }
                        ((Method) method).invoke(null, state, state);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) throw cause;
                        throw e;
                    }
                }
                chars = reversed;
            }
            return new String(chars);
        } catch (Throwable thrown) {
            throw Maybe.<RuntimeException>sneakyThrow(thrown);
        }
    }

    /** Rethrows {@code thrown} unchanged, without declaring its checked type. */
    private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
        throw (X) thrown;
    }
}
