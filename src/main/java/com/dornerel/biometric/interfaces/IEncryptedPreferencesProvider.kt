/*
 * Exposes one SharedPreferences instance whose keys and values are stored encrypted.
 */
package com.dornerel.biometric.interfaces

import android.content.SharedPreferences

interface IEncryptedPreferencesProvider {
    val encryptedPreferences: SharedPreferences
}
