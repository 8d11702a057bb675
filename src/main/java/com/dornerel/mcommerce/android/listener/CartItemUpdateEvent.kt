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

    /** The product whose quantity changed, when the event is about one product. */
    var productId: String? = null
    var isQtyIncrease = false

    /**
     * Posted after a cart update with the ids of the updated products and the new summary; the
     * parameters come in another order than the other constructors so that calls by name only
     * reach this one.
     */
    constructor(
        productIdList: List<String>,
        productId: String?,
        isQtyIncrease: Boolean,
        newCartSummary: NewCartSummary?
    ) : this(null, productIdList, false, newCartSummary) {
        this.productId = productId
        this.isQtyIncrease = isQtyIncrease
    }
}
