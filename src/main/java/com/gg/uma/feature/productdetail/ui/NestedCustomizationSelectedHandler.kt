/*
 * Called when an option inside a nested group is picked. The entry at the given index is replaced
 * in place with the new list, and charges are then updated from the previous and new nested
 * selection.
 */
package com.gg.uma.feature.productdetail.ui

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel
import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2
import java.util.ArrayList

class NestedCustomizationSelectedHandler(
    private val options: ArrayList<BaseUiModel>,
    private val productDetailsViewModel: ProductDetailsViewModelV2
): ((List<MTOOptionsUiModel>, Int, MTOOptionsUiModel, MTOOptionsUiModel?) -> Unit) {

    override fun invoke(
        mtoOptionsList: List<MTOOptionsUiModel>,
        index: Int,
        selectedOption: MTOOptionsUiModel,
        previousSelectedNestedOption: MTOOptionsUiModel?
    ) {
        // An index outside the list throws IndexOutOfBoundsException, and an entry that is not an
        // MTOOptionsUiModel throws ClassCastException.
        val orderSize = options[index] as MTOOptionsUiModel

        // When customizationOptions is null, nothing is replaced and additional charges are not
        // updated.
        orderSize.customizationOptions?.let {
            it.clear()
            it.addAll(mtoOptionsList)

            productDetailsViewModel.updateAdditionalCharges(
                previousSelectedOption = previousSelectedNestedOption,
                selectedOption = selectedOption
            )
        }
    }
}
