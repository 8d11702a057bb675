/*
 * Describes one store's banner, location, zip code, operating status and brand; every field is
 * nullable and defaults to null.
 */
package com.gg.uma.api.model.store_resolver

data class Stores(
    val banner: String? = null,
    val instacart: String? = null,
    val locationId: String? = null,
    val locationZipcode: String? = null,
    val operatingStatus: String? = null,
    val polarisBannerName: String? = null,
    val brandId: String? = null
)
