/*
 * One geocoding result that carries only its geometry, null by default.
 */
package com.dornerel.core.component.geoCoding.model

data class Result(
    val geometry: Geometry? = null
)
