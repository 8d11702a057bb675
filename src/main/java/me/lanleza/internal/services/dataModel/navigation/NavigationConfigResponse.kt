package me.lanleza.internal.services.dataModel.navigation

import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a payload missing any key still decodes.
 * Property names are the JSON keys, so renaming one changes which key is read.
 */
@Serializable
internal data class NavigationConfigResponse(
    val isNavigationDataPreloadingEnabled: Boolean? = null,
    val minDistanceToRecalculateNavRouteMeters: Double? = null,
    val shouldUseTailTrimming: Boolean? = null,
    val tailTrimming_maxPositionJumpMeters: Double? = null,
    val tailTrimming_AcceptableDistanceToRouteSegmentMeters: Double? = null,
    val tailTrimming_RouteSegmentLengthMeters: Double? = null,
    val tailTrimming_DistanceShrinkingRation: Double? = null,
    val tailTrimming_RouteRecalculationDistanceMeters: Double? = null,
    val tailTrimming_AllowFirstWaypointTrimming: Boolean? = null,
    val tailTrimming_FirstWaypointTrimmingMaxDistance: Double? = null,
    val minDistanceBetweenStartAndPosition: Double? = null,
) {
    /**
     * A field that is null or absent falls back to its fixed default, while any supplied value,
     * including zero or negative, passes through unchecked. A payload carrying only
     * shouldUseTailTrimming=false turns tail trimming off and leaves every other setting at its
     * default, such as 8.0 for the position jump.
     */
    fun toNavigationConfig() = NavigationConfig(
        isNavigationDataPreloadingEnabled = isNavigationDataPreloadingEnabled ?: true,
        minDistanceToRecalculateNavRouteMeters = minDistanceToRecalculateNavRouteMeters ?: 1.0,
        shouldUseTailTrimming = shouldUseTailTrimming ?: true,
        tailTrimming_maxPositionJumpMeters = tailTrimming_maxPositionJumpMeters ?: 8.0,
        tailTrimming_AcceptableDistanceToRouteSegmentMeters = tailTrimming_AcceptableDistanceToRouteSegmentMeters ?: 3.5,
        tailTrimming_RouteSegmentLengthMeters = tailTrimming_RouteSegmentLengthMeters ?: 0.5,
        tailTrimming_DistanceShrinkingRation = tailTrimming_DistanceShrinkingRation ?: 0.75,
        tailTrimming_RouteRecalculationDistanceMeters = tailTrimming_RouteRecalculationDistanceMeters ?: 2.0,
        tailTrimming_AllowFirstWaypointTrimming = tailTrimming_AllowFirstWaypointTrimming ?: true,
        tailTrimming_FirstWaypointTrimmingMaxDistance = tailTrimming_FirstWaypointTrimmingMaxDistance ?: 5.0,
        minDistanceBetweenStartAndPosition = minDistanceBetweenStartAndPosition ?: 0.05,
    )
}
