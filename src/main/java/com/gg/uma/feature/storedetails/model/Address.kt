/*
 * Immutable store address: postal fields, three Coordinates values and a map URL; line2 and
 * walkableCoordinates default to null.
 */
package com.gg.uma.feature.storedetails.model

import androidx.annotation.Keep

@Keep
data class Address (
    val line1: String,
    val line2: Any? =null,
    val city: String,
    val state: String,
    val zipcode: String,
    val country: String,
    val displayCoordinates: Coordinates,
    val routableCoordinates: Coordinates,
    val walkableCoordinates: Any? = null,
    val googleCIDMapsURL: String
)
