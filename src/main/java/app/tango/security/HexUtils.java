/*
 * Turns a byte array into a hex String by running HexEncoder into an in-memory stream and
 * converting the collected bytes with ByteStrings.fromBytes. toHex, encode and hexBytes form a
 * straight chain, and hexBytes always encodes from offset 0. If encoding fails, decryptString
 * builds the message prefix for the EncodingException from a char array, using stringKey and two
 * methods found by reflection. The static initializer sets stringKey before any of this can run.
 */
package app.tango.security;

import app.tango.internal.ByteStrings;

import app.tango.runtime.ReflectionLoader;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;

public final class HexUtils {
    private static int decodeCounter;
    private static int decodeState = 1;
    /**
     * Used by decryptString, first XORed into the seed for CipherState.prepare and then passed to
     * every per-character call; only initKey sets it.
     */
    private static long stringKey;
    private static int counter;
    private static final Encoder encoder;
    private static int state;

    static {
        state = 1;
        initKey();
        encoder = new HexEncoder();
        int i = counter + 91;
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Reads bArr.length, so a null array throws NullPointerException before any encoding starts.
     */
    public static String toHex(byte[] bArr) {
        int i = counter + 35;
        state = i % 128;
        String encoded;
        if (i % 2 == 0) {
            encoded = encode(bArr, bArr.length);
            int i1 = 62 / 0;
        } else {
            encoded = encode(bArr, bArr.length);
        }
        return encoded;
    }

    private static String encode(byte[] bArr, int i4) {
        int i = state + 7;
        counter = i % 128;
        return i % 2 != 0 ? ByteStrings.fromBytes(hexBytes(bArr, 1, i4))
                : ByteStrings.fromBytes(hexBytes(bArr, 0, i4));
    }

    private static byte[] hexBytes(byte[] bArr, int i4, int i5) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Any exception from the encoder, checked or unchecked, is wrapped in EncodingException,
        // with the original kept as its cause.
        try {
            encoder.encode(bArr, 0, i5, byteArrayOutputStream);
        } catch (Exception e4) {
            StringBuilder sb = new StringBuilder();
            int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
            Object[] objArr = new Object[1];
            decryptString("",
                    absoluteGravity, objArr);
            // The message is the decoded prefix followed by the original message; if the original
            // has none, StringBuilder appends the text null.
            String message = sb.append(((String) objArr[0]).intern()).append(e4.getMessage()).toString();
            throw new EncodingException(message, e4);
        }
        int i6 = counter + 71;
        int i7 = state = i6 % 128;
        int i8 = i6 % 2;
        int i9 = i7 + 63;
        counter = i9 % 128;
        if (i9 % 2 != 0) {
            byteArrayOutputStream.toByteArray();
            throw null;
        }
        return byteArrayOutputStream.toByteArray();
    }

    // Decodes an obfuscated string literal into objArr[0].
    private static void decryptString(String str, int i4, Object[] objArr) {
        try {
            Object o = str;
            int i1 = decodeCounter + 69;
            decodeState = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
            if (str != null) {
                o = str.toCharArray();
                int i2 = decodeState + 75;
                decodeCounter = i2 % 128;
                int i3 = i2 % 2;
            }
            char[] cArr = (char[]) o;
            CipherState cipherState = new CipherState();
            // prepare returns the working buffer. The loop uses its first four chars as a
            // repeating key, and the decoded text starts at index 4.
            char[] cArr2 = CipherState.prepare(stringKey ^ 0xf1e5eb10683e27a2L, cArr, i4);
            cipherState.index = 4;
            while (cipherState.index < cArr2.length) {
                cipherState.offset = cipherState.index - 4;
                int index = cipherState.index;
                // Each position from 4 onward is XORed with one of the first four chars, chosen by
                // index % 4; index 6, for example, pairs with position 2. That value, the position
                // counted from the text start and stringKey then go to the first reflective
                // method, whose returned char replaces the original.
                long l = cArr2[cipherState.index] ^ cArr2[cipherState.index % 4];
                long l1 = cipherState.offset;
                long l2 = stringKey;
                char charValue;
                try {
                    Object[] objArr2 = new Object[3];
                    objArr2[2] = l2;
                    objArr2[1] = l1;
                    objArr2[0] = l;
                    // Caching the Method under a fixed integer key means reflection runs only on
                    // the first call.
                    Object method = ReflectionLoader.methodCache.get(1315452720);
                    if (method == null) {
                        method = ((Class) ReflectionLoader.loadClass(19 - (ViewConfiguration.getTouchSlop() >> 8),
                                1670 - View.getDefaultSize(0, 0), (char) (2965 - TextUtils.getTrimmedLength(""))))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionLoader.methodCache.put(1315452720, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, objArr2);
                } catch (Throwable e1) {
                    // Method.invoke wraps the target's exception, so the cause is rethrown to
                    // expose the original.
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                cArr2[index] = charValue;
                try {
                    // The loop ends only once this second call has moved index to the end of the
                    // buffer.
                    Object[] objArr3 = {cipherState, cipherState};
                    Object method2 = ReflectionLoader.methodCache.get(-1796066983);
                    if (method2 == null) {
                        int i2 = 19 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method2 = ((Class) ReflectionLoader.loadClass(i2,
                                1513 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 29781)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionLoader.methodCache.put(-1796066983, method2);
                    }
                    ((Method) method2).invoke(null, objArr3);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
            }
            // Drops the four key chars and keeps the rest as the result.
            objArr[0] = new String(cArr2, 4, cArr2.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initKey() {
        stringKey = -4756103248929812776L;
    }

    /**
     * Throws any Throwable without declaring it: the unchecked cast to T lets a checked exception
     * pass as unchecked, and the RuntimeException return type lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
