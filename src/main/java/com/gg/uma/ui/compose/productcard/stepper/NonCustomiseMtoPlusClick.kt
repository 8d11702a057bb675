package com.gg.uma.ui.compose.productcard.stepper

import androidx.compose.runtime.MutableIntState
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.uimodel.AddCtaUiModel

/**
 * Click handler for the plus icon of the non-customise
 * item.
 *
 * @property qtyState mutable quantity state.
 * @property maxQty maximum allowed quantity.
 * @property onClick callback invoked with the plus click event.
 * @property addCtaUiModel CTA model for the item.
 */
internal class NonCustomiseMtoPlusClick(
    private val qtyState: MutableIntState,
    private val maxQty: Int,
    private val onClick: (ClickType, AddCtaUiModel, Int, Double) -> Unit,
    private val addCtaUiModel: AddCtaUiModel
) : Function0<Unit> {
    /**
     * Both checkMtoLimit and the maxQty bound must pass before anything changes.
     */
    override fun invoke() {
        if (ProductCardItemWrapper.checkMtoLimit(qtyState.intValue,maxQty)) {
            // The add-button flag is set only when checkMtoLimit passes.
            ProductCardItemWrapper.addButtonClick = true
            // With maxQty 5, a quantity of 4 becomes 5 and is reported. At 5, no increment and no
            // callback.
            if (qtyState.intValue < maxQty) {
                qtyState.intValue++
                onClick(ClickType.PLUS, addCtaUiModel, qtyState.intValue,0.0)
            }
        }
    }
}
