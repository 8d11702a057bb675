/*
 * Each constant carries an image preset name. getImageUrl joins the base URL, the product id and
 * the preset wrapped in dollar signs, so CARD with id 42 gives base/42?$app-product-card$, and a
 * null id is written as the text null.
 */
package com.dornerel.twowaycomm.ui

import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModel

enum class ProductImageDimension(private val dimensPreset: String) {
    CARD("app-product-card"),
    DETAILS("app-product-details"),
    CART("app-product-cart");

    fun getImageUrl(viewModel: TwoWayCommChatViewModel, productId: String?): String =
        "${viewModel.baseImageUrl}/$productId?$$dimensPreset$"
}
