package com.dornerel.mcommerce.android.util

/**
 * Settings of the geocoding service that the pharmacy module calls ("geo_locator") to turn a
 * searched zip code or address into a location.
 */
object GeoCoderConfig {

    /** The key is not kept in the source; it reads as a placeholder. */
    private const val MAPS_API_KEY = "YOUR_MAPS_API_KEY"

    /** The query parameters that every geocoding request sends. */
    fun queryParams(): List<Pair<String, String>> = listOf(Pair("key", MAPS_API_KEY))
}
