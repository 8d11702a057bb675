/*
 * Builds a protection model from two values that a ValueProvider returns, each fetched under a key
 * string that decode rebuilds at run time. create derives a small seed from a platform call for
 * each key, decodes it into a one-slot array and interns the result before the lookup. decode
 * prepares a char buffer through CipherState. For each char after the first four it calls two
 * methods found by reflection and cached in ReflectionLoader.methodCache, writing the first call's
 * result back into the buffer. The static counters only steer branches.
 */
package app.tango.guard;

import app.tango.runtime.ReflectionLoader;
import app.tango.security.CipherState;

import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class ProtectionModelFactory {
    private static int decodeBranch;
    private static int decodeSeed = 1;
    /**
     * Base key: decode XORs it with a fixed constant before prepare, and passes it unchanged to
     * the per-character method.
     */
    private static long cipherKey = 5078292058601055931L;
    private static int createBranch = 1;
    private static int createSeed;

    public static com.welrorel.protection.model.protection create(ValueProvider provider)
            throws ValueProviderException {
        // The first key's seed is the sign (-1, 0 or 1) of the zoom controls timeout.
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int sign = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
        Object[] out = new Object[1];
        // decode hands back its result through out[0] rather than a return value.
        decode("", sign, out);
        // Interning makes equal decoded keys share one String instance.
        String firstValue = provider.getValue(((String) out[0]).intern());
        com.welrorel.protection.model.lambda$protection$4 firstPart =
                new com.welrorel.protection.model.lambda$protection$4(firstValue);
        int opacitySeed = Drawable.resolveOpacity(0, 0) + 1;
        Object[] out1 = new Object[1];
        decode("", opacitySeed, out1);
        String secondValue = provider.getValue(((String) out1[0]).intern());
        com.welrorel.protection.model.lambda$protection$1 secondPart =
                new com.welrorel.protection.model.lambda$protection$1(secondValue);
        // The model takes the first key's part first and the second key's part second.
        com.welrorel.protection.model.protection model = new com.welrorel.protection.model.protection(firstPart, secondPart);
        int i2 = createSeed + 89;
        createBranch = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return model;
    }

    // Decodes an encrypted string literal; the result is stored in out[0].
    private static void decode(String encoded, int seed, Object[] out) {
        try {
            int i1 = decodeSeed + 7;
            decodeBranch = i1 % 128;
            int i2 = i1 % 2;
            // A null input stays null and goes on to prepare unchanged.
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            CipherState state = new CipherState();
            char[] buffer = CipherState.prepare(cipherKey ^ 0xf1e5eb10683e27a2L, chars, seed);
            // The first four chars are never output; the loop starts at 4 and the final string
            // skips them, but they still feed each step through index % 4.
            state.index = 4;
            while (state.index < buffer.length) {
                int i3 = decodeBranch + 87;
                decodeSeed = i3 % 128;
                int i4 = i3 % 2;
                state.offset = state.index - 4;
                int position = state.index;
                // Each char is XORed with one of the four leading chars chosen by index % 4; index
                // 6, for example, uses buffer[2].
                long mixed = buffer[state.index] ^ buffer[state.index % 4];
                long offset = state.offset;
                long key = cipherKey;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    // Looked-up Method objects are cached under fixed integer keys, so the
                    // reflective lookup runs once per key for all calls.
                    Object method = ReflectionLoader.methodCache.get(1315452720);
                    if (method == null) {
                        method = ((Class) ReflectionLoader.loadClass((ViewConfiguration.getScrollBarFadeDuration()
                                >> 16) + 19, 1669 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) (TextUtils.indexOf("", "", 0, 0) + 2965)))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionLoader.methodCache.put(1315452720, method);
                    }
                    // Called as a static method with (mixed, offset, key); the returned Character
                    // unboxes to the new char.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        // Unwrapping the cause lets an exception thrown inside the invoked method
                        // surface instead of the reflection wrapper.
                        throw cause;
                    }
                    throw error;
                }
                buffer[position] = charValue;
                try {
                    // The loop body never changes state.index itself, so the loop advances only
                    // through this call on state.
                    Object[] args = {state, state};
                    Object method = ReflectionLoader.methodCache.get(-1796066983);
                    if (method == null) {
                        int classSeed = 18 - TextUtils.indexOf("", '0', 0);
                        int classOffset = AndroidCharacter.getMirror('0') + 1465;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionLoader.loadClass(classSeed, classOffset,
                                (char) (29782 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))))
                                .getMethod("", Object.class, Object.class);
                        ReflectionLoader.methodCache.put(-1796066983, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Drops the four leading chars, so the buffer must hold at least four or the String
            // constructor throws.
            out[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape without a throws clause; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
