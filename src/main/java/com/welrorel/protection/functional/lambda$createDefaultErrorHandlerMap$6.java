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

import app.tango.runtime.Checks;
import app.tango.runtime.DecodeState;
import app.tango.runtime.ReflectionLoader;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Iterator;

/**
 * Like {@link java.util.Optional} but allows errors
 * of type {@link E}.
 *
 * @param <T> value of the {@link lambda$createDefaultErrorHandlerMap$6}
 * @param <E> error of the {@link lambda$createDefaultErrorHandlerMap$6}
 */
public final class lambda$createDefaultErrorHandlerMap$6<T, E extends Exception>
        implements Iterable<T> {

    /** Second argument of the reflective character mapping used by {@link #decode}. */
    private static int decodeSeed = -781680319;

    private final T value;
    private final E error;



    /**
     * Create a {@link lambda$createDefaultErrorHandlerMap$6} holding {@code transmutedValue},
     * passed through {@link Checks#checkNotNull}.
     */
    public static <T, E extends Exception> lambda$createDefaultErrorHandlerMap$6<T, E> of(T transmutedValue) {
        return new lambda$createDefaultErrorHandlerMap$6<>(Checks.notNull(transmutedValue), null);
    }



    /**
     * Create a {@link lambda$createDefaultErrorHandlerMap$6} representing {@link T} value.
     *
     * @param value to wrap
     * @param <T> type of value
     * @param <E> type of error
     * @return a new {@link lambda$createDefaultErrorHandlerMap$6}
     */
    public static <T, E extends Exception> lambda$createDefaultErrorHandlerMap$6<T, E> ofValue(T value) {
        return lambda$createDefaultErrorHandlerMap$6.of(value);
    }

    /**
     * Create a {@link lambda$createDefaultErrorHandlerMap$6} representing error of type {@link E}.
     *
     * @param error to wrap
     * @param <T> type of value
     * @param <E> type of error
     * @return a new {@link lambda$createDefaultErrorHandlerMap$6}
     */
    public static <T, E extends Exception> lambda$createDefaultErrorHandlerMap$6<T, E> ofError(E error) {
        return new lambda$createDefaultErrorHandlerMap$6<>(null, Checks.notNull(error));
    }



    private lambda$createDefaultErrorHandlerMap$6(T value, E error) {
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
     * Transform the value type of this {@link lambda$createDefaultErrorHandlerMap$6}
     *
     * @param fn fn to transform with
     * @param <U> new value type
     * @return a new {@link lambda$createDefaultErrorHandlerMap$6} of type {@link U}
     */
    public final <U> lambda$createDefaultErrorHandlerMap$6<U, E> map(
            Transformer<? super T, U> fn) {
        return hasValue()
                ? lambda$createDefaultErrorHandlerMap$6.of(fn.transform(value))
                : (lambda$createDefaultErrorHandlerMap$6<U, E>) this; }

    /**
     * Transform the value type of this {@link lambda$createDefaultErrorHandlerMap$6}
     *
     * @param fn fn to transform with
     * @param <U> new value type
     * @return a new {@link lambda$createDefaultErrorHandlerMap$6} of type {@link U}
     */
    public final <U> lambda$createDefaultErrorHandlerMap$6<U, E> flatMap(
            Transformer<? super T, lambda$createDefaultErrorHandlerMap$6<U, E>> fn) {
        return hasValue()
                ? fn.transform(value)
                : (lambda$createDefaultErrorHandlerMap$6<U, E>) this; }



    /**
     * If there is no value in this {@link lambda$createDefaultErrorHandlerMap$6},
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
     * If there is no value in this {@link lambda$createDefaultErrorHandlerMap$6},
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
     * Associate this {@link lambda$createDefaultErrorHandlerMap$6} with a {@link Maybe}.
     * If this {@link lambda$createDefaultErrorHandlerMap$6} doesn't have a value,
     * it will be associated with an empty {@link Maybe},
     * leaving out the error.
     *
     * @return a {@link Maybe}
     */
    public final Maybe<T> toOptional() {
        return hasValue()
                ? Maybe.of(value)
                : Maybe.empty();
    }



    /**
     * If there is a value contained in this {@link lambda$createDefaultErrorHandlerMap$6},
     * {@code receiver} will receive it.
     *
     * @param receiver to accept the value
     */
    public final lambda$createDefaultErrorHandlerMap$6<T, E> ifPresent(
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

        lambda$createDefaultErrorHandlerMap$6<?, ?> mbe = (lambda$createDefaultErrorHandlerMap$6<?, ?>) o;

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
            DecodeState state = new DecodeState();
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < length) {
                state.current = source[state.index];
                chars[state.index] = (char) (offset + state.current);
                int index = state.index;
                char shifted = chars[index];
                char mapped;
                try {
                    Object method = ReflectionLoader.methodCache.get(1739674367);
                    if (method == null) {
                        method = ((Class<?>) ReflectionLoader.loadClass(
                                19 - (ViewConfiguration.getTouchSlop() >> 8),
                                Gravity.getAbsoluteGravity(0, 0) + 1255,
                                (char) (1 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()))))
                                .getMethod("b", int.class, int.class);
                        ReflectionLoader.methodCache.put(1739674367, method);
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
                    Object method = ReflectionLoader.methodCache.get(865700242);
                    if (method == null) {
                        method = ((Class<?>) ReflectionLoader.loadClass(
                                (ViewConfiguration.getTapTimeout() >> 16) + 38,
                                388 - Color.alpha(0),
                                (char) (42353 - TextUtils.getTrimmedLength(""))))
                                .getMethod("a", Object.class, Object.class);
                        ReflectionLoader.methodCache.put(865700242, method);
                    }
                    ((Method) method).invoke(null, state, state);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }
            }
            if (rotation > 0) {
                state.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1];
                    // reflectively moves the state on to the next index
                    try {
                        Object method = ReflectionLoader.methodCache.get(865700242);
                        if (method == null) {
                            float distance = PointF.length(0.0F, 0.0F);
                            method = ((Class<?>) ReflectionLoader.loadClass(
                                    38 - Color.argb(0, 0, 0, 0),
                                    View.MeasureSpec.getSize(0) + 388,
                                    (char) ((distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 42353)))
                                    .getMethod("a", Object.class, Object.class);
                            ReflectionLoader.methodCache.put(865700242, method);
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
            throw lambda$createDefaultErrorHandlerMap$6.<RuntimeException>sneakyThrow(thrown);
        }
    }

    /** Rethrows {@code thrown} unchanged, without declaring its checked type. */
    private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
        throw (X) thrown;
    }
}
