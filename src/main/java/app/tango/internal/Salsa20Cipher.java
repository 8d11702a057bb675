/*
 * Implements a Salsa20-style stream cipher using Bouncy Castle parameter and exception types. init
 * takes a ParametersWithIV holding a 16- or 32-byte key and an 8-byte IV, loads them into the
 * 16-word state, and computes the first 64-byte keystream block. transform then XORs input with
 * that keystream and computes a new block whenever the 64 bytes are used up; core is the round
 * function and rotl does the 32-bit rotations. Error and description text comes from two static
 * decoders that rebuild strings from tables through methods loaded by reflection and cached in
 * ReflectionLoader.methodCache. Static step counters, shared by all instances, move modulo 128 as
 * methods run, and their parity picks branches in several places.
 */
package app.tango.internal;

import app.tango.runtime.DecodeCursor;
import app.tango.runtime.DecodeState;
import app.tango.runtime.ReflectionLoader;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.MaxBytesExceededException;
import org.bouncycastle.crypto.OutputLengthException;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Instances hold per-key state and must be set up through init before transform; the static fields
 * hold decoding tables and step counters that every instance shares.
 */
public class Salsa20Cipher {
    /**
     * Sixteen-word cipher input block: words 0, 5, 10 and 15 take constants from protectionTable,
     * words 1 to 4 and 11 to 14 take key words, 6 and 7 take the IV, and 8 and 9 form the block
     * counter.
     */
    protected int[] state = new int[16];
    /**
     * Character table read by decodeIndexed; it must be assigned before any decode runs, which the
     * static initializer ensures by calling initStatics first.
     */
    private static char[] keyCharTable;
    /**
     * Constant words for state, read by initKey in groups of four: a 16-byte key uses entries 0 to
     * 3 and a 32-byte key uses entries 4 to 7.
     */
    private static final int[] protectionTable;
    /**
     * Second argument passed, with each character, to the per-character method that decodeShifted
     * invokes.
     */
    private static int keyMaskSeed;
    /**
     * Index of the next unused byte in keyBytes, kept between 0 and 63 by the 0x3f mask in
     * transform.
     */
    private int keyPosition = 0;
    /**
     * Output words of core for the current block, held before they are serialized into keyBytes.
     */
    private int[] keySchedule = new int[16];
    /**
     * The current 64-byte keystream block that transform XORs against input.
     */
    private byte[] keyBytes = new byte[64];
    /**
     * counterLow, counterMid and counterHigh together count processed bytes across 96 bits;
     * incrementCounter carries between them and reports when the limit is reached.
     */
    private int counterLow;
    private int counterMid;
    private int counterHigh;
    /**
     * Set only after init completes; transform refuses to run while false, and init with a null
     * key needs it true so that the key words from an earlier call are reused.
     */
    private boolean initialized = false;
    /**
     * Round count passed to core; it must be even, and getDescription appends it to the name when
     * it differs from the value the chosen branch checks.
     */
    private int mode = 20;

    /**
     * Step counters shared by all methods and instances; they move by fixed amounts modulo 128 and
     * their parity picks branches in several methods, so the order of earlier calls changes which
     * branch runs.
     */
    private static int stateCounter = 1;
    private static int stateOffset;
    /**
     * Step counters used in the same way by the two string decoders.
     */
    private static int stateIndexA;
    private static int stateIndexB = 1;

    static {
        // Must run before the decodes below, since decodeIndexed reads keyCharTable, which only
        // initStatics sets.
        initStatics();
        int[] spec = {};
        Object[] result = new Object[1];
        decodeIndexed(false, spec, "", result);
        // The decoded text is turned into bytes and read as ints starting at offset 0; initKey
        // later reads up to index 7 of the resulting array.
        protectionTable = LittleEndian.toIntArray(ByteStrings.toBytes(((String) result[0]).intern()), 0);
        int[] spec1 = {};
        Object[] result1 = new Object[1];
        decodeIndexed(false, spec1, "", result1);
        ByteStrings.toBytes(((String) result1[0]).intern());
        int[] spec2 = {};
        Object[] result2 = new Object[1];
        decodeIndexed(true, spec2, "", result2);
        ByteStrings.toBytes(((String) result2[0]).intern());
        int next = stateCounter + 75;
        stateOffset = next % 128;
        int parity = next % 2;
    }

    public Salsa20Cipher() {
        // Delegates to the private constructor; every field takes its initial value from its
        // declaration.
        this((byte) 0);
    }

    private Salsa20Cipher(byte unused) {}

    /**
     * Only ParametersWithIV is accepted; any other type fails the cast with ClassCastException.
     * The IV must be non-null and exactly getKeySize() bytes, that is 8, otherwise the method ends
     * by throwing IllegalArgumentException whose message includes that size.
     */
    public final void init(CipherParameters params) {
        int next = stateOffset + 101;
        stateCounter = next % 128;
        int parity = next % 2;
        ParametersWithIV withIv = (ParametersWithIV) params;
        byte[] iv = withIv.getIV();
        // Breaking out of this block leads to the shared error path after it; a null IV or a
        // length mismatch is the only way to get there, since every other path returns or throws
        // inside.
        check: {
            if (iv != null) {
                next = stateOffset + 29;
                stateCounter = next % 128;
                if (next % 2 == 0) {
                    int length = iv.length;
                    int keySize = getKeySize();
                    int trap = 56 / 0;
                    if (length != keySize) {
                        break check;
                    }
                } else if (iv.length != getKeySize()) {
                    break check;
                }
                // A null inner parameter means re-keying with the new IV only: the key and
                // constant words already in state are kept, which is why this path requires an
                // earlier successful init.
                CipherParameters inner = withIv.getParameters();
                if (inner == null) {
                    next = stateCounter + 57;
                    stateOffset = next % 128;
                    parity = next % 2;
                    if (!initialized) {
                        StringBuilder builder = new StringBuilder().append(getDescription());
                        int[] spec = {};
                        Object[] result = new Object[1];
                        decodeIndexed(true, spec, "", result);
                        String message = builder.append(((String) result[0]).intern()).toString();
                        throw new IllegalStateException(message);
                    }
                    // With a null key, initKey overwrites only IV words 6 and 7.
                    initKey(null, iv);
                } else {
                    // Only KeyParameter is accepted as the inner parameter; anything else is
                    // rejected before state is touched.
                    if (!(inner instanceof KeyParameter)) {
                        StringBuilder builder = new StringBuilder().append(getDescription());
                        int[] spec = {};
                        Object[] result = new Object[1];
                        decodeIndexed(true, spec, "", result);
                        String message = builder.append(((String) result[0]).intern()).toString();
                        throw new IllegalArgumentException(message);
                    }
                    next = stateOffset + 33;
                    stateCounter = next % 128;
                    parity = next % 2;
                    initKey(((KeyParameter) inner).getKey(), iv);
                    next = stateCounter + 109;
                    stateOffset = next % 128;
                    parity = next % 2;
                }
                // setupCipher clears the byte counters and block counter and computes the first
                // keystream block, so any re-init restarts the stream from block zero with the new
                // IV.
                setupCipher();
                // Set last, so an exception thrown from initKey leaves the flag as it was.
                initialized = true;
                return;
            }
        }
        // The message is built from the description, a decoded fragment, the required IV size and
        // a second decoded fragment.
        StringBuilder builder = new StringBuilder().append(getDescription());
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int length = 17 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int offset = 162 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int shift = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 13;
        Object[] result = new Object[1];
        decodeShifted(true, "", length, offset, shift, result);
        StringBuilder builder1 = builder.append(((String) result[0]).intern()).append(getKeySize());
        int[] spec = {};
        Object[] result1 = new Object[1];
        decodeIndexed(true, spec, "", result1);
        String message = builder1.append(((String) result1[0]).intern()).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * Returns 8, the byte length init demands of the IV; it also steps the shared counters.
     */
    protected int getKeySize() {
        int next = stateOffset + 91;
        int counter = stateCounter = next % 128;
        int parity = next % 2;
        next = counter + 87;
        stateOffset = next % 128;
        if (next % 2 != 0) {
            int trap = 51 / 0;
        }
        return 8;
    }

    /**
     * Chooses between two decoded names by the parity of the step from stateOffset; the first
     * branch returns the plain name when mode is 117 and the second when mode is 20, so with the
     * default mode of 20 only the second branch returns the name alone.
     */
    public String getDescription() {
        int next = stateOffset + 75;
        stateCounter = next % 128;
        String name;
        if (next % 2 == 0) {
            int[] spec = {};
            Object[] result = new Object[1];
            decodeIndexed(true, spec, "", result);
            name = ((String) result[0]).intern();
            if (mode == 117) {
                return name;
            }
        } else {
            int[] spec = {};
            Object[] result = new Object[1];
            decodeIndexed(false, spec, "", result);
            name = ((String) result[0]).intern();
            if (mode == 20) {
                return name;
            }
        }
        // Other round counts are appended to the name
        StringBuilder builder = new StringBuilder().append(name);
        int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1;
        int offset = TextUtils.getOffsetAfter("", 0) + 112;
        int shift = -TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] result = new Object[1];
        decodeShifted(true, "", length, offset, shift, result);
        name = builder.append(((String) result[0]).intern()).append(mode).toString();
        next = stateCounter + 23;
        stateOffset = next % 128;
        int parity = next % 2;
        return name;
    }

    /**
     * Advances the block counter by one before the next keystream block is computed; transform
     * calls it each time keyPosition wraps.
     */
    private void advanceCounter() {
        int next = stateCounter + 53;
        int counter = next % 128;
        stateOffset = counter;
        int parity = next % 2;
        int[] words = state;
        // 64-bit block counter kept in words 8 and 9
        if (++words[8] == 0) {
            counter += 41;
            int counter2 = stateCounter = counter % 128;
            parity = counter % 2;
            // Carry into the high word when the low word wraps: words[8] of -1 (0xFFFFFFFF)
            // becomes 0 and words[9] rises by one, so the counter spans 2^64 blocks.
            words[9]++;
            next = counter2 + 119;
            stateOffset = next % 128;
            parity = next % 2;
        }
    }

    /**
     * Encrypts or decrypts length bytes, since XOR with the same keystream undoes itself. Input is
     * read from in[0] onward and output written from out[outOff]. Checks run in order:
     * initialized, length within in, outOff + length within out, then the byte limit; each failure
     * throws its own exception type with a decoded message. Returns length.
     */
    public final int transform(byte[] in, int length, byte[] out, int outOff) {
        boolean ready = this.initialized;
        int index = 0;
        if (ready) {
            if (length <= in.length) {
                if (outOff + length <= out.length) {
                    // incrementCounter adds length to the running total before any byte is
                    // produced, so a call that crosses the limit throws without writing output.
                    if (!incrementCounter(length)) {
                        int next = stateOffset + 103;
                        stateCounter = next % 128;
                        int parity = next % 2;
                        for (; index < length; index++) {
                            byte[] keyBytes = this.keyBytes;
                            int position = keyPosition;
                            // Each output byte is the input byte XOR the next keystream byte;
                            // keyPosition carries over between calls, so data split over several
                            // transform calls gives the same bytes as one call.
                            out[index + outOff] = (byte) (keyBytes[position] ^ in[index]);
                            // Masking with 0x3f wraps 63 + 1 to 0, which means all 64 bytes of the
                            // block are used; for example keyPosition 63 gives 64 & 0x3f = 0, so
                            // the counter is advanced and a new block computed before the next
                            // byte.
                            if ((keyPosition = (position + 1) & 0x3f) == 0) {
                                next = stateOffset + 47;
                                stateCounter = next % 128;
                                parity = next % 2;
                                advanceCounter();
                                // finishBlock reads state after advanceCounter, so the new block
                                // uses the incremented counter; swapping the two calls would
                                // repeat a block.
                                finishBlock(this.keyBytes);
                            }
                        }
                        return length;
                    }
                    // Reached when incrementCounter reports that the byte limit has been hit.
                    int limitLength = 51 - TextUtils.indexOf("", "", 0, 0);
                    int limitOffset = 150 - Color.red(0);
                    int limitShift = 44 - ExpandableListView.getPackedPositionGroup(0L);
                    Object[] result = new Object[1];
                    decodeShifted(true, "", limitLength, limitOffset, limitShift, result);
                    String message = ((String) result[0]).intern();
                    throw new MaxBytesExceededException(message);
                }
                // Reached when outOff + length exceeds out.length.
                int[] spec = {};
                Object[] result = new Object[1];
                decodeIndexed(true, spec, null, result);
                String message = ((String) result[0]).intern();
                throw new OutputLengthException(message);
            }
            // Reached when length exceeds in.length.
            int inputLength = Color.argb(0, 0, 0, 0) + 22;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int inputOffset = 165 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            int inputShift = AndroidCharacter.getMirror('0') - 31;
            Object[] result = new Object[1];
            decodeShifted(true, "", inputLength, inputOffset, inputShift, result);
            String message = ((String) result[0]).intern();
            throw new DataLengthException(message);
        }
        // Reached when transform is called before a successful init.
        StringBuilder builder = new StringBuilder().append(getDescription());
        int stateLength = TextUtils.lastIndexOf("", '0') + 17;
        int stateOffsetValue = TextUtils.indexOf("", '0', 0) + 164;
        int stateShift = 6 - (android.os.Process.myPid() >> 22);
        Object[] result = new Object[1];
        decodeShifted(true, "", stateLength, stateOffsetValue, stateShift, result);
        String message = builder.append(((String) result[0]).intern()).toString();
        throw new IllegalStateException(message);
    }

    /**
     * Prepares a fresh stream after keying: clears the 96-bit byte counter, clears the block
     * counter in state and fills keyBytes with block zero. The two branches differ only in the
     * starting keyPosition, picked by the parity of the shared step.
     */
    private void setupCipher() {
        int next = stateCounter + 43;
        stateOffset = next % 128;
        if (next % 2 != 0) {
            keyPosition = 1;
            resetCounters();
            clearCounters();
            finishBlock(keyBytes);
        } else {
            keyPosition = 0;
            resetCounters();
            clearCounters();
            finishBlock(keyBytes);
        }
        next = stateCounter + 125;
        stateOffset = next % 128;
        int parity = next % 2;
    }

    private void clearCounters() {
        int counter = stateCounter;
        int next = counter + 71;
        stateOffset = next % 128;
        if (next % 2 != 0) {
            int[] words = state;
            words[100] = 0;
            words[102] = 0;
        } else {
            // Words 8 and 9 hold the block counter; clearing them makes the next block computed
            // block zero for the current key and IV.
            int[] words = state;
            words[9] = 0;
            words[8] = 0;
        }
        counter += 75;
        stateOffset = counter % 128;
        if (counter % 2 != 0) {
            int trap = 10 / 0;
        }
    }

    /**
     * Loads key and IV into state. With a null key only the 8 IV bytes go into words 6 and 7,
     * leaving key and constant words from the previous call; otherwise the key must be 16 or 32
     * bytes.
     */
    protected void initKey(byte[] key, byte[] iv) {
        int next = stateCounter + 39;
        int counter = next % 128;
        stateOffset = counter;
        if (next % 2 != 0) {
            int trap = 36 / 0;
            if (key == null) {
                LittleEndian.readInts(iv, 0, state, 6, 2);
                return;
            }
        } else if (key == null) {
            // Re-keying with the IV only: words 6 and 7 are overwritten and the method returns
            // before any key check.
            LittleEndian.readInts(iv, 0, state, 6, 2);
            return;
        }
        counter += 51;
        stateCounter = counter % 128;
        int parity = counter % 2;
        // Any other length would not fit tableIndex or the two key reads below, so it is rejected
        // with IllegalArgumentException.
        if (key.length != 16 && key.length != 32) {
            StringBuilder builder = new StringBuilder().append(getDescription());
            int[] spec = {};
            Object[] result = new Object[1];
            decodeIndexed(true, spec, "", result);
            String message = builder.append(((String) result[0]).intern()).toString();
            throw new IllegalArgumentException(message);
        }
        // Picks the constant set: a 16-byte key gives (16 - 16) / 4 = 0 and a 32-byte key gives
        // (32 - 16) / 4 = 4, selecting entries 0 to 3 or 4 to 7 of protectionTable.
        int tableIndex = (key.length - 16) / 4;
        int[] words = state;
        int[] table = Salsa20Cipher.protectionTable;
        words[0] = table[tableIndex];
        words[5] = table[tableIndex + 1];
        words[10] = table[tableIndex + 2];
        words[15] = table[tableIndex + 3];
        // The first 16 key bytes become words 1 to 4.
        LittleEndian.readInts(key, 0, words, 1, 4);
        // The last 16 key bytes become words 11 to 14; for a 16-byte key the offset is 0, so both
        // groups hold the same key words, and for a 32-byte key the offset is 16.
        LittleEndian.readInts(key, key.length - 16, state, 11, 4);
        next = stateCounter + 117;
        stateOffset = next % 128;
        parity = next % 2;
        // IV bytes 0 to 7 fill words 6 and 7, between the first key words and the block counter.
        LittleEndian.readInts(iv, 0, state, 6, 2);
    }

    /**
     * Produces one keystream block: core runs mode rounds on state into keySchedule, then the 16
     * words are written into output from offset 0, filling the 64-byte buffer. state itself is not
     * changed, so advancing the counter is the caller's job.
     */
    private void finishBlock(byte[] output) {
        int next = stateCounter + 39;
        stateOffset = next % 128;
        int parity = next % 2;
        // core only reads state, so the counter change made by advanceCounter is what makes
        // successive blocks differ.
        core(mode, state, keySchedule);
        LittleEndian.writeInts(keySchedule, output, 0);
        next = stateOffset + 23;
        stateCounter = next % 128;
        parity = next % 2;
    }

    // Runs the double rounds over input and writes input + result to output
    public static void core(int rounds, int[] input, int[] output) {
        // Both arrays must hold exactly 16 words; any other size throws IllegalArgumentException
        // before work starts.
        if (input.length != 16) {
            throw new IllegalArgumentException();
        }
        if (output.length != 16) {
            throw new IllegalArgumentException();
        }
        // Each loop pass performs two rounds, so rounds must be even; an odd count falls through
        // to the IllegalArgumentException at the end. For example 20 rounds gives 10 passes.
        if (rounds % 2 == 0) {
            // Working copy in locals; input stays unchanged until the final addition reads it
            // again.
            int x00 = input[0];
            int x01 = input[1];
            int x02 = input[2];
            int x03 = input[3];
            int x04 = input[4];
            int x05 = input[5];
            int x06 = input[6];
            int x07 = input[7];
            int x08 = input[8];
            int x09 = input[9];
            int x10 = input[10];
            int x11 = input[11];
            int x12 = input[12];
            int x13 = input[13];
            int x14 = input[14];
            int x15 = input[15];
            for (; rounds > 0; rounds -= 2) {
                int next = stateCounter + 119;
                stateOffset = next % 128;
                int parity = next % 2;
                // First half of a pass mixes columns: the groups (4, 8, 12, 0), (9, 13, 1, 5),
                // (14, 2, 6, 10) and (3, 7, 11, 15) are updated in sequence, each step adding two
                // words, rotating by 7, 9, 13 or 18 and XORing into the next word.
                int y04 = rotl(x00 + x12, 7) ^ x04;
                int y08 = x08 ^ rotl(y04 + x00, 9);
                int y12 = x12 ^ rotl(y08 + y04, 13);
                int y00 = x00 ^ rotl(y12 + y08, 18);
                int y09 = x09 ^ rotl(x05 + x01, 7);
                int y13 = x13 ^ rotl(y09 + x05, 9);
                int y01 = x01 ^ rotl(y13 + y09, 13);
                int y05 = rotl(y01 + y13, 18) ^ x05;
                int y14 = x14 ^ rotl(x10 + x06, 7);
                int y02 = x02 ^ rotl(y14 + x10, 9);
                int y06 = x06 ^ rotl(y02 + y14, 13);
                int y10 = x10 ^ rotl(y06 + y02, 18);
                int y03 = x03 ^ rotl(x15 + x11, 7);
                int y07 = x07 ^ rotl(y03 + x15, 9);
                int y11 = x11 ^ rotl(y07 + y03, 13);
                int y15 = x15 ^ rotl(y11 + y07, 18);
                // Second half mixes rows (1, 2, 3, 0), (6, 7, 4, 5), (11, 8, 9, 10) and (12, 13,
                // 14, 15) with the same rotation sequence, reading the column results from the y
                // values.
                x01 = y01 ^ rotl(y00 + y03, 7);
                x02 = y02 ^ rotl(x01 + y00, 9);
                x03 = y03 ^ rotl(x02 + x01, 13);
                x00 = y00 ^ rotl(x03 + x02, 18);
                x06 = y06 ^ rotl(y05 + y04, 7);
                x07 = y07 ^ rotl(x06 + y05, 9);
                x04 = y04 ^ rotl(x07 + x06, 13);
                x05 = y05 ^ rotl(x04 + x07, 18);
                x11 = y11 ^ rotl(y10 + y09, 7);
                x08 = rotl(x11 + y10, 9) ^ y08;
                x09 = y09 ^ rotl(x08 + x11, 13);
                x10 = y10 ^ rotl(x09 + x08, 18);
                x12 = y12 ^ rotl(y15 + y14, 7);
                x13 = y13 ^ rotl(x12 + y15, 9);
                x14 = y14 ^ rotl(x13 + x12, 13);
                x15 = y15 ^ rotl(x14 + x13, 18);
            }
            // Feed-forward: adding the original input words, with 32-bit wraparound, to the mixed
            // words gives the block output.
            output[0] = x00 + input[0];
            output[1] = x01 + input[1];
            output[2] = x02 + input[2];
            output[3] = x03 + input[3];
            output[4] = x04 + input[4];
            output[5] = x05 + input[5];
            output[6] = x06 + input[6];
            output[7] = x07 + input[7];
            output[8] = x08 + input[8];
            output[9] = x09 + input[9];
            output[10] = x10 + input[10];
            output[11] = x11 + input[11];
            output[12] = x12 + input[12];
            output[13] = x13 + input[13];
            output[14] = x14 + input[14];
            output[15] = x15 + input[15];
            int next = stateCounter + 123;
            stateOffset = next % 128;
            int parity = next % 2;
            return;
        }
        // Reached only for odd round counts.
        int length = ExpandableListView.getPackedPositionType(0L) + 29;
        int offset = (android.os.Process.myPid() >> 22) + 159;
        int shift = TextUtils.getOffsetBefore("", 0) + 25;
        Object[] result = new Object[1];
        decodeShifted(false, "", length, offset, shift, result);
        String message = ((String) result[0]).intern();
        throw new IllegalArgumentException(message);
    }

    /**
     * 32-bit left rotation. Java uses only the low five bits of a shift count, so >>> -distance
     * equals >>> (32 - distance); for example rotl(0x80000000, 7) gives 0 from the left shift and
     * 0x40 from the right shift, so 0x40. A distance of 0 returns value unchanged.
     */
    private static int rotl(int value, int distance) {
        int counter = stateOffset;
        int next = counter + 91;
        stateCounter = next % 128;
        int parity = next % 2;
        next = counter + 17;
        stateCounter = next % 128;
        parity = next % 2;
        return value >>> -distance | value << distance;
    }

    /**
     * Clears the 96-bit byte counter that incrementCounter uses for the stream limit.
     */
    private void resetCounters() {
        int next = stateCounter + 91;
        int counter = stateOffset = next % 128;
        int parity = next % 2;
        counterLow = 0;
        counterMid = 0;
        counterHigh = 0;
        next = counter + 67;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 65 / 0;
        }
    }

    // Returns true once the keystream byte limit has been reached
    private boolean incrementCounter(int length) {
        // Adds length to the low word. A carry into counterMid happens only when the new low word
        // is non-negative yet smaller than length; a negative sum returns false with no carry.
        // counterHigh grows when counterMid wraps to 0, and the limit is reported when counterHigh
        // has bit 0x20 set, first at 32.
        int low = counterLow + length;
        counterLow = low;
        if (low < length) {
            int counter = stateCounter;
            int next = counter + 1;
            stateOffset = next % 128;
            if (next % 2 != 0) {
                int trap = 93 / 0;
                if (low < 0) {
                    return false;
                }
            } else if (low < 0) {
                return false;
            }
            if (++counterMid == 0) {
                int step = counter + 53;
                stateOffset = step % 128;
                int parity = step % 2;
                if ((++counterHigh & 0x20) != 0) {
                    counter += 45;
                    int counter2 = stateOffset = counter % 128;
                    parity = counter % 2;
                    step = counter2 + 41;
                    stateCounter = step % 128;
                    parity = step % 2;
                    return true;
                }
            }
        }
        return false;
    }

    // Decodes an obfuscated string constant into out[0]
    private static void decodeShifted(boolean reverse, String encoded, int length, int offset, int shift, Object[] out) {
        // Each character of encoded has offset added, then is replaced by the result of a
        // reflected two-int method called with that character and keyMaskSeed. The result is
        // rotated left by shift when shift is positive, reversed when reverse is set, and stored
        // in out[0] as a String. encoded must hold at least length characters.
        try {
            int next = stateIndexA + 61;
            stateIndexB = next % 128;
            int parity = next % 2;
            Object source;
            if (encoded != null) {
                source = encoded.toCharArray();
                next = stateIndexA + 3;
                stateIndexB = next % 128;
                parity = next % 2;
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            // The cursor carries the index and current character between this method and the
            // reflected helpers.
            DecodeState cursor = new DecodeState();
            char[] decoded = new char[length];
            cursor.index = 0;
            // cursor.index is changed only by the reflected call at the end of the body, so the
            // loop depends on that call to move it forward.
            while (cursor.index < length) {
                cursor.current = chars[cursor.index];
                decoded[cursor.index] = (char) (offset + cursor.current);
                int position = cursor.index;
                char c = decoded[position];
                int seed = keyMaskSeed;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) c;
                    // The Method is looked up once and cached in ReflectionLoader.methodCache
                    // under a fixed key; later characters and later decodes reuse it.
                    Object method = ReflectionLoader.methodCache.get(1739674367);
                    if (method == null) {
                        int classLength = (android.os.Process.myTid() >> 22) + 19;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionLoader.loadClass(classLength,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1255,
                                (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1)))
                                .getMethod("", int.class, int.class);
                        ReflectionLoader.methodCache.put(1739674367, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = charValue;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionLoader.methodCache.get(865700242);
                    if (method == null) {
                        method = ((Class) ReflectionLoader.loadClass(38 - TextUtils.indexOf("", "", 0),
                                388 - Color.green(0), (char) ((ViewConfiguration.getTapTimeout() >> 16) + 42353)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionLoader.methodCache.put(865700242, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Left rotation by shift: copy[0..shift) moves to the end and copy[shift..length) to
            // the front, so "abcde" with shift 2 becomes "cdeab". A shift larger than length makes
            // the copy bounds fail.
            if (shift > 0) {
                next = stateIndexA + 59;
                stateIndexB = next % 128;
                parity = next % 2;
                cursor.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift);
                System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift);
            }
            if (reverse) {
                next = stateIndexB + 63;
                stateIndexA = next % 128;
                parity = next % 2;
                char[] reversed = new char[length];
                cursor.index = 0;
                next = stateIndexB + 121;
                stateIndexA = next % 128;
                parity = next % 2;
                while (cursor.index < length) {
                    int step = stateIndexB + 101;
                    stateIndexA = step % 128;
                    if (step % 2 != 0) {
                        reversed[cursor.index] = decoded[(length - cursor.index) % 0];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionLoader.methodCache.get(865700242);
                            if (method == null) {
                                method = ((Class) ReflectionLoader.loadClass(TextUtils.getOffsetBefore("", 0) + 38,
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 388,
                                        (char) (42352 - TextUtils.lastIndexOf("", '0', 0, 0))))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionLoader.methodCache.put(865700242, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // Reversal: position i takes the character from length - i - 1, so "abc"
                    // becomes "cba".
                    reversed[cursor.index] = decoded[length - cursor.index - 1];
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionLoader.methodCache.get(865700242);
                        if (method == null) {
                            int classLength = 38 - KeyEvent.keyCodeFromString("");
                            int classOffset = 388 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionLoader.loadClass(classLength, classOffset,
                                    (char) (42354 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionLoader.methodCache.put(865700242, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                decoded = reversed;
            }
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            // Any Throwable, checked or not, leaves through rethrow unchanged, so this method
            // needs no throws clause.
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string constant from the character table into out[0]
    private static void decodeIndexed(boolean reverse, int[] spec, String encoded, Object[] out) {
        // spec gives, in order, the start index into the table, the result length, a value
        // subtracted from each character and a rotation amount. Steps: pass every table character
        // through a reflected one-int method, copy length characters from start, optionally mix
        // with mask bytes from encoded, rotate left by shift, optionally reverse, then subtract
        // the delta.
        try {
            byte[] mask = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
            DecodeCursor cursor = new DecodeCursor();
            int start = spec[0];
            int length = spec[1];
            int delta = spec[2];
            int shift = spec[3];
            char[] table = keyCharTable;
            // Every table character is converted into a new local array; keyCharTable itself is
            // left unchanged for later decodes.
            if (table != null) {
                int size = table.length;
                char[] unmasked = new char[size];
                for (int index = 0; index < size; index++) {
                    char c = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        Object method = ReflectionLoader.methodCache.get(76239099);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionLoader.loadClass((elapsedCpuTime < 0L ? -1
                                    : elapsedCpuTime == 0L ? 0 : 1) + 18,
                                    (ViewConfiguration.getTouchSlop() >> 8) + 1651,
                                    (char) (android.os.Process.getGidForName("") + 8183))).getMethod("", int.class);
                            ReflectionLoader.methodCache.put(76239099, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    unmasked[index] = charValue;
                }
                table = unmasked;
            }
            char[] decoded = new char[length];
            // Throws if start + length exceeds the table size.
            System.arraycopy(table, start, decoded, 0, length);
            // With a mask, each position picks one of two reflected helpers by whether its mask
            // byte is 1, and each helper also gets the previous output character, starting at
            // '\0', so every result depends on the one before it. mask must hold at least length
            // bytes.
            if (mask != null) {
                int next = stateIndexB + 103;
                stateIndexA = next % 128;
                char[] mixed;
                int first;
                if (next % 2 != 0) {
                    mixed = new char[length];
                    first = 1;
                } else {
                    mixed = new char[length];
                    first = 0;
                }
                cursor.position = first;
                char previous = '\0';
                while (cursor.position < length) {
                    if (mask[cursor.position] == 1) {
                        int step = stateIndexA + 103;
                        stateIndexB = step % 128;
                        if (step % 2 == 0) {
                            int slot = cursor.position;
                            char source = decoded[cursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) source;
                                Object method = ReflectionLoader.methodCache.get(76805615);
                                if (method == null) {
                                    method = ((Class) ReflectionLoader.loadClass(-16777197 - Color.rgb(0, 0, 0),
                                            1423 - TextUtils.indexOf("", "", 0),
                                            (char) (7168 - (android.os.Process.myTid() >> 22))))
                                            .getMethod("", int.class, int.class);
                                    ReflectionLoader.methodCache.put(76805615, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            mixed[slot] = charValue;
                            int trap = 52 / 0;
                        } else {
                            int slot = cursor.position;
                            char source = decoded[cursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) source;
                                Object method = ReflectionLoader.methodCache.get(76805615);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) ReflectionLoader.loadClass(20
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1423,
                                            (char) (7168 - Color.argb(0, 0, 0, 0))))
                                            .getMethod("", int.class, int.class);
                                    ReflectionLoader.methodCache.put(76805615, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            mixed[slot] = charValue;
                        }
                    } else {
                        int slot = cursor.position;
                        char source = decoded[cursor.position];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) source;
                            Object method = ReflectionLoader.methodCache.get(-1999664948);
                            if (method == null) {
                                method = ((Class) ReflectionLoader.loadClass(48
                                        - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 2035,
                                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                        .getMethod("", int.class, int.class);
                                ReflectionLoader.methodCache.put(-1999664948, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mixed[slot] = charValue;
                    }
                    // previous comes from the output, not the input, which chains the characters
                    // in order.
                    previous = mixed[cursor.position];
                    try {
                        // cursor.position is advanced only by this reflected call, so the loop
                        // relies on it to end.
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionLoader.methodCache.get(-5180952);
                        if (method == null) {
                            int classLength = 34 - TextUtils.getOffsetBefore("", 0);
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionLoader.loadClass(classLength,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1442,
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0))))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionLoader.methodCache.put(-5180952, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                decoded = mixed;
            }
            int position;
            // Same left rotation as in decodeShifted: a shift of 2 turns "abcde" into "cdeab".
            if (shift > 0) {
                int next = stateIndexA + 21;
                stateIndexB = next % 128;
                int parity = next % 2;
                char[] copy = new char[length];
                position = 0;
                System.arraycopy(decoded, 0, copy, 0, length);
                int split = length - shift;
                System.arraycopy(copy, 0, decoded, split, shift);
                System.arraycopy(copy, shift, decoded, 0, split);
            } else {
                position = 0;
            }
            if (reverse) {
                char[] reversed = new char[length];
                while (true) {
                    cursor.position = position;
                    if (cursor.position >= length) {
                        break;
                    }
                    reversed[cursor.position] = decoded[length - cursor.position - 1];
                    position = cursor.position + 1;
                }
                decoded = reversed;
            }
            // Subtracts spec[2] from each character; a delta of 3 turns 'd' into 'a'. Skipped when
            // the delta is zero or negative.
            if (delta > 0) {
                int index = 0;
                while (true) {
                    cursor.position = index;
                    if (cursor.position >= length) {
                        break;
                    }
                    decoded[cursor.position] = (char) (decoded[cursor.position] - spec[2]);
                    index = cursor.position + 1;
                }
            }
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the seed and table the decoders read; the static initializer calls it before the first
     * decode.
     */
    static void initStatics() {
        keyMaskSeed = -781680262;
        keyCharTable = new char[]{};
    }

    /**
     * Throws its argument unchanged; the unchecked cast to T is erased, so checked exceptions pass
     * without being declared. The RuntimeException return type lets callers write throw rethrow(e)
     * so the compiler treats that path as ending, though the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
