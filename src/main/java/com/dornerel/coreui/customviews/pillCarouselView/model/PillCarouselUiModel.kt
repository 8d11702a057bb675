/*
 * One pill's display text, accessibility label, image, search query and load-more flag.
 */
package com.dornerel.coreui.customviews.pillCarouselView.model

data class PillCarouselUiModel(
    val pillName: String,
    val contentDescription: String = "",
    val isLoadMorePill: Boolean = false,
    val pillImageUrl: String = "",
    val query:String = ""
)
