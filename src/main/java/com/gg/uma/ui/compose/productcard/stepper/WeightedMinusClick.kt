package com.gg.uma.ui.compose.productcard.stepper

import androidx.compose.runtime.MutableState
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.uimodel.AddCtaUiModel

/**
 * Click handler for the minus icon of the weighted
 * item.
 *
 * @property addCtaUiModel CTA model for the item.
 * @property onClick callback invoked with the minus click event.
 * @property weightState mutable weight state.
 */
internal class WeightedMinusClick(
    private val addCtaUiModel: AddCtaUiModel,
    private val onClick: (ClickType, AddCtaUiModel, Int, Double) -> Unit,
    private val weightState: MutableState<Double>
) : Function0<Unit> {
    /**
     * Clears the add-button flag before the weight is adjusted.
     */
    override fun invoke() {
        ProductCardItemWrapper.addButtonClick = false
        // When weightIncrement is null the weight stays unchanged, but the callback below still
        // fires.
        addCtaUiModel.weightIncrement?.let {
            // Subtracts one increment while the weight is positive, for example 1.5 with a 0.5
            // step becomes 1.0.
            if (weightState.value > 0.0) {
                weightState.value -= it
            } else {
                weightState.value = 0.0
            }
        }
        // Quantity is always 0 here because the amount travels in the weight argument.
        onClick(
            ClickType.MINUS,
            addCtaUiModel,
            0,
            weightState.value
        )
    }
}
