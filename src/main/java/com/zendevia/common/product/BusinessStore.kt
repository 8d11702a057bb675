package com.zendevia.common.product

import java.io.Serializable

/**
 * The store that sells a product: its id and the name shown for it.
 */
data class BusinessStore(
    val id: String,
    val displayName: String,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
