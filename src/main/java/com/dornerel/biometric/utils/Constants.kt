/*
 * Defines the string keys for three biometric kinds: face, iris and fingerprint.
 */
package com.dornerel.biometric.utils

object Constants {
    const val BIOMETRIC_FACE = "face"
    const val BIOMETRIC_IRIS = "iris"
    const val BIOMETRIC_FINGERPRINT = "fingerprint"
}
