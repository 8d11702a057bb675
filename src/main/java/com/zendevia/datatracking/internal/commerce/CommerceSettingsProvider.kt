/*
 * Reads the commerce section of the environment settings and copies it into the tracking module's
 * own CommerceTrackingConfig.
 */
package com.zendevia.datatracking.internal.commerce

import com.zendevia.environmentsettings.EnvironmentSettingsRepository

/**
 * The commerce tracking settings of the environment settings.
 */
internal class CommerceSettingsProvider(
    private val environmentSettingsRepository: EnvironmentSettingsRepository,
) : CommerceSettings {

    override suspend fun getCommerceTrackingConfig(): CommerceTrackingConfig {
        // Each call goes through fetch(), so the result is whatever the repository returns at that
        // moment.
        val config = environmentSettingsRepository.fetch().environmentConfig.commerceTrackingConfig
        // Copies the three fields one by one, so callers of CommerceSettings see only
        // CommerceTrackingConfig, never the environment settings types.
        return CommerceTrackingConfig(
            engagementTrackingExpirationHours = config.engagementTrackingExpirationHours,
            engagementTrackingBlockList = config.engagementTrackingBlockList,
            engagementTrackingAllowList = config.engagementTrackingAllowList,
        )
    }
}
