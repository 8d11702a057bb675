package me.lanleza.ipssdk.api.models

/**
 * The floor converters of one building; every conversion answers null for a floor it has no
 * converter for.
 */
interface IPSBuildingCoordinatesConverter {
    val buildingId: String

    fun getFloorCoordinatesConverter(floorId: String): IPSFloorCoordinatesConverter?

    fun convertFromLanleza(coordinate: IPSCoordinate, floorId: String): IPSCoordinate?

    fun convertToLanleza(coordinate: IPSCoordinate, floorId: String): IPSCoordinate?

    fun convertFromLanleza(heading: IPSHeading, floorId: String): IPSHeading?

    fun convertToLanleza(heading: IPSHeading, floorId: String): IPSHeading?
}
