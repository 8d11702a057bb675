/*
 * Describes a seller aisle by id, name, image and order; only pushSection can be reassigned.
 */
package com.gg.uma.feature.marketplace.model

data class SellerAislesResponse(
    val id: String? = null,
    val name: String? = null,
    val imageUrl: String? = null,
    val order: Int? = null,
    var pushSection: String? = null,
)
