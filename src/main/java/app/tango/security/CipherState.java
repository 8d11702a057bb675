package app.tango.security;

/**
 * Working state of the block and character ciphers that the protection code hides its strings
 * with: the position reached, the offset and the two halves of a block.
 * <p>
 * The key schedule and round function of those ciphers are part of the decoding of the hidden
 * strings, which this build does not rebuild: they fail with {@link IllegalStateException}.
 */
public final class CipherState {
    public int index;
    public int offset;
    public int left;
    public int right;

    /**
     * @throws IllegalStateException always; the string cipher is not part of this build
     */
    public static char[] prepare(long key, char[] chars, int length) {
        throw new IllegalStateException("string cipher is not part of this build");
    }

    /**
     * @throws IllegalStateException always; the string cipher is not part of this build
     */
    public static void transformKeys(int[] keys) {
        throw new IllegalStateException("string cipher is not part of this build");
    }

    /**
     * @throws IllegalStateException always; the string cipher is not part of this build
     */
    public static int scramble(int half) {
        throw new IllegalStateException("string cipher is not part of this build");
    }
}
