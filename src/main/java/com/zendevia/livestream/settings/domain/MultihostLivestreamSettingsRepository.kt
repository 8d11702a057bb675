package com.zendevia.livestream.settings.domain

import com.zendevia.livestream.MultihostLivestreamSettings

/**
 * The multi-host livestream settings of the environment.
 */
interface MultihostLivestreamSettingsRepository {
    suspend fun fetch(): MultihostLivestreamSettings
}
