/*
 * The kinds of item interaction that smartBasketItemClicks dispatches on.
 */
package com.gg.uma.feature.personalization.aemsmartbasket.ui

enum class SmartBasketClickType {
    PRODUCT_CLICKED,
    CHECKBOX_CLICKED,
    STEPPER_CLICKED,
    SINGLE_COUPON_CLICKED,
    MULTI_COUPON_CLICKED,
    COUPON_CLIPPED
}
