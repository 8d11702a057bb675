package com.dornerel.mcommerce.android.model

import java.io.Serializable

/**
 * ZipCodeToCityResponse - ZipCodeToCityResponse is a data class holding the geo data for a zip code
 */
data class ZipCodeToCityResponse(
    val geo: Geo? = null
): Serializable
