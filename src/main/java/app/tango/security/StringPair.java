/*
 * Mutable holder for two strings, with a getter and a setter for each. No constructor sets them,
 * so both read as null until set. Every access updates static counters that all instances share.
 */
package app.tango.security;

public final class StringPair {
    private static int counterA = 1;
    private static int counterB;
    private String primary;
    private String secondary;

    public final String getSecondary() {
        int counter = StringPair.counterB;
        int next = ((counter | 0x25) << 1) - (counter ^ 0x25);
        counterA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return secondary;
    }

    public final void setSecondary(String secondary) {
        int next = counterB + 107;
        counterA = next % 128;
        int parity = next % 2;
        // The new value is stored before the parity check, so it is already in place whichever
        // branch follows.
        this.secondary = secondary;
        if (parity == 0) {
            int crash = 4 / 0;
        }
    }

    public final String getPrimary() {
        int counter = counterA;
        int masked = counter & 0x4d;
        int next = masked + (counter ^ 0x4d | masked);
        counterB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        String s = primary;
        int after = (-1 << 1) - (0xffffffff ^ ((counter | 0x32) << 1) - (counter ^ 0x32));
        counterB = after % 128;
        int parity = after % 2;
        return s;
    }

    public final void setPrimary(String s) {
        int counter = counterA;
        int next = (counter ^ 0x1b) + ((counter & 0x1b) << 1);
        counterB = next % 128;
        int parity = next % 2;
        // primary is assigned before either parity check runs, so it holds the new value even when
        // this method throws.
        primary = s;
        if (parity != 0) {
            throw null;
        }
        int xor = counter ^ 0xd;
        int carry = -(-((counter & 0xd) << 1));
        int sum = (xor ^ carry) + ((xor & carry) << 1);
        counterB = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
    }
}
