package me.lanleza.navigation.ondevice

import me.lanleza.navigation.common.models.NavigationBuilding
import me.lanleza.navigation.ondevice.navgraph.NavGraphRecord

/**
 * What the navigation engine needs for one building: its floors, the navigation graph of each
 * floor and the obstacles of each map.
 */
internal data class NavigationData(
    val building: NavigationBuilding,
    val navGraphsRecords: List<NavGraphRecord>,
    val obstaclesRecords: List<ObstaclesNavigationRecord> = emptyList(),
)
