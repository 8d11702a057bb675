package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Padding and margin are written like CSS: "8", "8 4", or "8 4 8 4" (top end bottom start); the
 * offset is "x y".
 */
@Serializable
data class SpacingStylingProperties(
    val padding: String? = null,
    val margin: String? = null,
    val offset: String? = null,
)
