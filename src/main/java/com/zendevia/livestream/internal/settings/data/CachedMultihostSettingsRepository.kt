/*
 * Maps the environment settings from EnvironmentSettingsRepository into
 * MultihostLivestreamSettings, keeping the app id and turning every layout entry into a
 * MultihostLivestreamLayout. The first remote-sourced result is kept in memory, so later fetch
 * calls return it without another lookup.
 */
package com.zendevia.livestream.internal.settings.data

import com.zendevia.environmentsettings.EnvironmentSettingsRepository
import com.zendevia.environmentsettings.EnvironmentSettingsResult
import com.zendevia.livestream.MultihostLivestreamLayout
import com.zendevia.livestream.MultihostLivestreamSettings
import com.zendevia.livestream.settings.domain.MultihostLivestreamSettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CachedMultihostSettingsRepository(
    private val environmentSettingsRepository: EnvironmentSettingsRepository
) : MultihostLivestreamSettingsRepository {
    /**
     * Volatile so that a value written inside the IO-dispatched block is seen by callers on other
     * threads. It stays null until a remote result arrives.
     */
    @Volatile
    private var cachedSettings: MultihostLivestreamSettings? = null

    override suspend fun fetch(): MultihostLivestreamSettings {
        // The cache is read without a lock, so calls that arrive before it is set each run their
        // own lookup on Dispatchers.IO.
        return cachedSettings ?: withContext(Dispatchers.IO) {
            val result = environmentSettingsRepository.fetch()
            val multiStreamConfig = result.environmentConfig.multiStreamConfig
            val settings = MultihostLivestreamSettings(
                multiStreamConfig.appId,
                multiStreamConfig.layouts.mapValues { entry ->
                    entry.value.map { layout ->
                        MultihostLivestreamLayout(layout.height, layout.width, layout.xAxis, layout.yAxis)
                    }
                }
            )
            // Only settings coming from the remote source are cached
            if (result is EnvironmentSettingsResult.Remote) {
                cachedSettings = settings
            }
            settings
        }
    }
}
