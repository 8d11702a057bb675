/*
 * Writes bytes as hexadecimal text straight to an OutputStream. The constructor builds a 128-entry
 * reverse table from digit codes to digit values. encode uses only the forward table: it splits
 * each byte into two nibbles and writes the code for each. When it returns normally, the result is
 * twice the byte count.
 */
package app.tango.security;

import java.io.IOException;
import java.io.OutputStream;

public final class HexEncoder implements Encoder {
    private static int state = 1;
    private static int counter;
    /**
     * Forward table indexed by nibble value 0 to 15; entry n is the code written for that nibble.
     */
    private byte[] hexChars = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
    /**
     * Reverse table indexed by character code. It holds the digit value for each digit code and -1
     * for every other code, and codes of 128 and above fall outside it.
     */
    private byte[] lookup = new byte[128];

    // Maps hex digit characters, lower and upper case, back to their values.
    private void buildLookup() {
        int current = counter;
        int i = current & 0x23;
        int i1 = current ^ 0x23 | i;
        int i2 = (i ^ i1) + ((i & i1) << 1);
        state = i2 % 128;
        int i3 = i2 % 2;
        int i4 = current + 105;
        state = i4 % 128;
        int i5 = i4 % 2;
        int i6 = 0;
        int i7 = 0;
        while (true) {
            byte[] bArr = lookup;
            if (i7 >= bArr.length) {
                break;
            }
            int i8 = state;
            int i9 = (i8 & 0xf) + (i8 | 0xf);
            counter = i9 % 128;
            int i10 = i9 % 2;
            bArr[i7] = -1;
            // Together with the next line, this adds one to i7: i7 + 0x3f - 1 is i7 + 62, and
            // adding ~0x3c, which is -61, gives i7 + 1. So all 128 entries are set to -1.
            int i11 = (i7 & 0x3f) + (i7 | 0x3f) - 1;
            i7 = ((i11 | 0xffffffc3) << 1) - (~i11 & ~0x3c | i11 & 0x3c);
            int i12 = (i8 & 0x6b) - ~-(-(i8 | 0x6b)) - 1;
            counter = i12 % 128;
            int i13 = i12 % 2;
        }
        int i8 = state;
        int i9 = i8 & 0x23;
        int i10 = ((i8 ^ 0x23 | i9) << 1) - ~-((i8 | 0x23) & ~i9) - 1;
        counter = i10 % 128;
        int i11 = i10 % 2;
        while (true) {
            byte[] chars = this.hexChars;
            if (i6 >= chars.length) {
                break;
            }
            int current1 = counter;
            int i12 = ((current1 | 7) << 1) - (current1 ^ 7);
            state = i12 % 128;
            if (i12 % 2 == 0) {
                lookup[chars[i6]] = (byte) i6;
                int i13 = (i6 ^ 0xffffffe7 | i6 & ~0x18) << 1;
                int i14 = -(~i6 & ~0x18 | i6 & 0x18);
                int i15 = (i13 ^ i14) + ((i14 & i13) << 1);
                int i16 = i15 ^ 0x66;
                int i17 = (i15 & 0x66 | i16) << 1;
                int i18 = -i16;
                i6 = (i17 & i18) + (i18 | i17);
                continue;
            }
            // Records the reverse mapping; for example, the entry for the code in hexChars[10]
            // becomes 10.
            lookup[chars[i6]] = (byte) i6;
            // These two lines add one to i6: adding 0xffffffb0 subtracts 80, then adding 0x51 adds
            // 81.
            int i13 = ((i6 | 0xffffffb0) << 1) - (i6 ^ 0xffffffb0);
            i6 = ((i13 | 0x51) << 1) - (i13 ^ 0x51);
        }
        // Copies the values stored at codes 97 to 102 onto codes 65 to 70, so both ranges decode
        // to 10 through 15. This has to follow the loop that fills the source entries.
        byte[] bArr = this.lookup;
        bArr[65] = bArr[97];
        bArr[66] = bArr[98];
        bArr[67] = bArr[99];
        bArr[68] = bArr[100];
        bArr[69] = bArr[101];
        bArr[70] = bArr[102];
        int current1 = counter;
        int i12 = (current1 & ~7 | ~current1 & 7) + ((current1 & 7) << 1);
        state = i12 % 128;
        int i13 = i12 % 2;
    }

    public HexEncoder() {
        buildLookup();
    }

    // Writes each byte as two lowercase hex digits and returns the number of characters written.
    @Override
    public final int encode(byte[] bArr, int offset, int length, OutputStream outputStream) throws IOException {
        int i2 = state;
        int i3 = i2 | 0x4f;
        int i4 = (i3 << 1) - (~(i2 & 0x4f) & i3);
        int i5 = i4 % 128;
        counter = i5;
        int i6 = i4 % 2;
        int i7 = i5 & ~0x11 | ~i5 & 0x11;
        int i8 = -(-((i5 & 0x11) << 1));
        int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
        state = i9 % 128;
        int i10 = i9 % 2;
        int i11 = offset;
        while (true) {
            int i12 = -(-length);
            // The bound works out to offset + length. For offset 2 and length 3, (2|3)<<1 is 6 and
            // 3^2 is 1, so the bound is 5 and indexes 2, 3 and 4 are encoded.
            if (i11 >= ((offset | i12) << 1) - (i12 ^ offset)) {
                break;
            }
            int current = counter;
            int i13 = current ^ 0x43;
            int i14 = ((current & 0x43 | i13) << 1) - ~-i13 - 1;
            state = i14 % 128;
            int i15 = i14 % 2;
            byte b4 = bArr[i11];
            // Masking with 0xff before the shift keeps negative bytes in range. For byte 0xA7
            // (-89), the high nibble is 10 and the low nibble is 7, while -89 >>> 4 without the
            // mask would be a huge index.
            outputStream.write(this.hexChars[(b4 & 0xff) >>> 4]);
            outputStream.write(this.hexChars[b4 & 0xf]);
            // Adds one: 4 gives 5 + 0, and 5 gives 5 + 1.
            i11 = (i11 | 1) + (i11 & 1);
            int i16 = state;
            int i17 = i16 ^ 0x1d;
            int i18 = (i16 & 0x1d | i17) << 1;
            int i19 = -i17;
            int i20 = (i18 ^ i19) + ((i18 & i19) << 1);
            counter = i20 % 128;
            int i21 = i20 % 2;
        }
        int i12 = length << 1;
        int i13 = counter + 88;
        int i14 = ~i13 + (i13 << 1);
        state = i14 % 128;
        if (i14 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return i12;
    }
}
