/*
 * Holds location fields that default to null; implementing java.io.Serializable lets instances be
 * written with Java object serialization.
 */
package com.dornerel.mcommerce.android.model

import java.io.Serializable

data class Geo(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val address2: String? = null,
    val region: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
    val granularity: String? = null
) : Serializable
