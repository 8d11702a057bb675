package app.tango.util;

import java.util.AbstractMap;
import java.util.Map;

/**
 * The key and value pairs that {@link DataObjectBuilder} collects before it builds its object.
 */
final class Entries {
    private Entries() {
    }

    static <K, V> Map.Entry<K, V> of(K key, V value) {
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }
}
