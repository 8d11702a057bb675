/*
 * Selects the list to page: the buy-side items or the get-side items.
 */
package com.dornerel.mcommerce.android.viewmodel

enum class EligibleItemsType {
    BUY_X, GET_Y
}
