package me.lanleza.ipssdk.realtime.ips.proximity.local

import me.lanleza.internal.services.dataManager.common.IndoorCoordinate

/**
 * Where on its floor a local proximity event fires. Sealed, so a when over definitions is
 * exhaustive.
 */
sealed class LocalProximityLocationDefinition {

    internal abstract val description: String

    /**
     * Within a short walk of [coordinate]; resolved as an [AreaCircle] of
     * [CLOSE_WALKING_DISTANCE_METERS] around it.
     */
    class CloseWalkingDistance(val coordinate: IndoorCoordinate) : LocalProximityLocationDefinition() {
        override val description: String
            get() = "closeWalkingDistance"
    }

    class AreaCircle(val center: IndoorCoordinate, val radiusMeters: Double) : LocalProximityLocationDefinition() {
        override val description: String
            get() = "areaCircle"
    }

    class AreaRectangle(val topRight: IndoorCoordinate, val bottomLeft: IndoorCoordinate) : LocalProximityLocationDefinition() {
        override val description: String
            get() = "areaRectangle"
    }

    class AreaPolygon(val points: List<IndoorCoordinate>) : LocalProximityLocationDefinition() {
        override val description: String
            get() = "areaPolygon"
    }

    companion object {
        const val CLOSE_WALKING_DISTANCE_METERS = 3.0
    }
}
