/*
 * Column container whose children are required; accessibilityGrouped is false unless the JSON sets
 * it.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ColumnModel<Children, Predicates>(
    val styles: LayoutStyle<ContainerElements>? = null,
    val accessibilityGrouped: Boolean = false,
    val children: List<Children>,
)
