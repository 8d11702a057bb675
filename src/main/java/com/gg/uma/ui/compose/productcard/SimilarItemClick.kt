/*
 * Adapts the shared card callback into a no-argument handler that reports a similar-item click
 * with this card's model.
 */
package com.gg.uma.ui.compose.productcard

import com.gg.uma.ui.compose.productcard.uimodel.ProductCardUiModel

internal class SimilarItemClick(
    private val onClick: (ClickType, ProductCardUiModel) -> Unit,
    private val productCardUiModel: ProductCardUiModel,
) : () -> Unit {
    override fun invoke() {
        onClick(ClickType.SIMILAR_ITEM, productCardUiModel)
    }
}
