package com.torrator.android.dyscan;

/**
 * One key of a KeyBundle.
 */
public final class KeyMaterial {
    public final byte[] bytes;

    public KeyMaterial(byte[] bytes) {
        this.bytes = bytes;
    }
}
