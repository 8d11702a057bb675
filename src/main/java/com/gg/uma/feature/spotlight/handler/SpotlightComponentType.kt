/*
 * Lists the spotlight kinds that can be requested: the carousel and vertical video take search
 * text, and the horizontal video takes product and category ids.
 */
package com.gg.uma.feature.spotlight.handler

sealed class SpotlightComponentType {
    data class SpotlightCarousel(val searchQuery: String): SpotlightComponentType()
    data class SpotlightVerticalVideoBanner(val searchQuery: String): SpotlightComponentType()
    data class SpotlightHorizontalVideoBanner(
        val productId: String,
        val productCategoryId: String
    ): SpotlightComponentType()
}
