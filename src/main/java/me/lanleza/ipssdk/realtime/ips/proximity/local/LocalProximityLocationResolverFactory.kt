package me.lanleza.ipssdk.realtime.ips.proximity.local

/**
 * Makes the resolver for an event's location definition on its floor. A close walking distance is
 * a circle of [LocalProximityLocationDefinition.CLOSE_WALKING_DISTANCE_METERS] around its point.
 */
internal class LocalProximityLocationResolverFactory {

    fun create(floorOrder: Int, definition: LocalProximityLocationDefinition): LocalProximityLocationResolver =
        when (definition) {
            is LocalProximityLocationDefinition.CloseWalkingDistance -> AreaCircleLocalProximityLocationResolver(
                floorOrder,
                LocalProximityLocationDefinition.AreaCircle(
                    definition.coordinate,
                    LocalProximityLocationDefinition.CLOSE_WALKING_DISTANCE_METERS
                )
            )
            is LocalProximityLocationDefinition.AreaCircle -> AreaCircleLocalProximityLocationResolver(floorOrder, definition)
            is LocalProximityLocationDefinition.AreaRectangle -> AreaRectangleLocalProximityLocationResolver(floorOrder, definition)
            is LocalProximityLocationDefinition.AreaPolygon -> AreaPolygonLocalProximityLocationResolver(floorOrder, definition)
        }
}
