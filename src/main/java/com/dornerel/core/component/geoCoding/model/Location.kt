/*
 * A latitude and longitude pair, each nullable and null by default.
 */
package com.dornerel.core.component.geoCoding.model

data class Location(
    val lat: Double? = null,
    val lng: Double? = null
)
