/*
 * Provides a device ID that persists across launches in default shared preferences. A random UUID
 * is generated on first use and reused afterward.
 */
package me.lanleza.ipssdk.base

import android.preference.PreferenceManager
import me.lanleza.internal.infra.utils.android.ContextProvider
import me.lanleza.internal.infra.utils.core.DeviceIdProvider
import me.lanleza.ipssdk.base.di.di
import java.util.UUID

public class DeviceIdProviderImpl: DeviceIdProvider {
    private companion object {
        private const val DEVICE_ID_KEY = "ips_device_id"
    }

    @Suppress("UnstableApiUsage")
    private val contextProviderLazy = di.inject<ContextProvider>()
    private val contextProvider: ContextProvider by contextProviderLazy

    override val deviceId: String

    /**
     * Construction reads the context immediately, so the injected context provider must already be
     * usable.
     */
    init {
        val prefs = PreferenceManager.getDefaultSharedPreferences(contextProvider.context)
        if (prefs.contains(DEVICE_ID_KEY)) {
            // A stored null falls back to the fixed marker rather than being regenerated.
            deviceId = prefs.getString(DEVICE_ID_KEY, "corrupted") ?: "corrupted"
        } else {
            deviceId = UUID.randomUUID().toString()
            // apply writes to disk asynchronously, though the value is visible in memory
            // immediately.
            prefs.edit().putString(DEVICE_ID_KEY, deviceId).apply()
        }
    }
}
