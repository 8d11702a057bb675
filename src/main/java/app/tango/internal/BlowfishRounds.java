/*
 * Applies a Blowfish-style Feistel network to one 64-bit block held as two ints, writing the
 * result halves into out[0] and out[1]. The shared P-array is reversed in place for decryption and
 * reversed back before the method returns.
 */
package app.tango.internal;

public class BlowfishRounds {
    // Runs the Feistel rounds on one block; the P-array is used reversed when not encrypting
    public static void crypt(int left, int right, boolean encrypt, int rounds, int[] pArray, int[][] sBoxes, int[] out) {
        if (!encrypt) {
            reverse(pArray);
        }
        int round = 0;
        while (round < rounds) {
            int mixed = left ^ pArray[round];
            left = right ^ feistel(mixed, sBoxes);
            round++;
            right = mixed;
        }
        // The last two P entries whiten the output. With 16 rounds and an 18-entry array these are
        // indices 16 and 17, so pArray needs at least rounds + 2 entries.
        int fromLeft = left ^ pArray[pArray.length - 2];
        int fromRight = right ^ pArray[pArray.length - 1];
        // Reversing a second time restores the caller's array, because decryption reversed it in
        // place above.
        if (!encrypt) {
            reverse(pArray);
        }
        out[0] = fromRight;
        out[1] = fromLeft;
    }

    private static void reverse(int[] values) {
        for (int i = 0; i < values.length / 2; i++) {
            int swap = values[i];
            values[i] = values[(values.length - i) - 1];
            values[(values.length - i) - 1] = swap;
        }
    }

    /**
     * Splits the value into four bytes, high byte first, and uses each byte to index its own
     * 256-entry S-box. The result is (S0 + S1) XOR S2, plus S3, with int arithmetic wrapping mod
     * 2^32.
     */
    private static int feistel(int value, int[][] sBoxes) {
        return ((sBoxes[0][(value >>> 24) & 255] + sBoxes[1][(value >>> 16) & 255]) ^ sBoxes[2][(value >>> 8) & 255])
                + sBoxes[3][value & 255];
    }
}
