package com.zendevia.ads

/**
 * The ad settings in force for the feed being played.
 */
interface AdSettingsRepository {
    /**
     * The settings to apply now, or null when no ads are placed.
     */
    suspend fun getEffectiveAdSettings(): AdSettings?
}
