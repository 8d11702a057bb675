package com.gg.uma.ui.compose.productcard.stepper

import androidx.compose.runtime.MutableIntState
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.uimodel.AddCtaUiModel

/**
 * Click handler for the plus icon of the non-weighted
 * item.
 *
 * @property qtyState mutable quantity state.
 * @property maxQty maximum allowed quantity.
 * @property onClick callback invoked with the plus click event.
 * @property addCtaUiModel CTA model for the item.
 */
internal class NonWeightedPlusClick(
    private val qtyState: MutableIntState,
    private val maxQty: Int,
    private val onClick: (ClickType, AddCtaUiModel, Int, Double) -> Unit,
    private val addCtaUiModel: AddCtaUiModel
) : Function0<Unit> {
    /**
     * Clears the add-button flag on every tap, even when nothing changes.
     */
    override fun invoke() {
        ProductCardItemWrapper.addButtonClick = false
        // Increments only from 1 up to maxQty - 1. With maxQty 3, 2 becomes 3. At 0 or 3, no
        // change and no callback.
        if (qtyState.intValue in 1..<maxQty) {
            qtyState.intValue++
            onClick(ClickType.PLUS, addCtaUiModel, qtyState.intValue, 0.0)
        }
    }
}
