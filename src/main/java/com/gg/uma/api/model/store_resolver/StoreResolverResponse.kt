/*
 * Holds the store resolver result as optional delivery, in-store and pickup parts.
 */
package com.gg.uma.api.model.store_resolver

data class StoreResolverResponse(

    val delivery: Delivery? = null,
    val instore: Instore? = null,
    val pickup: Pickup? = null

)
