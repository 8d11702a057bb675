package me.lanleza.ipssdk.api.models

/**
 * A polygon through [points] in order; topRight and bottomLeft are the corners of its bounding box.
 */
interface IPSPolygonalShape : IPSShape {
    val topRight: IPSCoordinate
    val bottomLeft: IPSCoordinate
    val points: List<IPSCoordinate>
}
