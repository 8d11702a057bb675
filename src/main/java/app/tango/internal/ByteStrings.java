/*
 * Converts between strings and byte arrays at one character per byte. When the class loads, it
 * also reads a system property whose name is rebuilt at run time from a byte table and helper
 * methods found by reflection. The rebuild runs inside a PrivilegedAction: run calls resolveName,
 * which gathers five arguments from platform calls, has decryptChunk write the name into a
 * one-slot array, and then looks the property up. The class and the anonymous action each keep
 * their own pair of static counters, stepped on calls and kept between 0 and 127 by modulo 128.
 */
package app.tango.internal;

import app.tango.runtime.DecodeState;

import app.tango.runtime.ReflectionLoader;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedAction;

public final class ByteStrings {
    private static long key;
    private static int stateA;
    private static int stateB;

    static {
        // stateB is set before initKey and the privileged read run, and later counter steps start
        // from it.
        stateB = 1;
        initKey();
        // Stays true unless the privileged read throws; the catch below clears it.
        boolean resolved = true;
        try {
            // Reads a system property whose name is stored encoded; the value is not kept
            String property = AccessController.doPrivileged(new PrivilegedAction<String>() {
                private static int indexA;
                private static int indexB = 1;
                private static int errorState;
                private static short[] shortKeys;
                private static int tokenState = 1;
                // Source table that decryptChunk reads both when it must recover the length and
                // when it builds each character after the first.
                private static byte[] byteKeys =
                        {44, -63, 57, -47, 45, -45, 51, -55, 48, -121, 11, 53, -57, 63};
                // seedE, seedD and seedA are fixed inputs, either passed to the reflected helpers
                // or mixed into table indices below.
                private static int seedE = -1436012318;
                private static int seedD = 1122881408;
                private static int seedA = 1723889894;

                @Override
                public final String run() {
                    int step = errorState + 105;
                    tokenState = step % 128;
                    int parity = step % 2;
                    String name = resolveName();
                    int next = tokenState + 85;
                    errorState = next % 128;
                    if (next % 2 != 0) {
                        int fault = 36 / 0;
                    }
                    return name;
                }

                private static String resolveName() {
                    int step = errorState + 63;
                    tokenState = step % 128;
                    int parity = step % 2;
                    // Each of the five decode arguments is a constant offset by a platform call
                    // result. In decryptChunk they become offset, limit, key, start and id, in
                    // that order.
                    int p2 = View.combineMeasuredStates(0, 0) + 393871658;
                    int p1 = android.os.Process.getGidForName("") + 861386717;
                    short p3 = (short) (-1 - ImageFormat.getBitsPerPixel(0));
                    int p4 = (ViewConfiguration.getJumpTapTimeout() >> 16) - 33;
                    byte p5 = (byte) (android.os.Process.myPid() >> 22);
                    // decryptChunk hands back its string through this one-element array, not
                    // through a return value.
                    Object[] args = new Object[1];
                    decryptChunk(p2, p1, p3, p4, p5, args);
                    // System.getProperty returns null when no such property is set, and that null
                    // is then what run hands back.
                    String resolved = System.getProperty(((String) args[0]).intern());
                    int next = errorState + 101;
                    tokenState = next % 128;
                    if (next % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return resolved;
                }

                // Builds one string into output[0]. It first settles the length, then takes the
                // first character from reflected method w. Each further character comes from the
                // previous one and one byteKeys entry, walking the index downward.
                private static void decryptChunk(int offset, int limit, short key, int start, byte id, Object[] output) {
                    DecodeState state = new DecodeState();
                    StringBuilder sb = new StringBuilder();
                    int registryId = seedE;
                    int length;
                    try {
                        Object[] args = new Object[2];
                        args[1] = registryId;
                        args[0] = start;
                        // Reflected methods are cached under a fixed id
                        Object method = ReflectionLoader.methodCache.get(1081544726);
                        // On a cache miss, the helper class is loaded through ReflectionLoader and
                        // u(int, int) is looked up once; later calls with this id reuse it.
                        if (method == null) {
                            method = ((Class) ReflectionLoader.loadClass(33 - (android.os.Process.myTid() >> 22),
                                    2083 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    (char) (Color.green(0) + 64189))).getMethod("u", int.class, int.class);
                            ReflectionLoader.methodCache.put(1081544726, method);
                        }
                        // The Integer returned by u(start, seedE) is taken as the length. A result
                        // of -1 means the length must be recovered from byteKeys instead.
                        length = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw rethrow(cause);
                        }
                        throw rethrow(e);
                    }
                    int flag;
                    if (length == -1) {
                        flag = 1;
                    } else {
                        flag = 0;
                    }
                    // Equivalent to flag == 1, that is, u returned -1; any other length is used
                    // exactly as returned.
                    if ((flag ^ 1) == 0) {
                        byte[] data = byteKeys;
                        if (data != null) {
                            int count = data.length;
                            byte[] decoded = new byte[count];
                            // Each byte is passed through reflected y and replaced by the Byte it
                            // returns. The results go into a fresh array, so byteKeys itself is
                            // left unchanged.
                            for (int n = 0; n < count; n++) {
                                int step = indexA + 39;
                                indexB = step % 128;
                                int parity = step % 2;
                                byte value = data[n];
                                byte converted;
                                try {
                                    Object[] args = {(int) value};
                                    Object method = ReflectionLoader.methodCache.get(423323710);
                                    if (method == null) {
                                        method = ((Class) ReflectionLoader.loadClass(Color.green(0) + 33,
                                                1204 - (KeyEvent.getMaxKeyCode() >> 16),
                                                (char) (23944 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))))
                                                .getMethod("y", int.class);
                                        ReflectionLoader.methodCache.put(423323710, method);
                                    }
                                    converted = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw rethrow(cause);
                                    }
                                    throw rethrow(e);
                                }
                                decoded[n] = converted;
                            }
                            data = decoded;
                        }
                        if (data != null) {
                            int step = indexB + 61;
                            indexA = step % 128;
                            int shifted;
                            // Both branches call u(limit, seedA) to get a position in byteKeys,
                            // then derive the length from that entry and seedE. They differ only
                            // in how the entry and seed are combined.
                            if (step % 2 != 0) {
                                byte[] source = byteKeys;
                                int seed = seedA;
                                int position;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = seed;
                                    args[0] = limit;
                                    Object method = ReflectionLoader.methodCache.get(1081544726);
                                    if (method == null) {
                                        method = ((Class) ReflectionLoader.loadClass(33
                                                - KeyEvent.getDeadChar(0, 0),
                                                (ViewConfiguration.getTouchSlop() >> 8) + 2083,
                                                (char) (64189 - View.MeasureSpec.getMode(0))))
                                                .getMethod("u", int.class, int.class);
                                        ReflectionLoader.methodCache.put(1081544726, method);
                                    }
                                    position = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw rethrow(cause);
                                    }
                                    throw rethrow(e);
                                }
                                shifted = (byte) (int) (source[position] - 4819899932647895234L)
                                        >> (int) (seedE / 4819899932647895234L);
                            } else {
                                byte[] source = byteKeys;
                                int seed = seedA;
                                int position;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = seed;
                                    args[0] = limit;
                                    Object method = ReflectionLoader.methodCache.get(1081544726);
                                    if (method == null) {
                                        method = ((Class) ReflectionLoader.loadClass(33
                                                - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                                2083 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                                (char) (64189 - View.getDefaultSize(0, 0))))
                                                .getMethod("u", int.class, int.class);
                                        ReflectionLoader.methodCache.put(1081544726, method);
                                    }
                                    position = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw rethrow(cause);
                                    }
                                    throw rethrow(e);
                                }
                                shifted = (byte) (int) (source[position] ^ 0x42e3b973aa6830c2L)
                                        + (int) (seedE ^ 0x42e3b973aa6830c2L);
                            }
                            // The cast to byte keeps the recovered length between -128 and 127.
                            length = (byte) shifted;
                        } else {
                            length = (short) ((short) (int) (shortKeys[limit + (int) (seedA ^ 0x42e3b973aa6830c2L)]
                                    ^ 0x42e3b973aa6830c2L) + (int) (seedE ^ 0x42e3b973aa6830c2L));
                        }
                    }
                    // A length of zero or less skips all decoding, so output[0] becomes the empty
                    // string.
                    if (length > 0) {
                        // Start index into byteKeys, built from limit, length and seedA. When the
                        // length had to be recovered (flag 1), the index is one higher.
                        int base = limit + length - 2 + (int) (seedA ^ 0x42e3b973aa6830c2L);
                        int extra;
                        if (flag != 0) {
                            int step = indexA + 125;
                            int next = indexB = step % 128;
                            int parity = step % 2;
                            int step2 = next + 71;
                            indexA = step2 % 128;
                            int parity2 = step2 % 2;
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                        state.index = base + extra;
                        int seedValue = seedD;
                        Object result;
                        try {
                            // w receives the shared DecodeState, offset, seedD and the builder.
                            // Its return value is treated as a StringBuilder, and the first
                            // character appended is whatever state.current holds after w returns.
                            Object[] args = new Object[4];
                            args[3] = sb;
                            args[2] = seedValue;
                            args[1] = offset;
                            args[0] = state;
                            Object method = ReflectionLoader.methodCache.get(298613839);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionLoader.loadClass((maxVolume > 0.0F ? 1
                                        : maxVolume == 0.0F ? 0 : -1) + 18,
                                        1807 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        (char) TextUtils.getOffsetAfter("", 0)))
                                        .getMethod("w", Object.class, int.class, int.class, Object.class);
                                ReflectionLoader.methodCache.put(298613839, method);
                            }
                            result = ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw rethrow(cause);
                            }
                            throw rethrow(e);
                        }
                        ((StringBuilder) result).append(state.current);
                        // previous carries the last character into the loop, where each new
                        // character is built from it.
                        state.previous = state.current;
                        byte[] data = byteKeys;
                        if (data != null) {
                            int step = indexA + 49;
                            indexB = step % 128;
                            int parity = step % 2;
                            int count = data.length;
                            byte[] decoded = new byte[count];
                            int n = 0;
                            while (n < count) {
                                int step2 = indexB + 81;
                                indexA = step2 % 128;
                                if (step2 % 2 != 0) {
                                    decoded[n] = (byte) (int) (data[n] * 4819899932647895234L);
                                    continue;
                                }
                                decoded[n] = (byte) (int) (data[n] ^ 0x42e3b973aa6830c2L);
                                n++;
                            }
                            data = decoded;
                        }
                        // hasData selects the byteKeys path when a table exists and the shortKeys
                        // path otherwise.
                        int hasData = data != null ? 1 : 0;
                        state.count = 1;
                        // count starts at 1 because the first character came from w, so the loop
                        // adds length - 1 more. For example, length 3 runs with count 1 and 2,
                        // giving three characters in total.
                        while (state.count < length) {
                            if (hasData != 0) {
                                int step = indexA + 21;
                                indexB = step % 128;
                                int next;
                                if (step % 2 == 0) {
                                    byte value = (byte) (int) (byteKeys[state.index] | 0x42e3b973aa6830c2L);
                                    // key and id here are the short and byte parameters; the
                                    // parameter key shadows the class's static field of the same
                                    // name.
                                    next = state.previous * ((byte) (value - key) | id);
                                } else {
                                    byte value = (byte) (int) (byteKeys[state.index--] ^ 0x42e3b973aa6830c2L);
                                    // Each character is the previous one plus the mixed table
                                    // byte, cast to char so the sum wraps at 16 bits. The
                                    // post-decrement moves the index one entry lower for the next
                                    // character.
                                    next = state.previous + ((byte) (value + key) ^ id);
                                }
                                state.current = (char) next;
                            } else {
                                short value = (short) (int) (shortKeys[state.index--] ^ 0x42e3b973aa6830c2L);
                                state.current = (char) (state.previous + ((short) (value + key) ^ id));
                            }
                            sb.append(state.current);
                            state.previous = state.current;
                            state.count++;
                            int after = indexB + 95;
                            indexA = after % 128;
                            int afterParity = after % 2;
                        }
                    }
                    // Written even when the length was not positive, in which case it holds an
                    // empty string.
                    output[0] = sb.toString();
                }
            });
        } catch (Exception e) {
            // Any exception from the privileged read lands here. The results of the two platform
            // calls are discarded, and resolved becomes false so the counter step below is
            // skipped.
            try {
                CdmaCellLocation.convertQuartSecToDecDegrees(0);
            } catch (Exception ignored) {
                ViewConfiguration.getKeyRepeatTimeout();
            }
            resolved = false;
        }
        // Entered only when the privileged read finished without an exception. With stateA still
        // 0, step is 119, which sets stateB to 119.
        if (resolved) {
            int step = stateA + 119;
            stateB = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so checked throwables pass through without a throws
        // clause. The RuntimeException return type lets callers write throw rethrow(e), so the
        // compiler treats that path as ending.
        throw (T) throwable;
    }

    /**
     * Narrows each char to its low 8 bits. 'A' (65) stays 65, 'é' (U+00E9) becomes -23, and U+20AC
     * becomes 0xAC, i.e. -84. An empty string gives an empty array.
     */
    public static byte[] toBytes(String text) {
        int step = stateB + 43;
        stateA = step % 128;
        int parity = step % 2;
        int length = text.length();
        byte[] result = new byte[length];
        int index = 0;
        while (index != length) {
            int next = stateA + 21;
            stateB = next % 128;
            if (next % 2 == 0) {
                result[index] = (byte) text.charAt(index);
                index += 33;
                continue;
            }
            result[index] = (byte) text.charAt(index);
            index++;
        }
        return result;
    }

    /**
     * Inverse of toBytes for characters up to U+00FF: byte -23 becomes char 233, 'é'. Characters
     * above U+00FF do not survive the round trip.
     */
    public static String fromBytes(byte[] bytes) {
        String result = new String(toChars(bytes));
        int step = stateB + 13;
        stateA = step % 128;
        int parity = step % 2;
        return result;
    }

    private static char[] toChars(byte[] bytes) {
        int length = bytes.length;
        char[] outputArray = new char[length];
        int index = 0;
        while (index != length) {
            // Masking with 0xff reads the byte as unsigned, so -1 becomes 255 rather than U+FFFF.
            outputArray[index] = (char) (bytes[index] & 0xff);
            index++;
            int next = stateA + 55;
            stateB = next % 128;
            int nextParity = next % 2;
        }
        int step = stateB + 17;
        stateA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return outputArray;
    }

    static void initKey() {
        key = -8430812717477145135L;
    }
}
