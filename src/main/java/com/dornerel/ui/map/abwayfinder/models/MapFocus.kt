/*
 * Groups a coordinate, rotation, zoom level and offset flag into one value.
 */
package com.dornerel.ui.map.abwayfinder.models

data class MapFocus(
    val coordinate: AppCoordinate,
    val rotation: Double,
    val zoom: Float,
    val applyOffset: Boolean
)
