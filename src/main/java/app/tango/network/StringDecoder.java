package app.tango.network;

import app.tango.runtime.ReflectionLoader;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;

public final class StringDecoder {
    // Counters feeding the opaque branch conditions below.
    private static int decodeState;
    private static int decodeSeed = 1;
    static int opaqueSeed = 1;
    static int opaqueState;
    private static char[] encodedChars = {};

    public static PinSet buildPinSet(PinningConfig config) {
        Iterable pins = com.welrorel.protection.functional.addErrorHandler.protection(com.welrorel.protection.functional.createDefaultErrorHandlerMap.Protection(CertificateToPins.INSTANCE,
                config.certificates));
        PinSetBuilder builder = PinSetBuilder.newBuilder();
        int[] params = {};
        Object[] out = new Object[1];
        decode(false, "", params, out);
        PinSetBuilder withPins = builder.addPins(((String) out[0]).intern(),
                ListValueBuilder.create().addAll(pins).build());
        config.extraPin.protection(new PinAdder(withPins));
        PinSet pinSet = withPins.build();
        int flow = opaqueState + 49;
        opaqueSeed = flow % 128;
        int parity = flow % 2;
        return pinSet;
    }

    private static Iterable pinsFor(Certificate certificate) {
        com.welrorel.protection.functional.isSubclassErrorHandlingOn pins = ((com.welrorel.protection.functional.lambda$createDefaultErrorHandlerMap$6) com.welrorel.protection.functional.lambda$protection$3.protection(new EncodedCertificateSupplier(certificate),
                CertificateEncodingException.class).getToken()).Protection()
                .Protection(CertificateDigest.FUNCTION).Protection(DigestEncoding.FUNCTION);
        int flow = opaqueSeed + 9;
        opaqueState = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
        return pins;
    }

    static void addDecodedPin(PinSetBuilder builder, String pin) {
        int flow = opaqueSeed + 45;
        opaqueState = flow % 128;
        int parity = flow % 2;
        int[] params = {};
        Object[] out = new Object[1];
        decode(true, "", params, out);
        builder.addPin(((String) out[0]).intern(), pin);
        int next = opaqueState + 13;
        opaqueSeed = next % 128;
        int nextParity = next % 2;
    }

    // Decodes the slice of encodedChars described by params and stores the string in out[0].
    private static void decode(boolean reverse, String maskText, int[] params, Object[] out) {
        try {
            byte[] mask = (byte[]) (maskText != null ? maskText.getBytes("") : maskText);
            DecodeCursor cursor = new DecodeCursor();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            if (source != null) {
                int sourceLength = source.length;
                char[] unwrapped = new char[sourceLength];
                int index = 0;
                while (index < sourceLength) {
                    int flow = decodeSeed + 85;
                    decodeState = flow % 128;
                    if (flow % 2 != 0) {
                        char encoded = source[index];
                        char charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionLoader.methodCache.get(76239099);
                            if (method == null) {
                                int classId = 19 - (android.os.Process.myTid() >> 22);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionLoader.loadClass(classId,
                                        1652 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        (char) (TextUtils.getTrimmedLength("") + 8182))).getMethod("", int.class);
                                ReflectionLoader.methodCache.put(76239099, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        unwrapped[index] = charValue;
                        continue;
                    }
                    char encoded = source[index];
                    char charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionLoader.methodCache.get(76239099);
                        if (method == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionLoader.loadClass(19
                                    - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 1651,
                                    (char) (8182 - KeyEvent.getDeadChar(0, 0)))).getMethod("", int.class);
                            ReflectionLoader.methodCache.put(76239099, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    unwrapped[index] = charValue;
                    index++;
                }
                source = unwrapped;
            }
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            if (mask != null) {
                int maskFlow = decodeSeed + 33;
                decodeState = maskFlow % 128;
                char[] masked;
                char previous;
                if (maskFlow % 2 != 0) {
                    masked = new char[length];
                    cursor.position = 1;
                    previous = '\u0001';
                } else {
                    masked = new char[length];
                    cursor.position = 0;
                    previous = '\0';
                }
                int seedFlow = decodeState + 1;
                decodeSeed = seedFlow % 128;
                int seedParity = seedFlow % 2;
                while (cursor.position < length) {
                    if (mask[cursor.position] == 1) {
                        int target = cursor.position;
                        char current = chars[cursor.position];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionLoader.methodCache.get(76805615);
                            if (method == null) {
                                method = ((Class) ReflectionLoader.loadClass(19
                                        - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        TextUtils.indexOf("", "", 0) + 1423,
                                        (char) (7168 - (ViewConfiguration.getJumpTapTimeout() >> 16))))
                                        .getMethod("", int.class, int.class);
                                ReflectionLoader.methodCache.put(76805615, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        masked[target] = charValue;
                    } else {
                        int target = cursor.position;
                        char current = chars[cursor.position];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionLoader.methodCache.get(-1999664948);
                            if (method == null) {
                                method = ((Class) ReflectionLoader.loadClass(Gravity.getAbsoluteGravity(0, 0) + 48,
                                        2035 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        (char) Color.green(0))).getMethod("", int.class, int.class);
                                ReflectionLoader.methodCache.put(-1999664948, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        masked[target] = charValue;
                    }
                    previous = masked[cursor.position];
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionLoader.methodCache.get(-5180952);
                        if (method == null) {
                            int classId = (ViewConfiguration.getScrollBarSize() >> 8) + 34;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionLoader.loadClass(classId,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1442,
                                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionLoader.methodCache.put(-5180952, method);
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
                chars = masked;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                cursor.position = 0;
                int reverseFlow = decodeSeed + 121;
                decodeState = reverseFlow % 128;
                int reverseParity = reverseFlow % 2;
                while (cursor.position < length) {
                    int stepFlow = decodeState + 87;
                    decodeSeed = stepFlow % 128;
                    int stepParity = stepFlow % 2;
                    reversed[cursor.position] = chars[length - cursor.position - 1];
                    cursor.position++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                int shiftFlow = decodeState + 37;
                decodeSeed = shiftFlow % 128;
                int shiftParity = shiftFlow % 2;
                int next = 0;
                while (true) {
                    cursor.position = next;
                    if (cursor.position >= length) {
                        break;
                    }
                    chars[cursor.position] = (char) (chars[cursor.position] - params[2]);
                    next = cursor.position + 1;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static Iterable access$16900(Certificate certificate) {
        int flow = opaqueSeed + 77;
        opaqueState = flow % 128;
        int parity = flow % 2;
        Iterable pins = pinsFor(certificate);
        if (parity != 0) {
            int unreachable = 98 / 0;
        }
        return pins;
    }

    static void access$18300(PinSetBuilder builder, String pin) {
        int flow = opaqueSeed + 89;
        opaqueState = flow % 128;
        int parity = flow % 2;
        addDecodedPin(builder, pin);
        if (parity != 0) {
            throw null;
        }
        int next = opaqueState + 19;
        opaqueSeed = next % 128;
        int nextParity = next % 2;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
