/*
 * Builds one floor converter per floor from server-supplied translation, rotation and scale
 * parameters, keyed by floor id. It then passes each coordinate or heading conversion to the
 * converter for the requested floor, and returns null when no converter exists for that id.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.ipssdk.api.models.IPSBuildingCoordinatesConverter
import me.lanleza.ipssdk.api.models.IPSCoordinate
import me.lanleza.ipssdk.api.models.IPSFloorCoordinatesConverter
import me.lanleza.ipssdk.api.models.IPSHeading
import me.lanleza.ipssdk.common.services.rest.responses.FloorConverterParams

internal class BuildingCoordinateConverter(
    override val buildingId: String,
    floorConvertersParams: List<FloorConverterParams>
) : IPSBuildingCoordinatesConverter {
    /**
     * Filled only in init, so later lookups never change its contents.
     */
    private val floorConverters: MutableMap<String, IPSFloorCoordinatesConverter?> = mutableMapOf()

    init {
        // If a floorId repeats, the later entry overwrites the earlier one, so the last parameters
        // for that floor win.
        floorConvertersParams.forEach { params ->
            floorConverters[params.floorId] = FloorCoordinatesConverter(
                params.floorId, params.translation.x, params.translation.y,
                params.rotation, params.scale.x, params.scale.y
            )
        }
    }

    override fun getFloorCoordinatesConverter(floorId: String) = floorConverters[floorId]

    override fun toString() =
        "BuildingCoordinateConverter(buildingId='$buildingId', floorConverters=$floorConverters)"

    /**
     * An unknown floor id yields null rather than throwing, here and in the three conversions
     * below.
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
