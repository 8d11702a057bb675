package app.tango.internal;

/**
 * Reads and writes 32-bit words in little-endian byte order, for {@link Salsa20Cipher}.
 */
public final class LittleEndian {

    private LittleEndian() {
    }

    /**
     * @return the word at {@code offset} of {@code bytes}
     */
    public static int toInt(byte[] bytes, int offset) {
        return (bytes[offset] & 0xff)
                | (bytes[offset + 1] & 0xff) << 8
                | (bytes[offset + 2] & 0xff) << 16
                | bytes[offset + 3] << 24;
    }

    /**
     * @return the whole words of {@code bytes} from {@code offset} on
     */
    public static int[] toIntArray(byte[] bytes, int offset) {
        int[] words = new int[(bytes.length - offset) / 4];
        readInts(bytes, offset, words, 0, words.length);
        return words;
    }

    /**
     * Reads {@code count} words of {@code bytes} from {@code offset} into {@code words} from
     * {@code wordOffset}.
     */
    public static void readInts(byte[] bytes, int offset, int[] words, int wordOffset, int count) {
        for (int i = 0; i < count; i++) {
            words[wordOffset + i] = toInt(bytes, offset + 4 * i);
        }
    }

    /**
     * Writes all of {@code words} into {@code bytes} from {@code offset}.
     */
    public static void writeInts(int[] words, byte[] bytes, int offset) {
        for (int i = 0; i < words.length; i++) {
            int word = words[i];
            int at = offset + 4 * i;
            bytes[at] = (byte) word;
            bytes[at + 1] = (byte) (word >>> 8);
            bytes[at + 2] = (byte) (word >>> 16);
            bytes[at + 3] = (byte) (word >>> 24);
        }
    }
}
