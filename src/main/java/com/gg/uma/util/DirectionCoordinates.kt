/*
 * Holds an optional user position and store position, each as a nullable latitude and longitude.
 */
package com.gg.uma.util

data class DirectionCoordinates(
    val userLat: Double?,
    val userLon: Double?,
    val storeLat: Double?,
    val storeLon: Double?
)
