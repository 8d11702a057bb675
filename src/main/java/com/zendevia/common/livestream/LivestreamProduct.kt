/*
 * Wraps a livestream product's identifier as a single-field value.
 */
package com.zendevia.common.livestream

data class LivestreamProduct(
    val id: String
)
