/*
 * Screen identifiers that tag where an ad interaction takes place.
 */
package com.dornerel.mcommerce.android.util

enum class AdScreen {
    HOME, SEARCH, AISLES, ORDER_CONFIRMATION, DFTA, PDP, BIA, PRODUCT_CARD_SWAP
    , PRODUCT_LIST
}
