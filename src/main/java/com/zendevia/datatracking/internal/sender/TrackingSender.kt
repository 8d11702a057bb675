package com.zendevia.datatracking.internal.sender

import com.zendevia.common.AsteriskNotationFilterMatcher
import com.zendevia.environmentsettings.EnvironmentSettingsRepository
import com.zendevia.tracking.TrackingLevel

/**
 * Decides whether an event is sent: not when the host turned tracking off
 * ([sendLogsFlagCallback] gives its tracking level), else when the environment settings allow its
 * name or do not block it.
 */
internal class TrackingSender(
    private val sendLogsFlagCallback: () -> Any?,
    private val environmentSettingsRepository: EnvironmentSettingsRepository,
    private val assetMatcher: AsteriskNotationFilterMatcher,
) {

    suspend fun shouldSend(eventName: String): Boolean {
        if (sendLogsFlagCallback() == TrackingLevel.NONE) return false
        val config = environmentSettingsRepository.fetch().environmentConfig.eventTrackingConfig
        return assetMatcher.matches(eventName, config.allowList) || !assetMatcher.matches(eventName, config.blockList)
    }
}
