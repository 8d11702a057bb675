/*
 * Builds one byte token from two input models. encode takes a string from the first model and many
 * fields from the second, derives an int key from that string's bytes and from the second model's
 * fields, scrambles the bytes with the key, and appends fifteen more byte arrays in a fixed order.
 * The class acts as a singleton ErrorHandler whose getToken casts its two arguments and calls
 * encode. Most methods also move two shared static ints, checkState and checkCounter, by adding a
 * constant and reducing modulo 128. Several methods throw when the new value has a given parity,
 * so a result can depend on which methods ran before. The remaining static methods turn strings,
 * numbers, records and collections into charset bytes, and several of them are reached through the
 * access$ methods at the end.
 */
package app.tango.security;

import app.tango.internal.TextEncoding;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no instance state; getInstance hands out the one object created during class
 * initialisation, and only the two static counters change between calls.
 */
public final class TokenEncoder implements com.welrorel.protection.functional.ErrorHandler {
    // Opaque-predicate state; these values only steer branches that never do real work.
    private static int checkState = 1;
    /**
     * Static initialisers run in textual order, so this object exists before the static block
     * below sets checkCounter.
     */
    private static final TokenEncoder instance = new TokenEncoder();
    /**
     * Passed as the argument to each handler's protection call in encode, so those calls share one
     * zero-length array and none is allocated per slot.
     */
    private static final byte[] emptyBytes = new byte[0];
    /**
     * Paired with checkState: most methods read one of the two, add a constant, and store the sum
     * modulo 128 into the other.
     */
    private static int checkCounter;

    static {
        int i = checkState;
        int i1 = i & 0x79;
        int i2 = (i | 0x79) & ~i1;
        int i3 = -(-(i1 << 1));
        // i2 is i ^ 0x79 and i3 is twice i & 0x79, so this sum is i + 0x79; with checkState at 1
        // it gives 122, the first checkCounter.
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        checkCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Both arguments are cast to the model types, so an argument of another type raises
     * ClassCastException before any encoding happens.
     */
    @Override
    public final Object getToken(Object obj, Object obj2) {
        int i = checkCounter;
        // -2 minus the complement of x is x - 1, and the inner sum is checkCounter + 0x62, so this
        // is checkCounter + 97; for 122 that gives 219, and checkState becomes 91.
        int i1 = (-1 << 1) - (0xffffffff ^ (i ^ 0x62) + ((i & 0x62) << 1));
        checkState = i1 % 128;
        int i2 = i1 % 2;
        byte[] encoded = encode((com.welrorel.protection.model.lambda$protection$1) obj,
                (com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6) obj2);
        // Taken when checkCounter + 97 is even; the division by zero then raises
        // ArithmeticException, so the encoded bytes are not returned.
        if (i2 == 0) {
            int i3 = 97 / 0;
        }
        return encoded;
    }

    public static com.welrorel.protection.functional.ErrorHandler<com.welrorel.protection.model.lambda$protection$1, com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6, byte[]> getInstance() {
        int i = checkState;
        int i1 = i & 0x43;
        // (i ^ 0x43) | (i & 0x43) is i | 0x43, and twice that minus i ^ 0x43 is i + 67.
        int i2 = ((i ^ 0x43 | i1) << 1) - (~i1 & (i | 0x43));
        checkCounter = i2 % 128;
        TokenEncoder tokenEncoder;
        // Both branches pick the same singleton; the odd branch also divides by zero and throws
        // ArithmeticException.
        if (i2 % 2 != 0) {
            tokenEncoder = TokenEncoder.instance;
            int i3 = 59 / 0;
        } else {
            tokenEncoder = TokenEncoder.instance;
        }
        // This still uses the checkState read at entry, so checkCounter ends as that value plus 63
        // modulo 128, overwriting the value stored above.
        int i3 = i & 0x3f;
        int i4 = i3 + (i ^ 0x3f | i3);
        checkCounter = i4 % 128;
        int i5 = i4 % 2;
        return tokenEncoder;
    }

    /**
     * The token is sixteen byte arrays joined in slot order, so moving or inserting a slot shifts
     * every byte after it.
     */
    private static byte[] encode(com.welrorel.protection.model.lambda$protection$1 lambda_protection_1,
            com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6 lambda_createDefaultErrorHandlerMap_6) {
        int i = checkCounter;
        // x ^ 0x13 plus twice x & 0x13 is x + 0x13, so checkState becomes checkCounter + 19 modulo
        // 128.
        int i1 = (i & ~0x13 | ~i & 0x13) + ((i & 0x13) << 1);
        checkState = i1 % 128;
        int i2 = i1 % 2;
        // Both sub-models are read once from the second argument and reused across the slots
        // below.
        com.welrorel.protection.model.blockingGetToken blockinggettoken = lambda_createDefaultErrorHandlerMap_6.ErrorHandler;
        com.welrorel.protection.model.ErrorHandler errorHandler = lambda_createDefaultErrorHandlerMap_6.BuildConfig;
        // This array is the input to computeKey and, after mixing, also becomes slot 0.
        byte[] bytes = lambda_protection_1.ErrorHandler.getBytes(TextEncoding.CHARSET);
        // The key must be computed before mix runs: mix rewrites this same array in place, and the
        // key depends on its original bytes, starting with bytes[0].
        int key = computeKey(bytes, lambda_createDefaultErrorHandlerMap_6.ErrorHandler, lambda_createDefaultErrorHandlerMap_6.BuildConfig);
        byte[][] bArr = new byte[16][];
        // mix returns its argument, so slot 0 is the same array object as bytes.
        bArr[0] = mix(bytes, key);
        bArr[1] = blockinggettoken.blockingGetToken.getBytes(TextEncoding.CHARSET);
        bArr[2] = ByteArrays.concatAll(blockinggettoken.addErrorHandler.Protection(setOnDragListener.Protection));
        // Slots 3, 4, 6, 7 and 10 to 14 each take a handler from a field, call it with the shared
        // empty array and cast the result to byte[].
        com.welrorel.protection.functional.isSubclassErrorHandlingOn handlerValue = errorHandler.handleToken.Protection(setRevealOnFocusHint.BuildConfig);
        byte[] empty = emptyBytes;
        bArr[3] = (byte[]) handlerValue.protection(empty);
        bArr[4] = (byte[]) errorHandler.isSubclassErrorHandlingOn.Protection(setAccessibilityTraversalBefore.BuildConfig)
                .protection(empty);
        bArr[5] = blockinggettoken.internalFailureToken.getBytes(TextEncoding.CHARSET);
        bArr[6] = (byte[]) errorHandler.createDefaultErrorHandlerMap.Protection(setKeepScreenOn.protection).protection(empty);
        bArr[7] = (byte[]) blockinggettoken.createDefaultErrorHandlerMap.Protection(setDrawingCacheQuality.Protection)
                .protection(empty);
        // Slots 8 and 9 map a collection through a helper and join the parts; slot 9 first copies
        // the mapped sequence into an ArrayList.
        bArr[8] = ByteArrays.concatAll(com.welrorel.protection.functional.createDefaultErrorHandlerMap.getToken(setNextFocusUpId.ErrorHandler,
                blockinggettoken.handleToken.values()));
        bArr[9] = ByteArrays.concatAll(CollectionUtils.toArrayList(com.welrorel.protection.functional.createDefaultErrorHandlerMap.Protection(setNextFocusLeftId.getToken,
                errorHandler.lambda$createDefaultErrorHandlerMap$6)));
        bArr[10] = (byte[]) errorHandler.removeErrorHandler.Protection(setNextFocusRightId.BuildConfig).protection(empty);
        bArr[11] = (byte[]) errorHandler.lambda$handleToken$5.Protection(setNextFocusForwardId.protection).protection(empty);
        bArr[12] = (byte[]) errorHandler.lambda$protection$0.Protection(setNextFocusDownId.Protection).protection(empty);
        bArr[13] = (byte[]) errorHandler.lambda$protection$3.Protection(setContentCaptureSession.getToken).protection(empty);
        bArr[14] = (byte[]) errorHandler.lambda$protection$4.Protection(setAutofillId.BuildConfig).protection(empty);
        // Slot 15 uses the field's toString, so its bytes are whatever text that type produces.
        bArr[15] = errorHandler.lambda$protection$2.toString().getBytes(TextEncoding.CHARSET);
        byte[] joined = ByteArrays.concat(bArr);
        int i3 = checkCounter;
        // (x & 0x75) + (x | 0x75) equals x + 0x75, so checkState becomes checkCounter + 117 modulo
        // 128; this reads the counter again after the calls above have changed it.
        int i4 = (i3 & 0x75) + (i3 | 0x75);
        checkState = i4 % 128;
        int i5 = i4 % 2;
        return joined;
    }

    public static byte[] _lambda$protection$2(String str) {
        int i = checkCounter;
        int i1 = i & 0x79;
        // i & 0x79 plus i | 0x79 is i + 0x79, so checkState becomes checkCounter + 121 modulo 128.
        int i2 = i1 + (i ^ 0x79 | i1);
        checkState = i2 % 128;
        int i3 = i2 % 2;
        byte[] bytes = str.getBytes(TextEncoding.CHARSET);
        int i4 = checkState;
        int i5 = i4 & 0x13;
        int i6 = i4 ^ 0x13 | i5;
        // These terms add up to checkState + 0x13, stored in checkCounter; this method has no
        // throwing branch.
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        checkCounter = i7 % 128;
        int i8 = i7 % 2;
        return bytes;
    }

    public static byte[] _lambda$createDefaultErrorHandlerMap$6(String str) {
        int i = checkState;
        int i1 = i & 0x31;
        int i2 = (i | 0x31) & ~i1;
        int i3 = -(-(i1 << 1));
        // This is the same reduction as in the static block, adding 0x31 instead, so checkCounter
        // becomes checkState + 49 modulo 128.
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        checkCounter = i4 % 128;
        int i5 = i4 % 2;
        byte[] bytes = str.getBytes(TextEncoding.CHARSET);
        int i6 = checkCounter;
        int i7 = i6 & 0x4f;
        int i8 = i7 + (i6 ^ 0x4f | i7);
        checkState = i8 % 128;
        // When checkCounter + 79 is even, hashCode on null throws NullPointerException instead of
        // returning the bytes.
        if (i8 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bytes;
    }

    public static byte[] toBytes(String str) {
        int i = checkState;
        // Twice i | 0x7b minus i ^ 0x7b is i + 123; for checkState 1 the sum 124 is even and the
        // bytes are returned, while an odd sum ends in throw null.
        int i1 = ((i | 0x7b) << 1) - (~i & 0x7b | i & ~0x7b);
        checkCounter = i1 % 128;
        int i2 = i1 % 2;
        Charset charset = TextEncoding.CHARSET;
        if (i2 != 0) {
            str.getBytes(charset);
            throw null;
        }
        return str.getBytes(charset);
    }

    private static byte[] encodeIterable(Iterable iterable) {
        // checkState becomes checkCounter + 83 modulo 128.
        int i = checkCounter + 83;
        checkState = i % 128;
        int i1 = i % 2;
        // Each element of the iterable is mapped through a helper, and the resulting parts are
        // joined in iteration order.
        byte[] encoded = ByteArrays.concatAll(com.welrorel.protection.functional.createDefaultErrorHandlerMap.getToken(setLabelFor.ErrorHandler,
                iterable));
        int i2 = checkState;
        // The complement terms cancel to leave checkState + 0x23; an odd result divides by zero
        // and raises ArithmeticException.
        int i3 = ((i2 ^ 0x23 | i2 & 0x23) << 1) - ~-(~i2 & 0x23 | i2 & ~0x23) - 1;
        checkCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 45 / 0;
        }
        return encoded;
    }

    private static byte[] encodeReceiver(com.welrorel.protection.model.Receiver receiver) {
        int i = checkCounter + 1;
        checkState = i % 128;
        int i1 = i % 2;
        // Only the receiver's ErrorHandler string goes into the result; when checkCounter + 1 is
        // even the method throws after encoding it.
        String str = receiver.ErrorHandler;
        if (i1 == 0) {
            str.getBytes(TextEncoding.CHARSET);
            ((Object) null).hashCode();
            throw null;
        }
        return str.getBytes(TextEncoding.CHARSET);
    }

    private static byte[] encodeCollection(Collection collection) {
        int i = checkCounter;
        // -2 minus the complement of the inner sum is that sum minus 1, so checkState becomes
        // checkCounter + 17 modulo 128.
        int i1 = (-1 << 1) - (0xffffffff ^ (i & 0x12) + (i | 0x12));
        checkState = i1 % 128;
        int i2 = i1 % 2;
        // The mapped collection is copied into an ArrayList before the join; an even checkState
        // makes the method throw after this work is done.
        ArrayList list = CollectionUtils.toArrayList(com.welrorel.protection.functional.createDefaultErrorHandlerMap.getToken(setScrollContainer.getToken,
                collection));
        if (i2 == 0) {
            ByteArrays.concatAll(list);
            ((Object) null).hashCode();
            throw null;
        }
        return ByteArrays.concatAll(list);
    }

    private static byte[] encodeEntry(com.welrorel.protection.model.setSubclassErrorHandlingOn entry) {
        int i = checkState;
        int i1 = i & 0x47;
        int i2 = i ^ 0x47 | i1;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        checkCounter = i3 % 128;
        int i4 = i3 % 2;
        // The entry's getToken and protection fields are combined by a helper, each resulting
        // element is mapped, and the parts are joined.
        byte[] encoded = ByteArrays.concatAll(com.welrorel.protection.functional.createDefaultErrorHandlerMap.getToken(setAccessibilityTraversalAfter.protection,
                com.welrorel.protection.functional.addErrorHandler.Protection(entry.getToken, entry.protection)));
        int i5 = checkState;
        // x ^ 0x7b plus twice x & 0x7b is x + 123; an odd sum ends in throw null.
        int i6 = (i5 ^ 0x7b) + ((i5 & 0x7b) << 1);
        checkCounter = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return encoded;
    }

    public static byte[] stringBytes(String str) {
        int i = checkState;
        // Twice i | 0x7d minus i ^ 0x7d is checkState + 125.
        int i1 = ((i | 0x7d) << 1) - (~i & 0x7d | i & ~0x7d);
        checkCounter = i1 % 128;
        int i2 = i1 % 2;
        byte[] bytes = str.getBytes(TextEncoding.CHARSET);
        int i3 = checkCounter;
        int i4 = i3 | 0x51;
        // The inner complement term is (i3 ^ 0x51) - 1, so this leaves checkCounter + 81; an even
        // result divides by zero.
        int i5 = (i4 << 1) - ~-(~(i3 & 0x51) & i4) - 1;
        checkState = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 76 / 0;
        }
        return bytes;
    }

    public static byte[] textBytes(String str) {
        int i = checkCounter;
        // checkState becomes checkCounter + 15; there is no throwing branch, so any non-null
        // string returns its charset bytes.
        int i1 = ((i | 0xf) << 1) - (~i & 0xf | i & ~0xf);
        checkState = i1 % 128;
        int i2 = i1 % 2;
        byte[] bytes = str.getBytes(TextEncoding.CHARSET);
        int i3 = checkState;
        int i4 = i3 & 0x43;
        int i5 = ((i3 | 0x43) & ~i4) + (i4 << 1);
        checkCounter = i5 % 128;
        int i6 = i5 % 2;
        return bytes;
    }

    private static byte[] encodeRecord(com.welrorel.protection.model.access$000 record) {
        int i = checkState;
        int i1 = (i ^ 0x6f | i & 0x6f) << 1;
        int i2 = -(~i & 0x6f | i & ~0x6f);
        // i1 is twice i | 0x6f and i2 is minus i ^ 0x6f, so i3 is checkState + 111.
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        checkCounter = i3 % 128;
        int i4 = i3 % 2;
        // Maps four strings in fixed order: BuildConfig, protection, ErrorHandler, then Protection
        // as decimal text. A Protection of 42 supplies the string "42".
        byte[] encoded = ByteArrays.concatAll(CollectionUtils.toArrayList(com.welrorel.protection.functional.createDefaultErrorHandlerMap.Protection(setContentDescription.protection,
                new String[]{record.BuildConfig, record.protection, record.ErrorHandler, Integer.toString(record.Protection)})));
        int i5 = checkState;
        int i6 = i5 & 0x7d;
        int i7 = i5 ^ 0x7d | i6;
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        checkCounter = i8 % 128;
        if (i8 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return encoded;
    }

    static byte[] _lambda$handleToken$5(String str) {
        int i = checkState;
        int i1 = (i ^ 0x3d) + ((i & 0x3d) << 1);
        checkCounter = i1 % 128;
        int i2 = i1 % 2;
        byte[] bytes = str.getBytes(TextEncoding.CHARSET);
        int i3 = checkState;
        int i4 = i3 & 0x51;
        int i5 = (i3 | 0x51) & ~i4;
        int i6 = i4 << 1;
        // (a & b) + (a | b) is a + b, so checkCounter becomes checkState + 81. That overwrites the
        // value set a few lines earlier, because checkState has not changed in between.
        int i7 = (i5 & i6) + (i5 | i6);
        checkCounter = i7 % 128;
        int i8 = i7 % 2;
        return bytes;
    }

    private static byte[] encodeInt(Integer integer) {
        int i = checkCounter;
        int i1 = i & 0x51;
        // i1 - ~y - 1 equals i1 + y with y = i | 0x51, so checkState becomes checkCounter + 81
        // modulo 128; an even result throws.
        int i2 = i1 - ~-(-(i ^ 0x51 | i1)) - 1;
        checkState = i2 % 128;
        int i3 = i2 % 2;
        // Unboxing a null Integer throws NullPointerException here; otherwise the value is written
        // as signed decimal, so -7 gives the bytes of "-7".
        String str = Integer.toString(integer.intValue());
        Charset charset = TextEncoding.CHARSET;
        if (i3 == 0) {
            str.getBytes(charset);
            throw null;
        }
        byte[] bytes = str.getBytes(charset);
        int i4 = checkState;
        int i5 = i4 | 0x4f;
        int i6 = i5 << 1;
        int i7 = -(~(i4 & 0x4f) & i5);
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        checkCounter = i8 % 128;
        int i9 = i8 % 2;
        return bytes;
    }

    static byte[] encodeString(String str) {
        int i = checkState;
        int i1 = i & 0x59;
        int i2 = (i | 0x59) & ~i1;
        int i3 = -(-(i1 << 1));
        // This reduces to checkState + 89; an odd sum throws, and a second check on checkState +
        // 13 below can also throw.
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        checkCounter = i4 % 128;
        int i5 = i4 % 2;
        Charset charset = TextEncoding.CHARSET;
        if (i5 != 0) {
            str.getBytes(charset);
            throw null;
        }
        byte[] bytes = str.getBytes(charset);
        int i6 = checkState + 13;
        checkCounter = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return bytes;
    }

    private static byte[] encodeLong(Long l) {
        int i = checkCounter;
        int i1 = i & 0x59;
        int i2 = i1 + (i ^ 0x59 | i1);
        checkState = i2 % 128;
        int i3 = i2 % 2;
        // Decimal text of the long, so -42 gives the bytes of "-42"; this method has no throwing
        // branch.
        byte[] bytes = Long.toString(l.longValue()).getBytes(TextEncoding.CHARSET);
        int i4 = checkCounter;
        int i5 = (i4 & 0x29) + (i4 | 0x29);
        checkState = i5 % 128;
        int i6 = i5 % 2;
        return bytes;
    }

    private static byte[] longToBytes(Long l) {
        int i = checkCounter;
        int i1 = i & 0x5d;
        // i2 is just i | 0x5d, so the sum is checkCounter + 93.
        int i2 = -(-(i ^ 0x5d | i1));
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        checkState = i3 % 128;
        int i4 = i3 % 2;
        String str = Long.toString(l.longValue());
        Charset charset = TextEncoding.CHARSET;
        // Same bytes as encodeLong for the same value, but this throws when checkCounter + 93 is
        // even.
        if (i4 == 0) {
            str.getBytes(charset);
            throw null;
        }
        return str.getBytes(charset);
    }

    static byte[] encodeText(String str) {
        int i = checkCounter;
        int i1 = ((i | 0xa) << 1) - (i ^ 0xa);
        // ~x + 2x is x - 1, and the line above gives checkCounter + 10, so checkState becomes
        // checkCounter + 9; an even value throws.
        int i2 = ~i1 + (i1 << 1);
        checkState = i2 % 128;
        if (i2 % 2 == 0) {
            str.getBytes(TextEncoding.CHARSET);
            throw null;
        }
        byte[] bytes = str.getBytes(TextEncoding.CHARSET);
        int i3 = checkState;
        // Reduces to checkState + 11, stored in checkCounter.
        int i4 = ((i3 | 0xc) << 1) - (i3 ^ 0xc) - 1;
        checkCounter = i4 % 128;
        int i5 = i4 % 2;
        return bytes;
    }

    // Scrambles the bytes in place: each byte plus the key is added, quartered on every step,
    // onto the bytes that follow it (wrapping around).
    private static byte[] mix(byte[] bArr, int i) {
        int i1 = checkState;
        int i2 = i1 & 9;
        int i3 = -(-(i1 | 9));
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        checkCounter = i4 % 128;
        int i5 = i4 % 2;
        // i6 visits every source position once; positions already passed can still change later
        // through the wrap-around.
        int i6 = 0;
        // An empty array skips the loop, so the modulo by length below never sees zero.
        while (i6 < bArr.length) {
            int i7 = checkCounter;
            int i8 = i7 + 55;
            checkState = i8 % 128;
            int i9 = i8 % 2;
            // Reads the current value, which earlier iterations may already have raised, as an
            // unsigned number from 0 to 255.
            int i10 = bArr[i6] & 0xff;
            int i11 = -(-i);
            int i12 = ~i11 & i10 | ~i10 & i11;
            int i13 = (i10 & i11) << 1;
            // The bit operations add up to byte + key; with byte 0x10 and key 4 this is 20.
            int i14 = (i12 ^ i13) + ((i13 & i12) << 1);
            int i15 = i7 & 0x4b;
            int i16 = (i7 ^ 0x4b | i15) << 1;
            int i17 = -((i7 | 0x4b) & ~i15);
            int i18 = (i16 & i17) + (i17 | i16);
            checkState = i18 % 128;
            int i19 = i18 % 2;
            // i20 is the offset from the source position and starts at 1, so a byte adds into
            // itself only when the offset is a multiple of the length, as on every step for a
            // one-byte array.
            int i20 = 1;
            // Ends because integer division by 4 moves the value toward zero; 20 is added as 20,
            // then 5, then 1 to the next three positions before reaching 0.
            while (i14 != 0) {
                int i21 = checkCounter;
                int i22 = (i21 ^ 8) + ((i21 & 8) << 1) - 1;
                checkState = i22 % 128;
                int i23 = i22 % 2;
                int i24 = -(-i20);
                int i25 = i6 & i24;
                int i26 = (i24 | i6) & ~i25;
                int i27 = i25 << 1;
                // Equals (i6 + i20) % length, because the bit terms are i6 ^ i20 and twice i6 &
                // i20.
                int i28 = ((i26 ^ i27) + ((i26 & i27) << 1)) % bArr.length;
                byte b = bArr[i28];
                byte b1 = (byte) i14;
                int i29 = b ^ b1;
                // Simplifies to b + b1, the low eight bits of the running value added to the
                // target byte, wrapping on overflow.
                bArr[i28] = (byte) (((b & b1 | i29) << 1) - i29);
                i14 /= 4;
                int i30 = (i20 ^ 0x5d) + ((i20 & 0x5d) << 1);
                // 0xffffffa4 is -92, so adding 93 and then -92 moves i20 one position further each
                // step.
                i20 = ((i30 | 0xffffffa4) << 1) - (i30 ^ 0xffffffa4);
                int i31 = (i21 ^ 0x5d | i21 & 0x5d) << 1;
                int i32 = -(~i21 & 0x5d | i21 & ~0x5d);
                int i33 = ((i31 | i32) << 1) - (i32 ^ i31);
                checkState = i33 % 128;
                int i34 = i33 % 2;
            }
            int i21 = i6 & 0x6f;
            int i22 = -(-(i6 ^ 0x6f | i21));
            int i23 = (i21 ^ i22) + ((i22 & i21) << 1);
            // Simplifies to i23 - 0x6d - 1, and i23 is i6 + 0x6f, so i6 advances by exactly one.
            i6 = (i23 & 0x6d | ~i23 & ~0x6d) + ((i23 & ~0x6d) << 1);
            int i24 = checkState;
            int i25 = i24 & ~0x69 | ~i24 & 0x69;
            int i26 = (i24 & 0x69) << 1;
            int i27 = (i25 & i26) + (i26 | i25);
            checkCounter = i27 % 128;
            int i28 = i27 % 2;
        }
        int i7 = checkCounter;
        int i8 = i7 & ~0x33 | ~i7 & 0x33;
        int i9 = -(-((i7 & 0x33) << 1));
        int i10 = ((i8 | i9) << 1) - (i9 ^ i8);
        checkState = i10 % 128;
        int i11 = i10 % 2;
        return bArr;
    }

    // Folds a sequence derived from the input bytes together with the flag values below into one key.
    private static int computeKey(byte[] bArr, com.welrorel.protection.model.blockingGetToken blockinggettoken,
            com.welrorel.protection.model.ErrorHandler errorHandler) {
        // Stays 0, and is the value integers[12] takes on one branch below.
        int i = 0;
        // An empty array throws ArrayIndexOutOfBoundsException here; the first byte is kept aside,
        // and next() below skips it in the sequence.
        byte b = bArr[0];
        Iterator iterator = com.welrorel.protection.functional.getToken.Protection(ByteArrays.toByteList(bArr));
        iterator.next();
        Iterator derived = com.welrorel.protection.functional.handleToken.getToken(com.welrorel.protection.functional.removeErrorHandler.Protection(com.welrorel.protection.functional.blockingGetToken.BuildConfig(com.welrorel.protection.functional.handleToken.getToken(iterator,
                setAccessibilityPaneTitle.Protection))), new setImportantForAutofill(b >>> 4, b & 0xf));
        // Fourteen integers in fixed order. Most flags map to 1 when set and -1 when clear, but
        // entries 4, 9 and 12 depend on counter parity when their flag is set.
        Integer[] integers = new Integer[14];
        integers[0] = blockinggettoken.ErrorHandler;
        integers[1] = blockinggettoken.BuildConfig;
        boolean flag = blockinggettoken.protection;
        int i1 = -1;
        int i2;
        if (flag) {
            int i3 = checkCounter;
            int i4 = ((i3 | 0x15) << 1) - (i3 ^ 0x15);
            checkState = i4 % 128;
            int i5 = i4 % 2;
            i2 = 1;
        } else {
            int i3 = checkCounter;
            int i4 = ((i3 | 0x68) << 1) - (i3 ^ 0x68) - 1;
            checkState = i4 % 128;
            int i5 = i4 % 2;
            i2 = -1;
        }
        integers[2] = i2;
        int i3;
        if (!errorHandler.getToken) {
            i3 = -1;
        } else {
            int i4 = checkState;
            int i5 = ((i4 | 0x1e) << 1) - (i4 ^ 0x1e);
            int i6 = ~i5 + (i5 << 1);
            int i7 = i6 % 128;
            checkCounter = i7;
            int i8 = i6 % 2;
            int i9 = (i7 ^ 0x1b | i7 & 0x1b) << 1;
            int i10 = -(~i7 & 0x1b | i7 & ~0x1b);
            int i11 = (i9 & i10) + (i9 | i10);
            checkState = i11 % 128;
            int i12 = i11 % 2;
            i3 = 1;
        }
        integers[3] = i3;
        int i4;
        if (!errorHandler.Protection) {
            int i5 = checkCounter;
            int i6 = i5 ^ 0x39;
            int i7 = (i5 & 0x39) << 1;
            int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
            checkState = i8 % 128;
            int i9 = i8 % 2;
            i4 = -1;
        } else {
            int i5 = checkCounter;
            int i6 = ((i5 ^ 0x75 | i5 & 0x75) << 1) - (~i5 & 0x75 | i5 & ~0x75);
            checkState = i6 % 128;
            // With the flag set, this entry is 1 if checkCounter + 117 is odd and 0 if it is even.
            i4 = i6 % 2 == 0 ? 0 : 1;
        }
        integers[4] = i4;
        int i5;
        if (errorHandler.blockingGetToken) {
            int i6 = checkCounter + 93;
            int i7 = checkState = i6 % 128;
            int i8 = i6 % 2;
            int i9 = i7 + 37;
            checkCounter = i9 % 128;
            int i10 = i9 % 2;
            i5 = 1;
        } else {
            i5 = -1;
        }
        integers[5] = i5;
        int i6;
        if (blockinggettoken.getToken) {
            int i7 = checkState;
            int i8 = i7 & 0x1f;
            int i9 = i8 - ~-(-(i7 ^ 0x1f | i8)) - 1;
            checkCounter = i9 % 128;
            int i10 = i9 % 2;
            int i11 = (i7 & ~0x43 | ~i7 & 0x43) + ((i7 & 0x43) << 1);
            checkCounter = i11 % 128;
            int i12 = i11 % 2;
            i6 = 1;
        } else {
            int i7 = checkState;
            int i8 = i7 ^ 0x63;
            int i9 = (i7 & 0x63) << 1;
            int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
            checkCounter = i10 % 128;
            int i11 = i10 % 2;
            i6 = -1;
        }
        integers[6] = i6;
        int i7;
        if (blockinggettoken.Protection) {
            int i8 = checkCounter;
            int i9 = i8 & ~0x77 | ~i8 & 0x77;
            int i10 = (i8 & 0x77) << 1;
            int i11 = ((i9 | i10) << 1) - (i10 ^ i9);
            checkState = i11 % 128;
            int i12 = i11 % 2;
            i7 = 1;
        } else {
            int i8 = checkCounter;
            int i9 = (i8 & 0x1a) + (i8 | 0x1a);
            int i10 = ~i9 + (i9 << 1);
            checkState = i10 % 128;
            int i11 = i10 % 2;
            i7 = -1;
        }
        integers[7] = i7;
        int i8;
        if (errorHandler.addErrorHandler) {
            int i9 = (-1 << 1) - ~(checkCounter + 82);
            checkState = i9 % 128;
            int i10 = i9 % 2;
            i8 = 1;
        } else {
            int i9 = checkState + 101;
            checkCounter = i9 % 128;
            int i10 = i9 % 2;
            i8 = -1;
        }
        integers[8] = i8;
        int i9;
        if (errorHandler.protection) {
            int i10 = checkCounter + 25;
            int i11 = i10 % 128;
            checkState = i11;
            // With the flag set, checkCounter + 25 decides this entry: an odd sum gives 1 and an
            // even sum gives 0.
            i9 = (i10 % 2 == 0 ? 1 : 0) ^ 1;
            int i12 = i11 ^ 0x67;
            int i13 = (i11 & 0x67 | i12) << 1;
            int i14 = -i12;
            int i15 = (i13 & i14) + (i13 | i14);
            checkCounter = i15 % 128;
            int i16 = i15 % 2;
        } else {
            int i10 = checkCounter;
            int i11 = (i10 | 0x45) << 1;
            int i12 = -(~i10 & 0x45 | i10 & ~0x45);
            int i13 = ((i11 | i12) << 1) - (i12 ^ i11);
            checkState = i13 % 128;
            int i14 = i13 % 2;
            i9 = -1;
        }
        integers[9] = i9;
        int i10;
        if (errorHandler.ErrorHandler) {
            int i11 = checkCounter;
            int i12 = (i11 & 0x26) + (i11 | 0x26) - 1;
            checkState = i12 % 128;
            int i13 = i12 % 2;
            int i14 = (i11 & ~0x4b | ~i11 & 0x4b) + ((i11 & 0x4b) << 1);
            checkState = i14 % 128;
            int i15 = i14 % 2;
            i10 = 1;
        } else {
            int i11 = (-1 << 1) - ~(checkCounter + 82);
            checkState = i11 % 128;
            int i12 = i11 % 2;
            i10 = -1;
        }
        integers[10] = i10;
        int i11;
        if (errorHandler.BuildConfig) {
            int i12 = checkState + 89;
            int i13 = i12 % 128;
            checkCounter = i13;
            int i14 = i12 % 2;
            int i15 = ((i13 | 0x58) << 1) - (i13 ^ 0x58);
            int i16 = ~i15 + (i15 << 1);
            checkState = i16 % 128;
            int i17 = i16 % 2;
            i11 = 1;
        } else {
            int i12 = checkState;
            int i13 = i12 & 0x5d;
            int i14 = -(-(i12 ^ 0x5d | i13));
            int i15 = (i13 & i14) + (i14 | i13);
            checkCounter = i15 % 128;
            int i16 = i15 % 2;
            i11 = -1;
        }
        integers[11] = i11;
        if (errorHandler.internalFailureToken) {
            int i12 = checkState;
            int i13 = (i12 & 0x77) - ~-(-(i12 | 0x77)) - 1;
            checkCounter = i13 % 128;
            // With the flag set, an even checkState + 119 gives 1 and an odd one gives i, which is
            // 0; with the flag clear the entry keeps its initial -1.
            i1 = i13 % 2 == 0 ? 1 : i;
        } else {
            int i12 = checkState;
            int i13 = i12 ^ 0x41;
            int i14 = (i12 & 0x41) << 1;
            int i15 = ((i13 | i14) << 1) - (i14 ^ i13);
            checkCounter = i15 % 128;
            int i16 = i15 % 2;
        }
        integers[12] = i1;
        integers[13] = errorHandler.setSubclassErrorHandlingOn;
        // The fourteen integers are iterated alongside the derived sequence, and the helper's
        // result is cast to Integer and unboxed, so a null result would throw
        // NullPointerException.
        int intValue = ((Integer) com.welrorel.protection.functional.BuildConfig.Protection(com.welrorel.protection.functional.valueOf.ErrorHandler(derived,
                Arrays.asList(integers).iterator()), 2015653483, setAccessibilityDelegate.BuildConfig)).intValue();
        int i12 = checkCounter;
        int i13 = i12 & 0x27;
        int i14 = i13 - ~-(-(i12 ^ 0x27 | i13)) - 1;
        checkState = i14 % 128;
        // This value is checkCounter + 39; an even result throws after the key has already been
        // computed.
        if (i14 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return intValue;
    }

    private static Iterator toBitIterator(Byte b) {
        int i = checkState;
        int i1 = (i ^ 0x6d) + ((i & 0x6d) << 1);
        checkCounter = i1 % 128;
        int i2 = i1 % 2;
        // i1 is checkState + 109, and an odd value throws instead of returning the iterator over
        // the byte's bits.
        List<Boolean> bits = ByteArrays.toBits(b.byteValue());
        if (i2 != 0) {
            bits.iterator();
            throw null;
        }
        return bits.iterator();
    }

    /**
     * Multiplies a sign chosen by the BuildConfig flag by one of two ints chosen by the
     * ErrorHandler flag; with both flags false, (5, 7) gives -1 * 7 = -7.
     */
    static Integer signedProduct(int i, int i1, com.welrorel.protection.model.isSubclassErrorHandlingOn subclasserrorhandlingon) {
        int i2 = checkCounter + 99;
        checkState = i2 % 128;
        // An even checkCounter + 99 throws before either flag is used; both flags are cast to
        // Boolean, so other types raise ClassCastException.
        if (i2 % 2 == 0) {
            ((Boolean) subclasserrorhandlingon.BuildConfig).booleanValue();
            ((Object) null).hashCode();
            throw null;
        }
        int i3;
        if (((Boolean) subclasserrorhandlingon.BuildConfig).booleanValue()) {
            int i4 = checkCounter;
            int i5 = i4 & ~0x3f | ~i4 & 0x3f;
            int i6 = (i4 & 0x3f) << 1;
            int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
            checkState = i7 % 128;
            // With the flag set the multiplier is 1 only when checkCounter + 63 is odd and 0
            // otherwise, so the product can be 0.
            i3 = i7 % 2 == 0 ? 0 : 1;
        } else {
            int i4 = (-1 << 1) - ~(checkState + 124);
            checkCounter = i4 % 128;
            int i5 = i4 % 2;
            i3 = -1;
        }
        if (!((Boolean) subclasserrorhandlingon.ErrorHandler).booleanValue()) {
            int i4 = checkCounter;
            int i5 = i4 ^ 0x33;
            int i6 = -(-((i4 & 0x33) << 1));
            int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
            checkState = i7 % 128;
            int i8 = i7 % 2;
            // A clear ErrorHandler flag replaces the first int with the second; a set flag keeps
            // the first but throws when checkCounter + 101 is even.
            i = i1;
        } else {
            int i4 = checkCounter;
            int i5 = i4 & 0x65;
            int i6 = ((i4 ^ 0x65 | i5) << 1) - ((i4 | 0x65) & ~i5);
            checkState = i6 % 128;
            if (i6 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }
        // Plain int multiplication, boxed; overflow wraps.
        Integer product = i3 * i;
        int i4 = checkState + 71;
        checkCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 88 / 0;
        }
        return product;
    }

    /**
     * Both fields of the argument are cast to Integer and num is unboxed, so a null num or a
     * non-Integer field throws before any result.
     */
    public static Integer subtract(Integer num, com.welrorel.protection.model.isSubclassErrorHandlingOn subclasserrorhandlingon) {
        int i = checkState;
        int i1 = i & 0xd;
        int i2 = i1 - ~(i ^ 0xd | i1) - 1;
        checkCounter = i2 % 128;
        int i3 = i2 % 2;
        // -(-p) is p, ~p is -p-1, negating gives p+1, and ~ gives -p-2, so num - (-p-2) - 2 is num
        // + p; num 10 with values 3 and 4 gives 22.
        Integer result = num.intValue()
                - ~-~-(-(((Integer) subclasserrorhandlingon.BuildConfig).intValue() * ((Integer) subclasserrorhandlingon.ErrorHandler).intValue())) - 2;
        int i4 = checkState;
        int i5 = i4 & 0x6f;
        int i6 = -(-(i4 ^ 0x6f | i5));
        int i7 = (i5 & i6) + (i6 | i5);
        checkCounter = i7 % 128;
        // Returns only when checkState + 111 is even; an odd sum throws.
        if (i7 % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * These entry points only forward to the private encoders. Renaming them breaks
     * any callers that use these names.
     */
    public static byte[] access$18300(com.welrorel.protection.model.setSubclassErrorHandlingOn entry) {
        return encodeEntry(entry);
    }

    /**
     * Gives the same result as encodeInt, including its throw on counter parity.
     */
    static byte[] access$21800(Integer integer) {
        return encodeInt(integer);
    }

    /**
     * Both this method and access$34400 yield the decimal bytes of a Long; only the longToBytes
     * path can throw on counter parity.
     */
    static byte[] access$23200(Long l) {
        return encodeLong(l);
    }

    static byte[] access$30800(com.welrorel.protection.model.access$000 record) {
        return encodeRecord(record);
    }

    public static byte[] access$32400(Iterable iterable) {
        return encodeIterable(iterable);
    }

    static byte[] access$34400(Long l) {
        return longToBytes(l);
    }

    public static byte[] access$42500(Collection collection) {
        return encodeCollection(collection);
    }

    /**
     * Returns an iterator over the bits of one byte, obtained from toBitIterator.
     */
    public static Iterator access$45400(Byte b) {
        return toBitIterator(b);
    }

    public static byte[] access$46700(com.welrorel.protection.model.Receiver receiver) {
        return encodeReceiver(receiver);
    }
}
