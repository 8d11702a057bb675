/*
 * Product card display modes. isNavigation covers the direction CTA and both distance modes, while
 * isShowingDistance covers only the two distance modes.
 */
package com.gg.uma.feature.wayfinder.viewmodel

enum class ProductCardViewState {
    SHOW_NOTHING,
    SHOW_AISLE,
    SHOW_DIRECTION_CTA,
    SHOW_DISTANCE_LOADING,
    SHOW_DISTANCE_TO_PRODUCT;

    fun isNavigation() = this == SHOW_DIRECTION_CTA || isShowingDistance()

    fun isShowingDistance(): Boolean {
        return this == SHOW_DISTANCE_TO_PRODUCT || this == SHOW_DISTANCE_LOADING
    }
}
