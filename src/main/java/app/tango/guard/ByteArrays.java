/*
 * Combines byte arrays by XOR, repeating each shorter array cyclically up to the longest one's
 * length, and also wraps byte arrays as iterables and iterators of boxed Byte and splits a byte
 * into eight booleans. The varargs xor wraps its arguments in a list and hands them to the
 * Iterable overload. That overload calls maxLength first and then walks the iterable again for
 * each output index. The methods read and rewrite the static counters flowSeed and flowBranch,
 * reducing them modulo 128 and branching on their parity.
 */
package app.tango.guard;

import app.tango.protection.ByteArrayIterable;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class ByteArrays {
    /**
     * Counters shared by every static method here and by all threads, with no locking; each update
     * folds a constant into one counter and stores the result modulo 128 in the other.
     */
    private static int flowSeed = 1;
    private static int flowBranch;

    // Length of the longest array.
    private static int maxLength(Iterable<byte[]> arrays) {
        int i = flowBranch;
        int i1 = (i & 0x1e) + (i | 0x1e);
        int i2 = ~i1 + (i1 << 1);
        flowSeed = i2 % 128;
        int i3 = i2 % 2;
        Iterator<byte[]> iterator = arrays.iterator();
        int i4 = flowBranch;
        int i5 = ((i4 ^ 0x4b | i4 & 0x4b) << 1) - ~-(~i4 & 0x4b | i4 & ~0x4b) - 1;
        flowSeed = i5 % 128;
        int i6 = i5 % 2;
        // Starts at 0, so an empty iterable, or one holding only empty arrays, yields 0, and xor
        // then returns an empty array.
        int max = 0;
        while (iterator.hasNext()) {
            int i8 = flowBranch + 11;
            flowSeed = i8 % 128;
            if (i8 % 2 == 0) {
                Math.max(max, iterator.next().length);
                ((Object) null).hashCode();
                throw null;
            }
            // Consumes one full pass of the iterator, so xor walks its iterable maxLen + 1 times
            // in all.
            max = Math.max(max, iterator.next().length);
        }
        int i8 = flowSeed;
        int i9 = ((i8 ^ 0x45 | i8 & 0x45) << 1) - (~i8 & 0x45 | i8 & ~0x45);
        flowBranch = i9 % 128;
        int i10 = i9 % 2;
        return max;
    }

    /**
     * Wraps the arguments in a fixed-size list view via Arrays.asList, so xor(a, b) gives the same
     * bytes as xor(Arrays.asList(a, b)).
     */
    public static byte[] xor(byte[]... arrays) {
        int i = flowSeed;
        int i1 = (i & 0x47) + (i | 0x47);
        flowBranch = i1 % 128;
        int i2 = i1 % 2;
        List list = Arrays.asList(arrays);
        if (i2 != 0) {
            xor(list);
            ((Object) null).hashCode();
            throw null;
        }
        byte[] result = xor(list);
        int i3 = flowSeed;
        int i4 = (i3 & 0x29) + (i3 | 0x29);
        flowBranch = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return result;
    }

    // XORs all arrays together, repeating shorter arrays cyclically up to the longest length.
    public static byte[] xor(Iterable<byte[]> arrays) {
        int i = flowBranch;
        int i1 = i ^ 0x25;
        int i2 = ((i & 0x25 | i1) << 1) - ~-i1 - 1;
        flowSeed = i2 % 128;
        int i3 = i2 % 2;
        // The iterable must allow repeated iterator() calls: one pass happens here and one fresh
        // pass for each output index below.
        int maxLen = maxLength(arrays);
        byte[] result = new byte[maxLen];
        int i5 = flowBranch;
        int i6 = (i5 & 0x7e) + (i5 | 0x7e) - 1;
        flowSeed = i6 % 128;
        int i7 = i6 % 2;
        int index = 0;
        while (index < maxLen) {
            int i9 = flowSeed;
            int i10 = (i9 & 0x35) + (i9 | 0x35);
            flowBranch = i10 % 128;
            int i11 = i10 % 2;
            // A new iterator per output byte makes the cost maxLen times the number of input
            // arrays.
            Iterator<byte[]> iterator = arrays.iterator();
            int i12 = flowSeed;
            int i13 = i12 & 0x37;
            int i14 = i13 - ~(i12 ^ 0x37 | i13) - 1;
            flowBranch = i14 % 128;
            int i15 = i14 % 2;
            // The accumulator starts at 0, the XOR identity, so a single input array comes back as
            // a new array holding the same bytes.
            byte value = 0;
            while (iterator.hasNext()) {
                int i16 = flowSeed;
                int i17 = (i16 ^ 0x47 | i16 & 0x47) << 1;
                int i18 = -(~i16 & 0x47 | i16 & ~0x47);
                int i19 = (i17 ^ i18) + ((i18 & i17) << 1);
                flowBranch = i19 % 128;
                if (i19 % 2 != 0) {
                    int length = iterator.next().length;
                    throw null;
                }
                byte[] array = iterator.next();
                // Empty arrays contribute nothing, and skipping them keeps index % array.length
                // from dividing by zero.
                if (array.length != 0) {
                    // The index wraps modulo this array's own length: with inputs {1, 2, 3} and
                    // {0x10}, the second adds 0x10 at every index, giving {0x11, 0x12, 0x13}.
                    byte current = array[index % array.length];
                    int i20 = value & current;
                    // (a ^ b | a & b) is a | b, and clearing the bits of a & b leaves a ^ b, so
                    // this is value ^= current; for example 0x0F and 0x3C give 0x33.
                    value = (byte) ((value ^ current | i20) & ~i20);
                    int i21 = flowSeed;
                    int i22 = i21 & 0x4b;
                    int i23 = -(-(i21 ^ 0x4b | i22));
                    int i24 = (i22 ^ i23) + ((i23 & i22) << 1);
                    flowBranch = i24 % 128;
                    int i25 = i24 % 2;
                }
                int i20 = flowBranch;
                int i21 = i20 & ~0x1d | ~i20 & 0x1d;
                int i22 = (i20 & 0x1d) << 1;
                int i23 = (i21 ^ i22) + ((i22 & i21) << 1);
                flowSeed = i23 % 128;
                int i24 = i23 % 2;
            }
            result[index] = value;
            // With the next two lines this adds one: after subtracting 103, (index ^ 0x68) + 2 *
            // (index & 0x68) equals index + 104, so 0 becomes -103 and then 1.
            index -= 103;
            int i16 = index & 0x68;
            index = ((index | 0x68) & ~i16) - ~-(-(i16 << 1)) - 1;
            int i17 = flowBranch;
            int i18 = i17 ^ 0x1b;
            int i19 = -(-((i17 & 0x1b) << 1));
            int i20 = ((i18 | i19) << 1) - (i19 ^ i18);
            flowSeed = i20 % 128;
            int i21 = i20 % 2;
        }
        int i9 = flowBranch;
        int i10 = (-1 << 1) - (0xffffffff ^ (i9 ^ 0x3e) + ((i9 & 0x3e) << 1));
        flowSeed = i10 % 128;
        if (i10 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Returns newIterator(bytes); in this class it is reached only through access$16900.
     */
    private static Iterator iterator(byte[] bytes) {
        int i = flowSeed;
        int i1 = (i & 0x46) + (i | 0x46);
        int i2 = ~i1 + (i1 << 1);
        flowBranch = i2 % 128;
        if (i2 % 2 != 0) {
            newIterator(bytes);
            ((Object) null).hashCode();
            throw null;
        }
        Iterator<Byte> iterator = newIterator(bytes);
        int i3 = flowSeed + 93;
        flowBranch = i3 % 128;
        int i4 = i3 % 2;
        return iterator;
    }

    /**
     * Passes the varargs array straight to the ByteArrayIterable constructor; when the caller
     * passes one byte[] argument, that is the caller's own array.
     */
    public static Iterable<Byte> asIterable(byte... bytes) {
        ByteArrayIterable iterable = new ByteArrayIterable(bytes);
        int i = flowSeed;
        int i1 = i & 0x37;
        int i2 = i ^ 0x37 | i1;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        flowBranch = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return iterable;
    }

    /**
     * Returns an iterator over the captured array that boxes each byte; it reads the array on
     * every call, so later writes to positions not yet read show up.
     */
    private static Iterator<Byte> newIterator(byte... bytes) {
        Iterator iterator = new Iterator() {
            // These two counters are shared by every iterator this method creates, while position
            // belongs to one iterator alone.
            private static int iterBranch;
            private static int iterSeed = 1;
            // Index of the next byte to hand out; it rises by one per nextByte call, from 0 up to
            // bytes.length.
            private int position = 0;

            @Override
            public final Object next() {
                int i = iterSeed + 77;
                iterBranch = i % 128;
                Byte token;
                if (i % 2 != 0) {
                    token = nextByte();
                    int i1 = 45 / 0;
                } else {
                    token = nextByte();
                }
                int i1 = iterBranch;
                int i2 = i1 ^ 5;
                int i3 = (i1 & 5) << 1;
                int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
                iterSeed = i4 % 128;
                if (i4 % 2 == 0) {
                    int i5 = 24 / 0;
                }
                return token;
            }

            @Override
            public final boolean hasNext() {
                int seed = iterSeed;
                int i3 = seed & 0x43;
                int i4 = seed ^ 0x43 | i3;
                int i5 = (i3 & i4) + (i3 | i4);
                int i6 = i5 % 128;
                iterBranch = i6;
                int i7 = i5 % 2;
                // More bytes remain while position is below the length, so an empty array reports
                // false on the first call.
                if (position < bytes.length) {
                    int i8 = seed & 0x33;
                    int i9 = ((seed ^ 0x33 | i8) << 1) - ~-((seed | 0x33) & ~i8) - 1;
                    int i10 = i9 % 128;
                    iterBranch = i10;
                    int i11 = i9 % 2;
                    int i12 = ((i10 ^ 0x65 | i10 & 0x65) << 1) - ~-(~i10 & 0x65 | i10 & ~0x65) - 1;
                    iterSeed = i12 % 128;
                    if (i12 % 2 == 0) {
                        throw null;
                    }
                    return true;
                }
                int i8 = i6 ^ 0x3d;
                int i9 = (i6 & 0x3d) << 1;
                int i10 = ((i8 | i9) << 1) - (i8 ^ i9);
                iterSeed = i10 % 128;
                int i11 = i10 % 2;
                return false;
            }

            private Byte nextByte() {
                int i3 = iterBranch;
                int i4 = ((i3 | 0x3a) << 1) - (i3 ^ 0x3a) - 1;
                iterSeed = i4 % 128;
                int i5 = i4 % 2;
                int current = this.position;
                byte[] data = bytes;
                // Calling next() past the end throws NoSuchElementException, as the Iterator
                // contract requires.
                if (current == data.length) {
                    throw new NoSuchElementException();
                }
                int i6 = current & 1;
                int i7 = -(-(current ^ 1 | i6));
                // Sets position to current + 1: i6 + i7 is (current & 1) + (current | 1), which
                // equals current + 1, and ((x | y) << 1) - (x ^ y) is x + y; from 4 this gives 0 +
                // 5 = 5.
                this.position = ((i6 | i7) << 1) - (i6 ^ i7);
                // Autoboxing goes through Byte.valueOf, which returns cached instances for every
                // byte value.
                Byte value = data[current];
                int i8 = iterBranch;
                int i9 = ((i8 | 0x6d) << 1) - (i8 ^ 0x6d);
                iterSeed = i9 % 128;
                if (i9 % 2 == 0) {
                    int i10 = 75 / 0;
                }
                return value;
            }
        };
        int i = ByteArrays.flowBranch;
        int i1 = ((i | 0xd) << 1) - (i ^ 0xd);
        flowSeed = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 66 / 0;
        }
        return iterator;
    }

    // Splits a byte into its eight bits, least significant bit first.
    public static List<Boolean> toBits(byte b) {
        int i = flowSeed;
        int i1 = i + 97;
        int i2 = i1 % 128;
        flowBranch = i2;
        int i3 = i1 % 2;
        // Starts false, because the 0x80 test below sets it only when that bit is on.
        boolean bit7 = false;
        Boolean[] bits;
        int slot;
        boolean bit0;
        l1: {
            l2: {
                if (i3 != 0) {
                    bits = new Boolean[121];
                    if ((b ^ 1) == 0) {
                        slot = 1;
                        break l2;
                    }
                    slot = 1;
                } else {
                    // Eight slots, one per bit, with bit 0 stored in slot 0.
                    bits = new Boolean[8];
                    // Each test masks one bit with a power of two from 1 up to 0x80; b = 5 gives
                    // true, false, true, followed by five false.
                    if ((b & 1) == 0) {
                        slot = 0;
                        break l2;
                    }
                    slot = 0;
                }
                i += 37;
                flowBranch = i % 128;
                int i5 = i % 2;
                bit0 = true;
                break l1;
            }
            int i5 = i2 & 0x67;
            int i6 = (i2 | 0x67) & ~i5;
            int i7 = i5 << 1;
            int i8 = (i6 ^ i7) + ((i6 & i7) << 1);
            flowSeed = i8 % 128;
            int i9 = i8 % 2;
            bit0 = false;
        }
        bits[slot] = bit0;
        boolean bit1;
        if ((b & 2) != 0) {
            int i5 = flowSeed;
            int i6 = i5 & 0x23;
            int i7 = (i5 ^ 0x23 | i6) << 1;
            int i8 = -((i5 | 0x23) & ~i6);
            int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
            int i10 = i9 % 128;
            flowBranch = i10;
            int i11 = i9 % 2;
            int i12 = i10 & 0x51;
            int i13 = -(-(i10 ^ 0x51 | i12));
            int i14 = ((i12 | i13) << 1) - (i13 ^ i12);
            flowSeed = i14 % 128;
            int i15 = i14 % 2;
            bit1 = true;
        } else {
            int i5 = flowSeed;
            int i6 = (i5 ^ 0x4b) + ((i5 & 0x4b) << 1);
            flowBranch = i6 % 128;
            int i7 = i6 % 2;
            bit1 = false;
        }
        bits[1] = bit1;
        boolean bit2;
        if ((b & 4) != 0) {
            int i5 = flowSeed;
            int i6 = i5 & 0x7d;
            int i7 = i5 ^ 0x7d | i6;
            int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
            int i9 = i8 % 128;
            flowBranch = i9;
            int i10 = i8 % 2;
            int i11 = (i9 | 0x1f) << 1;
            int i12 = -(~i9 & 0x1f | i9 & ~0x1f);
            int i13 = (i11 ^ i12) + ((i12 & i11) << 1);
            flowSeed = i13 % 128;
            int i14 = i13 % 2;
            bit2 = true;
        } else {
            int i5 = flowBranch;
            int i6 = i5 ^ 9;
            int i7 = (i5 & 9 | i6) << 1;
            int i8 = -i6;
            int i9 = (i7 & i8) + (i7 | i8);
            flowSeed = i9 % 128;
            int i10 = i9 % 2;
            bit2 = false;
        }
        bits[2] = bit2;
        boolean bit3;
        if ((b & 8) != 0) {
            int i5 = flowBranch;
            int i6 = i5 + 107;
            flowSeed = i6 % 128;
            int i7 = i6 % 2;
            int i8 = i5 & 0x6d;
            int i9 = -(-(i5 ^ 0x6d | i8));
            int i10 = (i8 & i9) + (i9 | i8);
            flowSeed = i10 % 128;
            int i11 = i10 % 2;
            bit3 = true;
        } else {
            int i5 = flowSeed;
            int i6 = i5 & 0x2b;
            int i7 = (i5 ^ 0x2b | i6) << 1;
            int i8 = -((i5 | 0x2b) & ~i6);
            int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
            flowBranch = i9 % 128;
            int i10 = i9 % 2;
            bit3 = false;
        }
        bits[3] = bit3;
        boolean bit4;
        if ((b & 0x10) != 0) {
            int i5 = flowSeed + 35;
            int i6 = i5 % 128;
            flowBranch = i6;
            int i7 = i5 % 2;
            int i8 = (i6 & ~0x6d | ~i6 & 0x6d) - ~((i6 & 0x6d) << 1) - 1;
            flowSeed = i8 % 128;
            int i9 = i8 % 2;
            bit4 = true;
        } else {
            int i5 = flowBranch;
            int i6 = i5 & 0x2d;
            int i7 = (i5 | 0x2d) & ~i6;
            int i8 = i6 << 1;
            int i9 = (i7 ^ i8) + ((i7 & i8) << 1);
            flowSeed = i9 % 128;
            int i10 = i9 % 2;
            bit4 = false;
        }
        bits[4] = bit4;
        boolean bit5;
        if ((b & 0x20) != 0) {
            int i5 = flowBranch;
            int i6 = i5 & 0x33;
            int i7 = i6 - ~-(-(i5 ^ 0x33 | i6)) - 1;
            int i8 = i7 % 128;
            flowSeed = i8;
            int i9 = i7 % 2;
            int i10 = i8 & 0x73;
            int i11 = i8 ^ 0x73 | i10;
            int i12 = (i10 ^ i11) + ((i11 & i10) << 1);
            flowBranch = i12 % 128;
            int i13 = i12 % 2;
            bit5 = true;
        } else {
            int i5 = flowSeed;
            int i6 = (i5 ^ 0x36) + ((i5 & 0x36) << 1);
            int i7 = ~i6 + (i6 << 1);
            flowBranch = i7 % 128;
            int i8 = i7 % 2;
            bit5 = false;
        }
        bits[5] = bit5;
        boolean bit6;
        if ((b & 0x40) != 0) {
            int i5 = flowSeed;
            int i6 = ((i5 | 0x70) << 1) - (i5 ^ 0x70) - 1;
            int i7 = i6 % 128;
            flowBranch = i7;
            int i8 = i6 % 2;
            int i9 = i7 ^ 0x21;
            int i10 = (i7 & 0x21 | i9) << 1;
            int i11 = -i9;
            int i12 = (i10 ^ i11) + ((i10 & i11) << 1);
            flowSeed = i12 % 128;
            int i13 = i12 % 2;
            bit6 = true;
        } else {
            int i5 = flowBranch;
            int i6 = (i5 & ~9 | ~i5 & 9) + ((i5 & 9) << 1);
            flowSeed = i6 % 128;
            int i7 = i6 % 2;
            bit6 = false;
        }
        bits[6] = bit6;
        // 0x80 is the sign bit, so every negative byte sets bit7; -128 sets only this slot.
        if ((b & 0x80) != 0) {
            int i5 = flowSeed;
            int i6 = i5 & 0x5b;
            int i7 = i6 + (i5 ^ 0x5b | i6);
            int i8 = i7 % 128;
            flowBranch = i8;
            int i9 = i7 % 2;
            int i10 = (i8 & 9) + (i8 | 9);
            flowSeed = i10 % 128;
            int i11 = i10 % 2;
            bit7 = true;
        } else {
            int i5 = flowBranch;
            int i6 = i5 & 0x13;
            int i7 = i6 + (i5 ^ 0x13 | i6);
            flowSeed = i7 % 128;
            int i8 = i7 % 2;
        }
        bits[7] = bit7;
        // A fixed-size list backed by bits: set works, but add and remove throw
        // UnsupportedOperationException.
        List list = Arrays.asList(bits);
        int i5 = (-1 << 1) - ~(flowSeed + 114);
        flowBranch = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return list;
    }

    /**
     * Public entry point that forwards to the private iterator(bs), so code outside this class can
     * get a byte iterator.
     */
    public static Iterator access$16900(byte[] bs) {
        return iterator(bs);
    }
}
