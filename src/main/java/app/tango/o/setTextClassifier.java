/*
 * Pairs a wrapped setInitialScale with its own copy of a byte array. getToken returns that
 * internal array itself, and protection returns the wrapped object.
 */
package app.tango.o;

public final class setTextClassifier implements setInitialScale {
    private setInitialScale wrapped;
    private byte[] data;
    private static int state;
    private static int lastState = 1;

    public setTextClassifier(setInitialScale transformation, byte[] base) {
        this(transformation, base, base.length);
    }

    private setTextClassifier(setInitialScale transformation, byte[] message, int length) {
        this.data = new byte[length];
        this.wrapped = transformation;
        // Copying means later changes to the caller's array don't reach data. Changes made through
        // the array that getToken returns do reach it.
        System.arraycopy(message, 0, this.data, 0, length);
    }

    public final byte[] getToken() {
        // ((s | 79) << 1) - (s ^ 79) equals state + 79. With state 0 this gives 79, so lastState
        // becomes 79.
        int state31 = ((state | 79) << 1) - (state ^ 79);
        lastState = state31 % 128;
        int state32 = state31 % 2;
        byte[] copyBytes = this.data;
        if (state32 == 0) {
            int state33 = 75 / 0;
        }
        return copyBytes;
    }

    public final setInitialScale protection() {
        // (s & 28) + (s | 28) equals s + 28, so this is state + 27. The later line computes
        // state16 + 91 the same way.
        int state15 = ((state & 28) + (state | 28)) - 1;
        int state16 = state15 % 128;
        lastState = state16;
        int parity = state15 % 2;
        setInitialScale result = this.wrapped;
        int state32 = ((state16 | 92) << 1) - (state16 ^ 92) - 1;
        state = state32 % 128;
        int resultParity = state32 % 2;
        return result;
    }
}
