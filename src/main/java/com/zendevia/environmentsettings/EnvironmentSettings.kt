package com.zendevia.environmentsettings

/**
 * The SDK's environment settings: what data tracking sends and filters, how commerce engagement
 * and traffic sources are tracked, and how a multihost livestream lays out its hosts.
 */
data class EnvironmentConfig(
    val eventTrackingConfig: EventTrackingConfig,
    val commerceTrackingConfig: CommerceTrackingConfig,
    val multiStreamConfig: MultiStreamConfig,
)

/**
 * Event names (asterisk patterns such as "session:*") that tracking sends ([allowList]) and that
 * it never sends ([blockList]).
 */
data class EventTrackingConfig(
    val allowList: List<String>,
    val blockList: List<String>,
)

/**
 * Which events count as a commerce engagement (by allow and block patterns), how long an
 * engagement and a traffic source stay valid, and which URL parameters name a traffic source.
 */
data class CommerceTrackingConfig(
    val engagementTrackingAllowList: List<String>,
    val engagementTrackingBlockList: List<String>,
    val engagementTrackingExpirationHours: Int,
    val trafficSourceExpirationHours: Int,
    val trafficSourceAllowList: List<String>,
)

/**
 * The multihost livestream settings: the streaming app id and, by number of hosts, where each
 * host's video goes.
 */
data class MultiStreamConfig(
    val appId: String,
    val layouts: Map<Int, List<MultiStreamConfigLayout>>,
)

/**
 * One host's video as shares (0 to 1) of the player: its size and its top-left corner.
 */
data class MultiStreamConfigLayout(
    val height: Double,
    val width: Double,
    val xAxis: Double,
    val yAxis: Double,
)

/**
 * The settings in use: loaded from the server ([Remote]) or the built-in defaults ([Default]) when
 * the server could not be read.
 */
sealed class EnvironmentSettingsResult {
    abstract val environmentConfig: EnvironmentConfig

    data class Remote(override val environmentConfig: EnvironmentConfig) : EnvironmentSettingsResult()

    data class Default(override val environmentConfig: EnvironmentConfig) : EnvironmentSettingsResult()
}

/**
 * Gives the environment settings.
 */
interface EnvironmentSettingsRepository {
    suspend fun fetch(): EnvironmentSettingsResult
}
