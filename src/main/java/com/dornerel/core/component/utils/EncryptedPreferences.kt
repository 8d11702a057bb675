/*
 * Gives one cached SharedPreferences per name, opened as EncryptedSharedPreferences (AES256-SIV
 * keys, AES256-GCM values). If creation fails, the file is deleted and creation retried once; if
 * it fails again, plain preferences are used. On first open, entries from the plain file of that
 * name move into the encrypted store, and a marker stops repeat moves. Tests can inject instances
 * with `mockEncryptedPreferences`, and contexts that look like mocks get plain preferences.
 */
package com.dornerel.core.component.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * The lock makes concurrent first callers share one instance; `autoMigrate` only matters on that
 * first open.
 */
fun Context.getEncryptedPreferences(name: String, autoMigrate: Boolean = true) : SharedPreferences {
    synchronized(encryptedPreferenceCache) {
        return encryptedPreferenceCache[name]?: openEncryptedPreferences(name, autoMigrate).also {
            encryptedPreferenceCache[name] = it
        }
    }
}

/**
 * Later `getEncryptedPreferences` calls for this name return the injected instance.
 */
fun mockEncryptedPreferences(name: String, mockPreferences: SharedPreferences) {
    synchronized(encryptedPreferenceCache) {
        encryptedPreferenceCache[name] = mockPreferences
    }
}

/**
 * Keys with this prefix are left in place during migration.
 */
const val EP_RESERVED_KEY_PREFIX = "__androidx"
/**
 * Stored in the target after migration; its presence skips every later migration.
 */
const val EP_MIGRATED_KEY = "__migrated"

/**
 * Process-wide, keyed by file name, and guarded by synchronizing on the map itself.
 */
private val encryptedPreferenceCache = mutableMapOf<String, SharedPreferences>()

private fun Context.openEncryptedPreferences(name: String, autoMigrate: Boolean) : SharedPreferences {
    // A mock context's `getSharedPreferences` result is used directly; the exception fires only
    // when it returns null.
    if (isContextMock(this)) {
        return getSharedPreferences(name, 0)
            ?: throw RuntimeException("Missing encrypted preferences mock -- insert it using mockEncryptedPreferences(\"$name\", myMock)")
    }

    // Turned off after a delete, because no plain data is left to move.
    var needsAutoMigrate = autoMigrate
    val prefs = try {
        createEncryptedPreferences(applicationContext, name)
    } catch (e: Exception) {
        // if there's a problem, delete the file and try again
        applicationContext.deleteSharedPreferences(name)
        // don't attempt to migrate data from a prefs file we just deleted
        needsAutoMigrate = false
        try {
            createEncryptedPreferences(applicationContext, name)
        } catch (e: Exception) {
            // if there's a problem again, fall back to plain SharedPreferences
            Log.w("EncryptedPreferences", "unable to create encrypted preference file $name", e)
            applicationContext.getSharedPreferences(name, 0)
        }
    }
    // Migration errors are ignored, so the prefs are still returned and the next open retries, as
    // the marker is missing.
    if (needsAutoMigrate && !prefs.contains(EP_MIGRATED_KEY)) {
        try {
            autoMigratePreferences(applicationContext, name, prefs)
        } catch (e: Exception) {
            // swallow any errors
        }
    }
    return prefs
}

fun isContextMock(context: Context): Boolean {
    // An `applicationContext` that throws or is null also counts as a mock.
    val application = try { context.applicationContext } catch (t: Throwable) { return true } ?: return true
    val typeName = application.javaClass.name
    // The substring match is case-sensitive.
    return typeName.contains("Mock") || typeName.contains("Subclass")
}

private fun createEncryptedPreferences(context: Context, name: String) : SharedPreferences {
    return EncryptedSharedPreferences.create(
        context,
        name,
        getMasterKey(context),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
}

private fun getMasterKey(applicationContext: Context) : MasterKey {
    // The builder uses the library's default Keystore alias, creating the key on first use.
    return MasterKey.Builder(applicationContext).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
}

fun autoMigratePreferences(context: Context, sourceName: String, target: SharedPreferences) {
    val source = context.getSharedPreferences(sourceName, 0) ?: return
    // The lock serializes migrations of the same file, and the marker is checked again inside it.
    synchronized(source) {
        if (target.contains(EP_MIGRATED_KEY)) return@autoMigratePreferences

        val sourceEdits = source.edit()
        val targetEdits = target.edit()
        // Each non-null, non-reserved key is copied to the target and removed from the source.
        source.all.forEach { (key, value) ->
            if (key != null && !key.startsWith(EP_RESERVED_KEY_PREFIX)) {
                targetEdits.put(key, value)
                sourceEdits.remove(key)
            }
        }
        // The marker goes into the same edit batch as the copied data.
        targetEdits.putBoolean(EP_MIGRATED_KEY, true)

        sourceEdits.apply()
        targetEdits.apply()
    }
}

private fun SharedPreferences.Editor.put(key: String, value: Any?) {
    // Null values and types other than these are skipped.
    when (value) {
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
        is Boolean -> putBoolean(key, value)
        is Set<*> -> @Suppress("UNCHECKED_CAST") putStringSet(key, value as Set<String>)
    }
}
