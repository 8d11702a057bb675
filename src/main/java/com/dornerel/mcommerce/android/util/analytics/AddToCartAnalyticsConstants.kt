/*
 * Holds the string keys and values the cart analytics code uses: the two add-to-cart action names,
 * event and context-data keys, and the app cart marker.
 */
package com.dornerel.mcommerce.android.util.analytics

class AddToCartAnalyticsConstants {
    companion object {
        const val BANNER ="sf.banner"
        const val ADD_TO_CART_NEW ="cart_add"
        const val ADD_TO_CART_NEW_ALL ="cart_add_all"
        const val EVENT407 ="event407"
        const val filterTypes=""
        const val CD_SEARCHFILTERTYPE ="sf.filterType"
        const val CART_TOTAL_MARKETPLACE ="sf.cartTotalMarketplace"
        const val APP_CART ="app_cart"
    }
}
