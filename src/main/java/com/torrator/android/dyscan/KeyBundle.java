/*
 * Holder grouping two byte arrays with two KeyMaterial values in final fields. The arrays are
 * stored as given, so callers keep sharing them.
 */
package com.torrator.android.dyscan;

public final class KeyBundle {
    public final byte[] keyBytes;
    public final byte[] tagBytes;
    public final KeyMaterial firstKey;
    public final KeyMaterial secondKey;
    public KeyBundle(byte[] keyBytes, byte[] tagBytes, KeyMaterial firstKey, KeyMaterial secondKey) {
        this.keyBytes = keyBytes;
        this.tagBytes = tagBytes;
        this.firstKey = firstKey;
        this.secondKey = secondKey;
    }
}
