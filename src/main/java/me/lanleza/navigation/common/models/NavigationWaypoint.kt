package me.lanleza.navigation.common.models

import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.common.IndoorCoordinate
import kotlin.math.pow
import kotlin.math.sqrt

@Serializable
data class NavigationWaypoint constructor(

    /** ID - identifies this waypoint */
    val id: String,

    /** Building id for this waypoint */
    val buildingId: String,

    /** Floor order for this waypoint */
    val floorOrder: Int,

    /** The indoor coordinate of this waypoint */
    val coordinate: IndoorCoordinate
) {
    companion object {
        /** Use as waypoint ID when requesting for route from a user position. */
        const val USER_ID = "me.lanleza._UserPositionAsWaypointID_"
    }

    /**
     * Straight-line distance on x and y only; building and floor are ignored, so points on
     * different floors can read as close. From (0,0) to (3,4) this gives 5.0.
     */
    fun plainDistance(to: IndoorCoordinate): Double {
        return sqrt(
            (coordinate.x - to.x).pow(2) +
                    (coordinate.y - to.y).pow(2)
        )
    }
}
