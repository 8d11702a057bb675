/*
 * Called when a top-level option is picked. It clears the shared options list and refills it with
 * the new list, so the list holds exactly that content in place for the caller. It then asks the
 * view model to update additional charges from the previous and new selection.
 */
package com.gg.uma.feature.productdetail.ui

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel
import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2
import java.util.ArrayList

class CustomizationSelectedHandler(
    private val options: ArrayList<BaseUiModel>,
    private val productDetailsViewModel: ProductDetailsViewModelV2
): ((List<MTOOptionsUiModel>, MTOOptionsUiModel, MTOOptionsUiModel?) -> Unit) {

    override fun invoke(
        mtoOptionsList: List<MTOOptionsUiModel>,
        selectedOption: MTOOptionsUiModel,
        previousSelectedOption: MTOOptionsUiModel?
    ) {
        options.clear()
        options.addAll(mtoOptionsList)

        productDetailsViewModel.updateAdditionalCharges(
            previousSelectedOption = previousSelectedOption,
            selectedOption = selectedOption
        )
    }
}
