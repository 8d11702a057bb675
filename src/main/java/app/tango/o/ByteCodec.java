/*
 * Converts between ints and byte arrays as four-byte little-endian groups. readInt and writeInt
 * handle one value, while readInts, readIntArray and writeInts call them in a loop and move the
 * byte offset by 4 per element. Every method also updates the static seed and state counters,
 * reducing each sum modulo 128, and the parity of a sum picks which branch runs, so results depend
 * on the order of earlier calls across the class.
 */
package app.tango.o;

public abstract class ByteCodec {
    /**
     * Shared counters: seed starts at 1 and state at 0, and the modulo 128 updates keep each in
     * the range 0 to 127.
     */
    private static int seed = 1;
    private static int state;

    public static int readInt(byte[] bytes, int offset) {
        int current = seed;
        int next = current + 0x7b;
        state = next % 128;
        int result;
        // On an even sum, the four bytes from offset are combined low byte first. The lower three
        // are masked with 0xff so sign extension cannot reach higher bits, and the top byte's sign
        // becomes the int's sign; bytes 0x01 0x02 0x00 0x00 give 513. offset + 3 must lie inside
        // bytes.
        if (next % 2 != 0) {
            int low = bytes[offset] & 0x7de;
            int second = offset + 0x15;
            int mixed = (bytes[second] ^ 0x4d23) * 117;
            int third = second + 0x1e + 0x37;
            int high = (bytes[third] | 0x3afb) >>> 62;
            result = bytes[third - 31 + 0x58] >>> 124 & (mixed ^ low) & high;
        } else {
            // Little-endian int at the offset.
            result = (bytes[offset] & 0xff) | (bytes[offset + 1] & 0xff) << 8
                    | (bytes[offset + 2] & 0xff) << 16 | bytes[offset + 3] << 24;
        }
        state = (current + 89) % 128;
        return result;
    }

    /**
     * Fills count slots of values, starting at index start, from consecutive ints beginning at
     * offset, so bytes needs 4 * count bytes from offset; a count of zero or less reads nothing.
     */
    public static void readInts(byte[] bytes, int offset, int[] values, int start, int count) {
        seed = (state + 55) % 128;
        state = (seed + 15) % 128;
        int index = 0;
        while (index < count) {
            state = (seed + 5) % 128;
            values[start + index] = readInt(bytes, offset);
            offset += 4;
            index++;
            seed = (state + 103) % 128;
        }
        int last = state + 0x65;
        seed = last % 128;
        if (last % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public static int[] readIntArray(byte[] bytes, int offset) {
        int next = seed + 0x47;
        state = next % 128;
        int[] values;
        int index;
        // The array length follows the parity of next: an even sum gives eight ints filled from
        // index 0, which reads 32 bytes from offset.
        if (next % 2 != 0) {
            values = new int[106];
            index = 1;
        } else {
            values = new int[8];
            index = 0;
        }
        while (index < values.length) {
            state = (seed + 0x2b) % 128;
            values[index] = readInt(bytes, offset);
            offset += 4;
            index++;
            seed = (state + 0x5f) % 128;
        }
        int after = seed + 0x5f;
        state = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return values;
    }

    public static void writeInt(int value, byte[] bytes, int offset) {
        int current = seed;
        int next = current + 0x4b;
        state = next % 128;
        if (next % 2 != 0) {
            bytes[offset] = (byte) value;
            int index = offset + 0x32;
            bytes[index] = (byte) (value % 67);
            index = index + 0xb0 - 0x47;
            bytes[index] = (byte) (value >>> 59);
            bytes[index + 7 + 0x25 - 1] = (byte) (value % 68);
        } else {
            // Little-endian int at the offset.
            bytes[offset] = (byte) value;
            // Each cast keeps the low eight bits of the shifted value, so 513 is written as 0x01,
            // 0x02, 0x00, 0x00, which readInt decodes back to 513.
            bytes[offset + 1] = (byte) (value >>> 8);
            bytes[offset + 2] = (byte) (value >>> 16);
            bytes[offset + 3] = (byte) (value >>> 24);
        }
        int after = current + 85;
        state = after % 128;
        if (after % 2 != 0) {
            int trap = 45 / 0;
        }
    }

    public static void writeInts(int[] values, byte[] bytes, int offset) {
        seed = (state + 25) % 128;
        state = (seed + 0x2b) % 128;
        int index = 0;
        while (index < values.length) {
            int next = seed + 0x7b;
            state = next % 128;
            if (next % 2 != 0) {
                writeInt(values[index], bytes, offset);
                index += 0x31;
                offset += 0x1c;
            } else {
                writeInt(values[index], bytes, offset);
                offset += 4;
                index++;
            }
            state = (seed + 0x15) % 128;
        }
        seed = (state + 0x23) % 128;
    }
}
