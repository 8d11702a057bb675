/*
 * Carousel distribution settings; viewableItems defaults to an empty list and peekThroughSize to
 * null.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CarouselDistributionModel<Predicates>(
    val styles: LayoutStyle<ContainerElements>? = null,
    val viewableItems: List<Int> = emptyList(),
    val peekThroughSize: Float? = null,
)
