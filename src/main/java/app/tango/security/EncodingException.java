/*
 * Unchecked exception raised when hex encoding fails, keeping the original failure as its cause.
 */
package app.tango.security;

public final class EncodingException extends IllegalStateException {
    private static int counter;
    private static int state = 0x1;
    /**
     * Kept in its own field instead of being passed to the superclass; getCause returns this
     * field.
     */
    private Throwable cause;

    EncodingException(String str, Throwable th) {
        super(str);
        this.cause = th;
    }

    @Override
    public final Throwable getCause() {
        int i = counter;
        int i1 = (-1 << 1) - ~(i + 58);
        state = i1 % 0x80;
        int i2 = i1 % 0x2;
        Throwable th = this.cause;
        int i3 = ((i | 0x1b) << 1) - ~-(~i & 0x1b | i & ~0x1b) - 1;
        state = i3 % 0x80;
        if (i3 % 0x2 == 0x0) {
            int i4 = 39 / 0;
        }
        return th;
    }
}
