/*
 * Hashes a set of strings by feeding each one, encoded with TextEncoding.CHARSET, into a fresh
 * MessageDigest from the DigestSource, in the set's iteration order. It then returns the finished
 * digest. The static counters stateA and stateB are stepped along the way but never enter the
 * hashed data.
 */
package app.tango.internal;

import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Set;

public final class SetHasher {
    private static int stateA = 1;
    private static int stateB;

    /**
     * Returns the digest of all strings of a set.
     *
     * @param instance digest source
     * @param values collection of strings
     * @return hash
     */
    public static byte[] hash(final DigestSource instance, final Set<String> values) {
        int counter = stateA;
        int step = (counter ^ 0x79) - ~-(-((counter & 0x79) << 1)) - 1;
        stateB = step % 128;
        if (step % 2 != 0) {
            instance.newDigest();
            values.iterator();
            throw null;
        }
        final MessageDigest digest = instance.newDigest();
        // Strings are fed with no separator, so {"ab","c"} and {"a","bc"} give the same bytes in
        // that order. The result also depends on iteration order, which a HashSet does not fix. An
        // empty set yields the digest of no input.
        Iterator<String> it = values.iterator();
        while (it.hasNext()) {
            int current = stateB;
            int next = ((current | 0x5f) << 1) - (current ^ 0x5f);
            stateA = next % 128;
            if (next % 2 == 0) {
                digest.update(it.next().getBytes(TextEncoding.CHARSET));
                ((Object) null).hashCode();
                throw null;
            }
            digest.update(it.next().getBytes(TextEncoding.CHARSET));
            int after = stateA + 45;
            stateB = after % 128;
            int afterParity = after % 2;
        }
        byte[] result = digest.digest();
        int last = stateB;
        int masked = last & 0x37;
        int merged = last ^ 0x37 | masked;
        int total = (masked ^ merged) + ((merged & masked) << 1);
        stateA = total % 128;
        int parity = total % 2;
        return result;
    }
}
