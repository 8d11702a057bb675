/*
 * Distribution node with container styles; viewableItems becomes an empty list when the payload
 * omits it.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class GroupedDistributionModel<Predicates>(
    val styles: LayoutStyle<ContainerElements>? = null,
    val viewableItems: List<Int> = emptyList(),
)
