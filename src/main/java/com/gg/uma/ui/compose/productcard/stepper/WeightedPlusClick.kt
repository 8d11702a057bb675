/*
 * Handles a plus tap on a weighted stepper. It first raises a shared add-click flag on
 * ProductCardItemWrapper. It then increases the held weight by the model's increment only if the
 * result stays within maxWeight. If so, it reports ClickType.PLUS with 0 and the new weight to
 * onClick.
 */
package com.gg.uma.ui.compose.productcard.stepper

import androidx.compose.runtime.MutableState
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.uimodel.AddCtaUiModel

internal class WeightedPlusClick(
    private val weightState: MutableState<Double>,
    private val maxWeight: Float,
    private val addCtaUiModel: AddCtaUiModel,
    private val onClick: (ClickType, AddCtaUiModel, Int, Double) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Set before the bound check, so it stays true even when the increment is rejected.
        ProductCardItemWrapper.addButtonClick = true
        // Bound is checked against the weight after adding, so 4.5 with max 5 and step 1 stays 4.5.
        if (weightState.value < maxWeight && weightState.value + (addCtaUiModel.weightIncrement?.toDouble() ?: 0.0) <= maxWeight) {
            // With a null increment the check adds 0.0, so the weight stays unchanged but onClick
            // still fires whenever the weight is below max.
            addCtaUiModel.weightIncrement?.let { weightState.value += it.toDouble() }
            onClick(ClickType.PLUS, addCtaUiModel, 0, weightState.value)
        }
    }
}
