/*
 * Adapts a building's per-floor converters to the building-level converter interface. Each call
 * looks up the floor id and delegates to that floor's converter.
 */
package me.lanleza.internal.services.dataManager.buildingCoordinateConverter

import me.lanleza.ipssdk.api.models.IPSBuildingCoordinatesConverter
import me.lanleza.ipssdk.api.models.IPSCoordinate
import me.lanleza.ipssdk.api.models.IPSFloorCoordinatesConverter
import me.lanleza.ipssdk.api.models.IPSHeading

/**
 * The coordinate converters of a building's floors, by floor id.
 */
internal class BuildingCoordinateConverter(
    override val buildingId: String,
    private val floorConverters: Map<String, IPSFloorCoordinatesConverter>
) : IPSBuildingCoordinatesConverter {
    override fun getFloorCoordinatesConverter(floorId: String) = floorConverters[floorId]

    /**
     * Every conversion returns null when no converter is registered for floorId rather than
     * failing, so callers must handle an unknown floor.
     */
    override fun convertFromLanleza(coordinate: IPSCoordinate, floorId: String) =
        floorConverters[floorId]?.convertFromLanleza(coordinate)

    override fun convertToLanleza(coordinate: IPSCoordinate, floorId: String) =
        floorConverters[floorId]?.convertToLanleza(coordinate)

    override fun convertFromLanleza(heading: IPSHeading, floorId: String) =
        floorConverters[floorId]?.convertFromLanleza(heading)

    override fun convertToLanleza(heading: IPSHeading, floorId: String) =
        floorConverters[floorId]?.convertToLanleza(heading)
}
