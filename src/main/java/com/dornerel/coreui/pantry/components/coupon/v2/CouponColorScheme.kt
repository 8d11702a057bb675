package com.dornerel.coreui.pantry.components.coupon.v2

/**
 * Enum class representing the color scheme for the coupon.
 */
enum class CouponColorScheme {
    /**
     * Color scheme with primary colors.
     */
    PRIMARY,

    /**
     * Color scheme with accent colors.
     */
    ACCENT
}
