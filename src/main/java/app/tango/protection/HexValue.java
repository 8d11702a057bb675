/*
 * Wraps an immutable int built through Builder, with equality, hashing and hex text based on it.
 * Every method also advances static counters shared by all instances and threads. Each step adds a
 * constant to the previous counter through bitwise identities and keeps the sum mod 128. On one
 * parity the method throws a NullPointerException or ArithmeticException instead of finishing, so
 * whether a call completes depends on earlier calls. Builder keeps its own separate pair of
 * counters.
 */
package app.tango.protection;

public final class HexValue {
    // Integrity counters mixed into every call; some states deliberately throw.
    private static int counter = 1;
    private static int checkCounter = 0;
    public final int value;

    HexValue(int value, byte marker) {
        this(value);
    }

    public static Builder builder() {
        Builder builder = new Builder((byte) 0);
        int next = counter + 55;
        checkCounter = next % 128;
        int parity = next % 2;
        return builder;
    }

    private HexValue(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        int state = checkCounter;
        int mixed = state ^ 0x43;
        boolean result = true;
        int carry = (state & 0x43) << 1;
        // This is state + 67; from the initial checkCounter 0 it is 67, odd, so the call
        // continues, while an even value throws.
        int next = ((mixed | carry) << 1) - (mixed ^ carry);
        int nextCounter = next % 128;
        counter = nextCounter;
        if (next % 2 == 0) {
            Object obj2 = null;
            obj2.hashCode();
            throw null;
        }
        if (this == obj) {
            // state + 71: from 0 this is 71, odd, so an identical reference returns true.
            int same = (state & 0x47) + (state | 0x47);
            counter = same % 128;
            if (same % 2 == 0) {
                throw null;
            }
            return true;
        }
        if (obj != null) {
            int checked = (nextCounter ^ 0xf) + ((nextCounter & 0xf) << 1);
            checkCounter = checked % 128;
            int checkedParity = checked % 2;
            if (getClass() == obj.getClass()) {
                HexValue hexValue = (HexValue) obj;
                if (this.value == hexValue.value) {
                    int matchState = checkCounter;
                    int common = matchState & 0x49;
                    int rest = (matchState | 0x49) & ~common;
                    int shifted = common << 1;
                    // matchState + 73: even returns false although the values match, odd returns
                    // true.
                    int match = ((rest | shifted) << 1) - (rest ^ shifted);
                    counter = match % 128;
                    return match % 2 == 0 ? false : result;
                }
                int mismatchState = counter;
                int common = mismatchState & 0x4b;
                // Works out to counter + 75 and only moves checkCounter; the result is false.
                int mismatch = ((mismatchState | 0x4b) & ~common) - ~-(-(common << 1)) - 1;
                checkCounter = mismatch % 128;
                int mismatchParity = mismatch % 2;
                return false;
            }
        }
        int endState = checkCounter;
        // Reached for null or another class: endState + 7, and an even value divides by zero.
        int end = (endState & ~7 | ~endState & 7) + ((endState & 7) << 1);
        counter = end % 128;
        if (end % 2 == 0) {
            int trap = 38 / 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int state = checkCounter;
        int common = state & 0x51;
        int rest = ~common & (state | 0x51);
        int shifted = -(-(common << 1));
        // Only advances counter, ending at checkCounter + 101 mod 128; it never throws, and the
        // hash is the raw value.
        int next = (rest & shifted) + (shifted | rest);
        counter = next % 128;
        int parity = next % 2;
        int value = this.value;
        int low = state & 0x65;
        int after = ((state | 0x65) & ~low) + (low << 1);
        counter = after % 128;
        int afterParity = after % 2;
        return value;
    }

    @Override
    public final String toString() {
        int state = counter;
        int next = (state ^ 0x78) + ((state & 0x78) << 1) - 1;
        checkCounter = next % 128;
        int parity = next % 2;
        // Lowercase unsigned hex without leading zeros, so -1 gives ffffffff.
        String hexString = Integer.toHexString(this.value);
        int laterState = counter;
        int common = laterState & 0x75;
        // counter + 117: from the initial counter 1 this is 118, even, so the string is returned.
        int after = common - ~-(-(laterState ^ 0x75 | common)) - 1;
        checkCounter = after % 128;
        if (after % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return hexString;
    }

    public static final class Builder {
        private static int counter = 1;
        private static int checkCounter = 0;
        private int value;

        Builder(byte marker) {
            this();
        }

        private Builder() {
        }

        public final Builder setBits(int bitmap, boolean enabled) {
            int state = counter;
            int next = state + 125;
            checkCounter = next % 128;
            int parity = next % 2;
            // Parity of counter + 57 picks the operation: odd ANDs bitmap into value, even builds
            // (both & diff) | (diff ^ both), which equals bitmap | value; from counter 1 the sum
            // is 58, so the first enabled call ORs. A false flag leaves value alone.
            if (enabled) {
                state += 57;
                checkCounter = state % 128;
                int updated;
                if (state % 2 != 0) {
                    updated = bitmap & this.value;
                } else {
                    int current = this.value;
                    int diff = ~bitmap & current | ~current & bitmap;
                    int both = bitmap & current;
                    updated = both & diff | diff ^ both;
                }
                this.value = updated;
            }
            int lastState = checkCounter;
            // lastState + 13: even divides by zero, otherwise the builder is returned for
            // chaining.
            int after = ((lastState | 0xd) << 1) - (~lastState & 0xd | lastState & ~0xd);
            counter = after % 128;
            if (after % 2 == 0) {
                int trap = 5 / 0;
            }
            return this;
        }

        public final HexValue build() {
            HexValue hexValue = new HexValue(this.value, (byte) 0);
            int state = checkCounter;
            int sum = (state & 0x50) + (state | 0x50);
            // ~sum + 2*sum equals sum - 1, so next is checkCounter + 79; an even next divides by
            // zero before the new HexValue is returned.
            int next = ~sum + (sum << 1);
            counter = next % 128;
            if (next % 2 == 0) {
                int trap = 80 / 0;
            }
            return hexValue;
        }
    }
}
