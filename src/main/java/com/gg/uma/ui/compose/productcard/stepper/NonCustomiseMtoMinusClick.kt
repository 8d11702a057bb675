package com.gg.uma.ui.compose.productcard.stepper

import androidx.compose.runtime.MutableIntState
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.uimodel.AddCtaUiModel

/**
 * Click handler for the minus icon of the non-customise
 * item.
 *
 * @property qtyState mutable quantity state.
 * @property onClick callback invoked with the minus click event.
 * @property addCtaUiModel CTA model for the item.
 */
internal class NonCustomiseMtoMinusClick(
    private val qtyState: MutableIntState,
    private val onClick: (ClickType, AddCtaUiModel, Int, Double) -> Unit,
    private val addCtaUiModel: AddCtaUiModel
) : Function0<Unit> {
    /**
     * Clears the add-button flag before the quantity changes.
     */
    override fun invoke() {
        ProductCardItemWrapper.addButtonClick = false
        // Decrements by one only above 1. Examples: 3 becomes 2, while 1, 0 or a negative value
        // become 0.
        if (qtyState.intValue > 1) {
            qtyState.intValue--
        } else {
            qtyState.intValue = 0
        }
        // Always fires, even when the quantity was already 0. Weight is 0.0 because this item is
        // counted, not weighed.
        onClick(ClickType.MINUS, addCtaUiModel, qtyState.intValue, 0.0)
    }
}
