package me.lanleza.ipssdk.api.models

/**
 * Converts coordinates and headings of one floor between the positioning frame and the client's
 * own floor plan frame.
 */
interface IPSFloorCoordinatesConverter {
    val floorId: String

    fun convertFromLanleza(coordinate: IPSCoordinate): IPSCoordinate

    fun convertToLanleza(coordinate: IPSCoordinate): IPSCoordinate

    fun convertFromLanleza(heading: IPSHeading): IPSHeading

    fun convertToLanleza(heading: IPSHeading): IPSHeading
}
