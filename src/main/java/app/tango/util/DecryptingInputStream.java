/*
 * Deciphers a stream of 8-byte blocks as it is read. The constructor derives four 32-bit round
 * keys from a 64-bit key and an optional factor. readBlock pulls the next ciphertext block from
 * the buffered source, transformBlock deciphers it in place, and the read methods hand out bytes
 * from that block. A one-byte lookahead tells readBlock that the current block is the last one,
 * whose final byte gives the count of padding bytes to drop. In mode 3 each block is chained to
 * the previous ciphertext block; other modes decipher blocks independently.
 */
package app.tango.util;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DecryptingInputStream extends FilterInputStream {
    /**
     * Bytes usable in block: 8 for a full block, fewer for the final padded one.
     */
    private int bufLen;
    /**
     * Next byte to hand out from block. Reaching 8 triggers a refill.
     */
    private int bufPos;
    private byte[] block;
    private int keyHigh;
    private int keyLow;
    private int keyMix;
    private int keyProduct;
    private int mode;
    /**
     * Lookahead byte from the source. Integer.MAX_VALUE means none has been fetched yet, and -1
     * means the source is exhausted.
     */
    private int nextByte;
    /**
     * Previous ciphertext block, or the initial vector at first, which mode 3 XORs into each
     * deciphered block. ivSave holds the current ciphertext until deciphering is done.
     */
    private byte[] iv;
    private byte[] ivSave;
    private int rounds;

    /**
     * (sqrt(5)-1)*32768 is about 40503.5, and the int cast gives 40503. The short cast then wraps
     * it to -25033, so the round constant is negative.
     */
    private static final short DELTA = (short) ((int) ((Math.sqrt(5.0d) - 1.0d) * (1 << 15)));

    /**
     * Used when the factor is zero. keyLow and keyMix take the low and high halves of the key,
     * while keyProduct and keyHigh mix key>>3 with DELTA, each truncated to 32 bits.
     */
    private void setKeys(long key) {
        this.keyLow = (int) key;
        this.keyProduct = (int) (((key >> 3) * ((long) DELTA)) >> 32);
        this.keyMix = (int) (key >> 32);
        this.keyHigh = (int) ((key >> 3) + ((long) DELTA));
    }

    @Override
    public boolean markSupported() {
        // The lookahead byte and the mode 3 chaining state cannot be rewound, so mark and reset
        // are not offered.
        return false;
    }

    public DecryptingInputStream(InputStream inputStream, int[] key, int keyFactor, byte[] initVector, int roundCount, int cipherMode) throws IOException {
        // The 4096-byte buffer keeps the single-byte lookahead reads from each reaching the
        // underlying stream.
        super(new BufferedInputStream(inputStream, 4096));
        this.nextByte = Integer.MAX_VALUE;
        this.iv = new byte[8];
        this.ivSave = new byte[8];
        // Equal values of 8 mark the block as used up, so the first read triggers a refill.
        this.bufPos = 8;
        this.bufLen = 8;
        // Clamps the round count: 3 becomes 5 and 20 becomes 16.
        this.rounds = Math.min(Math.max(roundCount, 5), 16);
        this.mode = cipherMode;
        // initVector is read only in mode 3 and must then hold at least 8 bytes.
        if (this.mode == 3) {
            System.arraycopy(initVector, 0, this.iv, 0, 8);
        }
        this.block = new byte[8];
        // Masking with 4294967295L stops sign extension. key[1] = -1 fills only the low 32 bits
        // instead of all 64.
        long high = ((long) key[0]) & 4294967295L;
        initKeys(high << 32 | (((long) key[1]) & 4294967295L), keyFactor);
    }

    @Override
    public int read() throws IOException {
        readBlock();
        int pos = this.bufPos;
        if (pos >= this.bufLen) {
            return -1;
        }
        byte[] buf = this.block;
        this.bufPos = pos + 1;
        return buf[pos] & 255;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int end = offset + length;
        // Returns -1 only when nothing was copied, otherwise the count so far. With offset 2 and
        // length 5, stopping at index 4 gives 5-(7-4)=2.
        for (int index = offset; index < end; index++) {
            readBlock();
            int pos = this.bufPos;
            if (pos < this.bufLen) {
                byte[] buf = this.block;
                this.bufPos = pos + 1;
                buffer[index] = buf[pos];
            } else if (index == offset) {
                return -1;
            } else {
                return length - (end - index);
            }
        }
        return length;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = 0;
        // Skips by deciphering each byte, so it returns fewer than n only at the end of the data.
        while (skipped < n) {
            if (read() == -1) {
                break;
            }
            skipped++;
        }
        return skipped;
    }

    @Override
    public int available() throws IOException {
        // May block, since it can fetch and decipher a block. The result ranges from 0 to 8.
        readBlock();
        return this.bufLen - this.bufPos;
    }

    // Refills the block buffer once it is used up; the last byte of the final block holds its padding length.
    private int readBlock() throws IOException {
        if (this.nextByte == Integer.MAX_VALUE) {
            this.nextByte = this.in.read();
        }
        if (this.bufPos == 8) {
            byte[] buf = this.block;
            int first = this.nextByte;
            buf[0] = (byte) first;
            // A negative first byte means the source ended at a block boundary while the buffer
            // was used up, and this throws. A clean -1 from read therefore needs a final block
            // whose last byte is nonzero.
            if (first >= 0) {
                int filled = 1;
                while (true) {
                    // Loops because read may return fewer bytes than asked. A source ending
                    // mid-block leaves filled below 8 and throws.
                    int read = this.in.read(this.block, filled, 8 - filled);
                    if (read > 0) {
                        filled += read;
                        if (filled >= 8) {
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (filled >= 8) {
                    transformBlock();
                    // The lookahead is fetched after deciphering. If it is -1 the block is the
                    // last, and its last byte trims bufLen, so a value of 3 leaves 5 bytes.
                    this.nextByte = this.in.read();
                    this.bufPos = 0;
                    this.bufLen = 8;
                    int next = this.nextByte;
                    if (next < 0) {
                        this.bufLen -= this.block[7] & 255;
                    }
                } else {
                    throw new IllegalStateException("unexpected block size");
                }
            } else {
                throw new IllegalStateException("unexpected block size");
            }
        }
        return this.bufLen;
    }

    private void initKeys(long key, int factor) {
        // A nonzero factor gives keyProduct = low half times factor and keyMix = low half XOR
        // factor, with keyLow and keyHigh as the plain halves.
        if (factor == 0) {
            setKeys(key);
            return;
        }
        this.keyLow = (int) key;
        this.keyProduct = this.keyLow * factor;
        this.keyMix = this.keyLow ^ factor;
        this.keyHigh = (int) (key >> 32);
    }

    // Deciphers the current 8-byte block in place; mode 3 chains it with the previous ciphertext block.
    private void transformBlock() {
        int roundCount;
        // The ciphertext is copied before the block is overwritten in place, because the next
        // block's chaining needs it.
        if (this.mode == 3) {
            byte[] buf = this.block;
            System.arraycopy(buf, 0, this.ivSave, 0, buf.length);
        }
        byte[] buf2 = this.block;
        // Assembles the halves big-endian. The masks drop the sign extension that byte shifts
        // carry.
        int left = ((buf2[0] << 24) & -16777216) + ((buf2[1] << 16) & 16711680) + ((buf2[2] << 8) & 65280) + (buf2[3] & 255);
        byte[] buf3 = this.block;
        int right = ((buf3[4] << 24) & -16777216) + ((buf3[5] << 16) & 16711680) + ((buf3[6] << 8) & 65280) + (buf3[7] & 255);
        int round = 0;
        while (true) {
            roundCount = this.rounds;
            if (round >= roundCount) {
                break;
            }
            short delta = DELTA;
            // The sum term (roundCount-round)*delta counts down from rounds*delta to delta. right
            // is updated from left before left from the new right, and swapping the two lines
            // changes the output.
            right -= (((left << 4) + this.keyMix) ^ (left + (roundCount - round) * delta)) ^ ((left >>> 5) + this.keyHigh);
            left -= (((right << 4) + this.keyLow) ^ (right + delta * (roundCount - round))) ^ ((right >>> 5) + this.keyProduct);
            round++;
        }
        byte[] buf4 = this.block;
        // Writes both halves back big-endian into the same buffer.
        buf4[0] = (byte) (left >> 24);
        buf4[1] = (byte) (left >> 16);
        buf4[2] = (byte) (left >> 8);
        buf4[3] = (byte) left;
        buf4[4] = (byte) (right >> 24);
        buf4[5] = (byte) (right >> 16);
        buf4[6] = (byte) (right >> 8);
        buf4[7] = (byte) right;
        if (this.mode == 3) {
            // XORs with the previous ciphertext, then promotes the saved ciphertext to iv for the
            // next block.
            xorWithIv();
            byte[] buf5 = this.ivSave;
            System.arraycopy(buf5, 0, this.iv, 0, buf5.length);
        }
    }

    private void xorWithIv() {
        for (int i = 0; i < 8; i++) {
            byte[] buf = this.block;
            buf[i] = (byte) (buf[i] ^ this.iv[i]);
        }
    }
}
