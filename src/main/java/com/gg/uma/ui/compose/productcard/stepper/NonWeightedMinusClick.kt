package com.gg.uma.ui.compose.productcard.stepper

import androidx.compose.runtime.MutableIntState
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.uimodel.AddCtaUiModel

/**
 * Click handler for the minus icon of the non-weighted
 * item.
 *
 * @property qtyState mutable quantity state.
 * @property onClick callback invoked with the minus click event.
 * @property addCtaUiModel CTA model for the item.
 */
internal class NonWeightedMinusClick(
    private val qtyState: MutableIntState,
    private val onClick: (ClickType, AddCtaUiModel, Int, Double) -> Unit,
    private val addCtaUiModel: AddCtaUiModel
) : Function0<Unit> {
    /**
     * Clears the add-button flag before adjusting the count.
     */
    override fun invoke() {
        ProductCardItemWrapper.addButtonClick = false
        // Above 1 the count drops by one, for example 2 becomes 1. Otherwise it is forced to 0.
        if (qtyState.intValue > 1) {
            qtyState.intValue--
        } else {
            qtyState.intValue = 0
        }
        // The callback runs on every tap, including at 0, with weight fixed at 0.0.
        onClick(ClickType.MINUS, addCtaUiModel, qtyState.intValue, 0.0)
    }
}
