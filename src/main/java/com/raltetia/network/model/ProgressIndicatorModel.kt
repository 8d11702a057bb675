package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Shows the position of the current offer; indicator holds the text drawn for each offer.
 */
@Serializable
data class ProgressIndicatorModel<Predicates>(
    val styles: LayoutStyle<ContainerElements>? = null,
    val indicator: String,
    val startPosition: Int? = null,
    val accessibilityHidden: Boolean? = null,
)
