package app.tango.internal;

public final class ByteMasks {

    // XORs every byte whose bit is set in the mask with the given byte
    public static void xorWithMask(final byte[] buffer, final byte keyChar, final long mask) {
        for (int i = 0; i < buffer.length; i++) {
            // A long shift uses i mod 64, so byte 64 is tested against bit 0 again, byte 65
            // against bit 1.
            if ((mask & (1L << i)) != 0) {
                buffer[i] ^= keyChar;
            }
        }
    }
}
