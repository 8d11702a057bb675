/*
 * Scrollable row container of generic children with optional container styles.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ScrollableRowModel<Children, Predicates>(
    val styles: LayoutStyle<ContainerElements>? = null,
    val children: List<Children>,
)
