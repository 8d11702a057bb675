package me.lanleza.ipssdk.api.models

/**
 * The outline of a region placement on its floor. type tells the kind: 0 rectangle
 * ([IPSRectangularShape]), 1 circle ([IPSCircularShape]), 2 polygon ([IPSPolygonalShape]).
 */
interface IPSShape {
    val type: Int
    val center: IPSCoordinate

    companion object {
        const val TYPE_RECTANGLE = 0
        const val TYPE_CIRCLE = 1
        const val TYPE_POLYGON = 2
    }
}
