/*
 * Code and message pair reported in the Delivery, Instore and Pickup error lists.
 */
package com.gg.uma.api.model.store_resolver

data class Error(
    val code: String? = null,
    val message: String? = null
)
