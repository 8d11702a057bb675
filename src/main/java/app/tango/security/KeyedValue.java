package app.tango.security;

/**
 * A value known by its key, which {@link KeyFactory#protect} encodes.
 */
public final class KeyedValue {
    /** The key. */
    public final String key;

    public KeyedValue(String key) {
        this.key = key;
    }
}
