package com.dornerel.coreui.pantry.components.coupon

/**
 * Adding a value breaks every exhaustive when over this type until it handles the new value.
 */
enum class CouponClickType {
    /**
     * Click type where only the clip/add button is clicked.
     */
    CLIP_BUTTON_CLICK,

    /**
     * Click on the entire coupon, but not the clip button
     */
    COUPON_CLICK;


}
