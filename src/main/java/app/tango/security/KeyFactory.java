/*
 * Builds a protected handler for a KeyedValue. The handler's string is a decoded prefix followed
 * by the hex of the value's key. decryptInto does the decoding. It turns each keyTable entry into
 * a key through a method loaded by reflection. The methods it loads are cached in
 * ReflectionLoader.methodCache under fixed int ids, so each is looked up once. It then runs a
 * 16-round Feistel cipher over pairs of ints, using the last two keys to whiten the output, and
 * writes the requested number of chars into result[0]. Any failure is rethrown unchecked.
 */
package app.tango.security;

import app.tango.runtime.ReflectionLoader;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

public final class KeyFactory {
    // Counters driving the obfuscated control flow
    private static int counterA;
    private static int counterB = 1;
    /**
     * errorSlot and protectionSlot are the counters protect updates on each call.
     */
    private static int errorSlot;
    private static int protectionSlot = 1;
    /**
     * Holds 18 entries, and each is decoded before use. Decoded entries 0 to 15 are the per-round
     * keys, and entries 16 and 17 are XORed into the halves after the last round.
     */
    private static int[] keyTable = {2100671369, -1418904392, 475222569, -906632950, -1027429061, -909389134,
            -175784867, 223475837, 2061604563, 129327649, 2005619561, 1834854681, 1566920939, -468073691, 2093508686,
            -1292974336, -1695440306, 893480181};

    /**
     * The result string is a prefix decoded from the two ints below, followed by the UTF-8 bytes
     * of value.key as encoded by HexUtils.toHex.
     */
    public static com.welrorel.protection.model.addErrorHandler<KeyedValue> protect(KeyedValue value) {
        StringBuilder builder = new StringBuilder();
        int[] encrypted = {-354705674, -1470067706};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The sign of elapsedRealtime plus one gives the number of chars to keep. For example, a
        // reading of 5000 ms since boot gives a sign of 1 and a length of 2, so only the first two
        // of the four decoded chars are used.
        int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1;
        Object[] result = new Object[1];
        // decryptInto returns nothing and stores its string in result[0], which is why a
        // one-element array is passed.
        decryptInto(encrypted, length, result);
        // The prefix is interned before the hex of the key's UTF-8 bytes is appended.
        String s = builder.append(((String) result[0]).intern())
                .append(HexUtils.toHex(value.key.getBytes(StandardCharsets.UTF_8)))
                .toString();
        com.welrorel.protection.model.addErrorHandler<KeyedValue> handler = new com.welrorel.protection.model.addErrorHandler<>(s);
        int next = protectionSlot + 59;
        errorSlot = next % 128;
        if (next % 2 != 0) {
            int crash = 62 / 0;
        }
        return handler;
    }

    // Decodes an encrypted character array block by block with a 16-round Feistel cipher
    private static void decryptInto(int[] encrypted, int length, Object[] result) {
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each pair of ints yields four 16-bit chars, so two ints produce four chars.
            char[] chars = new char[encrypted.length * 2];
            int[] table = keyTable;
            // This pass decodes every entry through the reflective method t. Only the length of
            // the decoded array is used afterwards, as keyLength.
            if (table != null) {
                int tableLength = table.length;
                int[] decoded = new int[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    int next = counterA + 61;
                    counterB = next % 128;
                    int parity = next % 2;
                    int entry = table[index];
                    int intValue;
                    try {
                        Object[] args = {entry};
                        // On a cache miss, the class is loaded through ReflectionLoader, its
                        // static method t(int) is looked up, and the method is stored so later
                        // entries reuse it.
                        Object method = ReflectionLoader.methodCache.get(1633223437);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionLoader.loadClass(19
                                    - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    1670 - Drawable.resolveOpacity(0, 0),
                                    (char) (2965 - TextUtils.getOffsetBefore("", 0)))).getMethod("t", int.class);
                            ReflectionLoader.methodCache.put(1633223437, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps exceptions thrown by the target in an exception
                        // whose cause is the real error. The cause is rethrown when present, and
                        // the throwable itself otherwise.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[index] = intValue;
                }
                table = decoded;
            }
            int keyLength = table.length;
            int[] keys = new int[keyLength];
            // A second pass decodes keyTable again, and this result becomes the working key array.
            int[] source = keyTable;
            if (source != null) {
                int next = counterB + 53;
                counterA = next % 128;
                int parity = next % 2;
                int sourceLength = source.length;
                int[] decoded = new int[sourceLength];
                for (int index = 0; index < sourceLength; index++) {
                    int entry = source[index];
                    int intValue;
                    try {
                        Object[] args = {entry};
                        Object method = ReflectionLoader.methodCache.get(1633223437);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionLoader.loadClass((elapsedCpuTime < 0L ? -1
                                    : elapsedCpuTime == 0L ? 0 : 1) + 18, Color.green(0) + 1670,
                                    (char) (2965 - View.resolveSize(0, 0)))).getMethod("t", int.class);
                            ReflectionLoader.methodCache.put(1633223437, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[index] = intValue;
                }
                source = decoded;
            }
            // Copies exactly keyLength decoded keys. keys is a separate array, so the changes
            // transformKeys makes never touch keyTable.
            System.arraycopy(source, 0, keys, 0, keyLength);
            state.index = 0;
            while (state.index < encrypted.length) {
                // Each int is split into its high and low 16 bits as chars. Reassembling them
                // gives the same bit pattern. For example, 0x00010002 splits into chars 1 and 2,
                // and (1 << 16) + 2 gives it back.
                block[0] = (char) (encrypted[state.index] >> 16);
                block[1] = (char) encrypted[state.index];
                block[2] = (char) (encrypted[state.index + 1] >> 16);
                block[3] = (char) encrypted[state.index + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // keys goes through transformKeys before each block's rounds and again after the
                // block is written.
                CipherState.transformKeys(keys);
                for (int round = 0; round < 16; round++) {
                    int next = counterB + 93;
                    counterA = next % 128;
                    int parity = next % 2;
                    // Each round XORs the left half with that round's key and scrambles it. The
                    // reflective method q is then called with the state and the scrambled value.
                    // Its result becomes the new right half, and the old right half moves to the
                    // left.
                    state.left ^= keys[round];
                    int mixed = CipherState.scramble(state.left);
                    int intValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = ReflectionLoader.methodCache.get(1285191492);
                        if (method == null) {
                            method = ((Class) ReflectionLoader.loadClass(TextUtils.indexOf("", '0', 0, 0) + 30,
                                    TextUtils.indexOf("", "", 0) + 1156,
                                    (char) (TextUtils.indexOf("", '0', 0, 0) + 7294)))
                                    .getMethod("q", Object.class, int.class, Object.class, Object.class);
                            ReflectionLoader.methodCache.put(1285191492, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = intValue;
                }
                // Swaps the halves back after the last round, then XORs keys 16 and 17 into the
                // right and left halves.
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= keys[16];
                state.left ^= keys[17];
                int leftOut = state.left;
                int rightOut = state.right;
                // Unsigned shifts split each half back into two chars, stored at state.index * 2
                // onward.
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                CipherState.transformKeys(keys);
                chars[state.index * 2] = block[0];
                chars[state.index * 2 + 1] = block[1];
                chars[state.index * 2 + 2] = block[2];
                chars[state.index * 2 + 3] = block[3];
                try {
                    // Nothing else in the loop changes state.index, so moving through encrypted
                    // depends on this reflective call to v.
                    Object[] args = {state, state};
                    Object method = ReflectionLoader.methodCache.get(-1673792629);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionLoader.loadClass((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)
                                + 19, TextUtils.getCapsMode("", 0, 0) + 1079, (char) Gravity.getAbsoluteGravity(0, 0)))
                                .getMethod("v", Object.class, Object.class);
                        ReflectionLoader.methodCache.put(-1673792629, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int next = counterB + 61;
                counterA = next % 128;
                int parity = next % 2;
            }
            // Keeps only the first length chars. A length above chars.length would throw
            // StringIndexOutOfBoundsException.
            String text = new String(chars, 0, length);
            int next = counterB + 23;
            counterA = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            result[0] = text;
        } catch (Throwable thrown) {
            // Every throwable, including checked ones from reflection, reaches the caller
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Casting to the erased type parameter lets a checked exception pass without a throws clause.
     * The RuntimeException return type only lets callers write throw sneakyThrow(...). The method
     * itself never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
