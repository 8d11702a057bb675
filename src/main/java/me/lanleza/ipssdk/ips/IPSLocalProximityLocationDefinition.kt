/*
 * Each factory copies the x and y of its IPSCoordinate arguments into IndoorCoordinate and wraps
 * the matching LocalProximityLocationDefinition case, which the rest of the SDK reads through the
 * internal field.
 */
package me.lanleza.ipssdk.ips

import me.lanleza.internal.services.dataManager.common.IndoorCoordinate
import me.lanleza.ipssdk.api.models.IPSCoordinate
import me.lanleza.ipssdk.realtime.ips.proximity.local.LocalProximityLocationDefinition

/**
 * Public wrapper over the internal location definition; the constructor is internal, so callers
 * use closeWalkingDistance, areaCircle, areaRectangle or areaPolygon. Coordinates are in meters on
 * the event's floor.
 */
class IPSLocalProximityLocationDefinition internal constructor(
    internal val locationDefinition: LocalProximityLocationDefinition
) {

    companion object {
        /**
         * Triggered within a short walk of the coordinate.
         */
        fun closeWalkingDistance(coordinate: IPSCoordinate): IPSLocalProximityLocationDefinition =
            IPSLocalProximityLocationDefinition(LocalProximityLocationDefinition.CloseWalkingDistance(coordinate.toIndoorCoordinate()))

        /**
         * The radius is passed on unchanged; nothing here checks that it is positive.
         */
        fun areaCircle(centerCoordinate: IPSCoordinate, radiusInMeters: Double): IPSLocalProximityLocationDefinition =
            IPSLocalProximityLocationDefinition(
                LocalProximityLocationDefinition.AreaCircle(centerCoordinate.toIndoorCoordinate(), radiusInMeters)
            )

        /**
         * The corners keep the order AreaRectangle takes: top-right first, then bottom-left.
         */
        fun areaRectangle(topRightCoordinate: IPSCoordinate, bottomLeftCoordinate: IPSCoordinate): IPSLocalProximityLocationDefinition =
            IPSLocalProximityLocationDefinition(
                LocalProximityLocationDefinition.AreaRectangle(
                    topRightCoordinate.toIndoorCoordinate(),
                    bottomLeftCoordinate.toIndoorCoordinate()
                )
            )

        /**
         * The list order becomes the vertex order; the number of vertices is not checked here.
         */
        fun areaPolygon(coordinates: List<IPSCoordinate>): IPSLocalProximityLocationDefinition =
            IPSLocalProximityLocationDefinition(
                LocalProximityLocationDefinition.AreaPolygon(coordinates.map { it.toIndoorCoordinate() })
            )

        /**
         * Only x and y are carried over into the indoor coordinate.
         */
        private fun IPSCoordinate.toIndoorCoordinate() = IndoorCoordinate(x, y)
    }
}
