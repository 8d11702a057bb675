/*
 * Holds a list of Double coordinate values together with a type string.
 */
package com.gg.uma.feature.storedetails.model

import androidx.annotation.Keep

@Keep
data class Coordinates (
    val coordinates: List<Double>,
    val type: String
)
