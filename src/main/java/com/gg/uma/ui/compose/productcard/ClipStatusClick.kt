/*
 * Fits the shared card callback to the clip button's two-argument handler. It forwards the given
 * click type with this card's model, and the clip status goes unused.
 */
package com.gg.uma.ui.compose.productcard

import com.gg.uma.ui.compose.productcard.uimodel.ProductCardUiModel
import com.dornerel.coreui.pantry.components.button.PDSClipButtonStatus

internal class ClipStatusClick(
    private val onClick: (ClickType, ProductCardUiModel) -> Unit,
    private val productCardUiModel: ProductCardUiModel,
) : (ClickType, PDSClipButtonStatus) -> Unit {
    override fun invoke(clickType: ClickType, clipStatus: PDSClipButtonStatus) {
        onClick(clickType, productCardUiModel)
    }
}
