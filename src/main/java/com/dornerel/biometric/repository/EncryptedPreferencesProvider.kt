package com.dornerel.biometric.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.dornerel.biometric.interfaces.IEncryptedPreferencesProvider

class EncryptedPreferencesProvider(private val context: Context) :
    IEncryptedPreferencesProvider {
    /**
     * Created once, on first access. On failure the file is deleted, losing all stored values, and
     * then recreated. If the retry also throws, lazy stays uninitialised and tries again on the
     * next access.
     */
    private val lazyPreferences by lazy {
        try {
            // Attempt to create or return existing encrypted shared preferences.
            createPreferences()
        } catch (e: Throwable) {
            // If any error occurs, delete the preferences and try to recreate them.
            context.deleteSharedPreferences(PREFS_NAME)
            // Retry creating preferences after deletion.
            createPreferences()
        }
    }


    /**
     * Getter for [SharedPreferences].
     */
    override val encryptedPreferences: SharedPreferences
        get() = lazyPreferences

    /**
     * Creates or retrieves [SharedPreferences] depending on if they exist or not.
     */
    private fun createPreferences(): SharedPreferences =
        EncryptedSharedPreferences.create(
            PREFS_NAME, MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    companion object {
        // Used by both create and delete, so recovery removes the same file it creates.
        const val PREFS_NAME = "encrypted_shared_prefs"
    }
}
