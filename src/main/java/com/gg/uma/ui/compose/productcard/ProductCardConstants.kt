/*
 * Shared literals for product card price text, sell-by-weight codes, the weighted display type and
 * variant labels.
 */
package com.gg.uma.ui.compose.productcard

object ProductCardConstants {
    const val VISIBLE: Int = 0
    /**
     * PRICE_PER_LB and SLASH carry a leading space, but PRICE_PER_EA and PRICE_LB do not.
     */
    const val PRICE_PER_LB: String = " / lb"
    const val PRICE_PER_EA: String = "ea"
    const val SLASH: String = " /"
    const val PRICE_LB = "lb"
    const val SELL_BY_WEIGHT = "W"
    const val SELL_BY_WEIGHT_P = "P"

    const val WEIGHTED_PRODUCT_DISPLAY_TYPE = 3
    const val EA = "ea"
    const val VARIANT_SIZES = "sizes"
    const val VARIANT_FLAVOR = "flavors"
}
