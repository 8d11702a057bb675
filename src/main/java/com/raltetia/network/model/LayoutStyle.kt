package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * The styles of a node; elements holds one styling block per state (default, pressed...).
 */
@Serializable
data class LayoutStyle<Elements>(
    val elements: Elements,
)
