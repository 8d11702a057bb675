package me.lanleza.internal.services.dataModel.navigation

/**
 * How navigation keeps its route: whether navigation data is preloaded, when a route is
 * recalculated, and how the route's tail behind the user is trimmed as they walk.
 */
data class NavigationConfig(
    val isNavigationDataPreloadingEnabled: Boolean,
    val minDistanceToRecalculateNavRouteMeters: Double,
    val shouldUseTailTrimming: Boolean,
    val tailTrimming_maxPositionJumpMeters: Double,
    val tailTrimming_AcceptableDistanceToRouteSegmentMeters: Double,
    val tailTrimming_RouteSegmentLengthMeters: Double,
    val tailTrimming_DistanceShrinkingRation: Double,
    val tailTrimming_RouteRecalculationDistanceMeters: Double,
    val tailTrimming_AllowFirstWaypointTrimming: Boolean,
    val tailTrimming_FirstWaypointTrimmingMaxDistance: Double,
    val minDistanceBetweenStartAndPosition: Double,
)
