/*
 * Converts between strings and tokens. getToken encodes a string with the charset held in
 * setTouchDelegate.protection, passes the bytes to setAnimationCacheEnabled, and wraps any
 * RuntimeException in setNextClusterForwardId. Protection runs the reverse step.
 */
package app.tango.o;

public final class setSystemGestureExclusionRects {
    private static int state;
    private static int lastState = 1;

    public static byte[] getToken(String S) throws setNextClusterForwardId {
        // ((s | 118) << 1) - (s ^ 118) equals s + 118, so this is state + 117. With state 0 it is
        // 117, which is odd, so the first branch runs.
        int state15 = ((state | 118) << 1) - (state ^ 118) - 1;
        lastState = state15 % 128;
        int d = state15 % 2;
        byte[] tokenRaw;
        try {
            if (d != 0) {
                tokenRaw = setAnimationCacheEnabled.protection(S.getBytes(setTouchDelegate.protection));
            } else {
                setAnimationCacheEnabled.protection(S.getBytes(setTouchDelegate.protection));
                ((Object) null).hashCode();
                throw null;
            }
        } catch (RuntimeException e) {
            throw new setNextClusterForwardId(e);
        }
        int state16 = lastState;
        int state17 = ((state16 | 79) << 1) - (state16 ^ 79);
        state = state17 % 128;
        if (state17 % 2 != 0) {
            throw null;
        }
        return tokenRaw;
    }

    public static String Protection(byte[] byteArray) {
        // new String(byte[]) decodes with the platform default charset, not the charset that
        // getToken uses to encode.
        String originalS = new String(setAnimationCacheEnabled.getToken(byteArray));
        int state18 = (state & 57) + (state | 57);
        lastState = state18 % 128;
        if (state18 % 2 == 0) {
            int state19 = 21 / 0;
        }
        return originalS;
    }
}
