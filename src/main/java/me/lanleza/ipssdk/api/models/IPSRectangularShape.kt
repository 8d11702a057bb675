package me.lanleza.ipssdk.api.models

/**
 * An axis-aligned rectangle given by two opposite corners.
 */
interface IPSRectangularShape : IPSShape {
    val topRight: IPSCoordinate
    val bottomLeft: IPSCoordinate
}
