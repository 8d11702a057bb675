/*
 * Classifies which biometric kind the device can use, and maps each kind to a fixed string key.
 */
package com.dornerel.biometric.authenticator

enum class BiometricCapability {
    Fingerprint, Face, Iris, TypeUnknown, Unavailable;

    val jsString: String
        get() = when (this) {
            Fingerprint -> "biometric_touch"
            Face -> "biometric_face"
            // Iris shares the catch-all key with unknown types.
            TypeUnknown, Iris -> "biometric_other"
            Unavailable -> "none"
        }
}
