package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Moves to the next ("Forward") or the previous ("Backward") offer.
 */
@Serializable
data class ProgressControlModel<Children, Predicates>(
    val styles: LayoutStyle<ContainerElements>? = null,
    val direction: String,
    val children: List<Children>,
)
