/*
 * Click action that forwards a reviews tap to the product details view model.
 */
package com.gg.uma.feature.productdetail.adapter

class ReviewsClickAction(private val adapter: ProductDetailsAdapter) : () -> Unit {
    override fun invoke() {
        adapter.productDetailsViewModelV2.reviewsClicked()
    }
}
