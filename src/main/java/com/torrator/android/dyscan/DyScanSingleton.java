/*
 * Lazily creates the shared instance on the first getInstance call, rechecking for null inside a
 * lock on the class before constructing it.
 */
package com.torrator.android.dyscan;

public final class DyScanSingleton {
    public static DyScanSingleton instance;

    public static DyScanSingleton getInstance() {
        if (instance == null) {
            synchronized (DyScanSingleton.class) {
                if (instance == null) {
                    instance = new DyScanSingleton();
                }
            }
        }
        return instance;
    }
}
