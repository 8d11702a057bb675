/*
 * Distribution node with container styles and an optional in-transition such as FadeIn.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class OneByOneDistributionModel<Predicates>(
    val styles: LayoutStyle<ContainerElements>? = null,
    val transition: InTransition? = null,
)
