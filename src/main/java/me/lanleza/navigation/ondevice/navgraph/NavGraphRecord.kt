package me.lanleza.navigation.ondevice.navgraph

/**
 * The navigation graph of one map of one floor, with the ids it is stored under.
 */
data class NavGraphRecord(
    val spaceId: String,
    val buildingId: String,
    val floorId: String,
    val mapId: String,
    val version: Int,
    val navGraph: NavGraph,
)
