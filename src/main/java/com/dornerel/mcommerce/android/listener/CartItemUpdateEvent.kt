package com.dornerel.mcommerce.android.listener

import com.dornerel.mcommerce.android.model.NewCartSummary
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class CartItemUpdateEvent(
    inError: NetworkError?,
    updatedProductIds: List<String>?,
    isFromCartDialog: Boolean
) {

    var networkError: NetworkError? = inError
    var productIds: List<String> = arrayListOf()
    var isFromCartDialog = false
    var cartSummary: NewCartSummary? = null

    init {
        // A null list keeps the empty default, so productIds is never null.
        updatedProductIds?.let { productIds = updatedProductIds }
        this.isFromCartDialog = isFromCartDialog
    }

    constructor(
        inError: NetworkError?,
        updatedProductIds: List<String>?,
        isFromCartDialog: Boolean,
        cartSummary: NewCartSummary?
    ) : this(inError, updatedProductIds, isFromCartDialog) {
        // cartSummary stays null unless this four-argument constructor is used.
        this.cartSummary = cartSummary
    }

}
