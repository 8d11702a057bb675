package com.gg.uma.feature.customcake.model

/**
 * The collection created for a custom cake design; its id and reference id go with the cart item.
 */
data class CreateCollectionResponse(
    val id: String? = null,
    val refId: String? = null
)
