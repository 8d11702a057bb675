/*
 * Scrollable column container of generic children with optional container styles.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ScrollableColumnModel<Children, Predicates>(
    val styles: LayoutStyle<ContainerElements>? = null,
    val children: List<Children>,
)
