/*
 * Holds a result's location, which is null when the reply leaves it out.
 */
package com.dornerel.core.component.geoCoding.model

data class Geometry(
    val location: Location? = null
)
