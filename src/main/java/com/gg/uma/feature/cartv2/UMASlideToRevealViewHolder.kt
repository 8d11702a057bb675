package com.gg.uma.feature.cartv2

/**
 * Dedicated holder for all the view-holders which support the slide feature
 */
interface UMASlideToRevealViewHolder {
    /** close the slide, once the user tap on one of the non drawer item in the list, it will be triggered */
    fun closeSlider()
}
