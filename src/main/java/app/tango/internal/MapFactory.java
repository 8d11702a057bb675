package app.tango.internal;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Util class to simplify {@link java.util.Map} creating and initialization.
 */
public final class MapFactory {
    private static int stateA;
    private static int stateB = 1;

    /**
     * Create a map from a list of {@link java.util.Map.Entry}.
     * @param entries list of entries
     * @param <K> the key type
     * @param <V> the value type
     * @return a map containing all these entries
     */
    @SafeVarargs
    public static <K, V> Map<K, V> ofEntries(Map.Entry<K, V>... entries) {
        int counter = stateA;
        // The bit arithmetic equals counter + 0x33. The result only updates the shared counter.
        int step = (counter & 0x33) - ~(counter | 0x33) - 1;
        stateB = step % 128;
        int parity = step % 2;
        // Arrays.asList wraps the varargs array without copying, but fromEntries copies every pair
        // into a new map.
        List<Map.Entry<K, V>> list = Arrays.asList(entries);
        if (parity == 0) {
            fromEntries(list);
            throw null;
        }
        return fromEntries(list);
    }

    /**
     * Create a map from a list of {@link java.util.Map.Entry}.
     * @param entries list of entries
     * @param <K> the key type
     * @param <V> the value type
     * @return a map containing all these entries
     */
    public static <K, V> Map<K, V> fromEntries(Iterable<Map.Entry<K, V>> entries) {
        // HashMap.put replaces earlier values, so for a duplicate key the last entry wins. Null
        // keys and values are kept.
        Map<K, V> map = new HashMap<>();
        Iterator<Map.Entry<K, V>> it = entries.iterator();
        int counter = stateB;
        int masked = counter & 0x7d;
        int step = masked - ~(counter ^ 0x7d | masked) - 1;
        stateA = step % 128;
        int parity = step % 2;
        while (it.hasNext()) {
            int before = stateB + 25;
            stateA = before % 128;
            int beforeParity = before % 2;
            Map.Entry<K, V> next = it.next();
            map.put(next.getKey(), next.getValue());
            int after = stateB + 81;
            stateA = after % 128;
            int afterParity = after % 2;
        }
        // The returned map rejects put and remove with UnsupportedOperationException. No entries
        // gives an empty map.
        Map<K, V> unmodifiableMap = Collections.unmodifiableMap(map);
        int current = stateA;
        // Equals current + 0x29.
        int finalStep = ((current | 0x2a) << 1) - (current ^ 0x2a) - 1;
        stateB = finalStep % 128;
        int finalParity = finalStep % 2;
        return unmodifiableMap;
    }

    public static <K, V> Map.Entry<K, V> entry(K key, V value) {
        Map.Entry<K, V> entry = new AbstractMap.SimpleEntry<>(key, value);
        int counter = stateB;
        // Equals counter + 0x3b.
        int step = (counter ^ 0x3c) + ((counter & 0x3c) << 1) - 1;
        stateA = step % 128;
        int parity = step % 2;
        return entry;
    }
}
