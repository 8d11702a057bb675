package com.gg.uma.feature.productdetail.ui

import androidx.compose.runtime.MutableState
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel
import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2
import java.util.ArrayList

/**
 * Callback for a main option pick. It updates the shared image URL state and the shared options
 * list, and refetches modifiers when the pick changed.
 */
class OptionSelectedHandler(
    private val options: ArrayList<BaseUiModel>,
    private val cakeImageUrlState: MutableState<String?>,
    private val productDetailsViewModel: ProductDetailsViewModelV2
): ((List<MTOOptionsUiModel>, MTOOptionsUiModel, MTOOptionsUiModel?) -> Unit) {

        private var lastImageUrl: String? = null

        override fun invoke(
            mtoOptionsList: List<MTOOptionsUiModel>,
            selectedOption: MTOOptionsUiModel,
            previousSelectedOption: MTOOptionsUiModel?
        ) {
            //Update image code
            cakeImageUrlState.value?.let { lastImageUrl = it }
            val newImageUrl = selectedOption.shape
                ?.uppercase()
                ?.let {
                    // The new URL comes from updateCakeImageUrl. When the shape is null or there
                    // is no known image, the state becomes null and the image is hidden.
                    lastImageUrl?.let { oldImageUrl ->
                        productDetailsViewModel.updateCakeImageUrl(oldImageUrl, it)
                    }
                }
            cakeImageUrlState.value = newImageUrl

            //Update UI model code
            options.clear()
            // The shared list is replaced in place, so anyone holding the same list sees the new
            // options.
            options.addAll(mtoOptionsList)

            //Refetch custom modifiers when the selection changed
            if (selectedOption.upcId != previousSelectedOption?.upcId) {
                // A first pick with no previous option still refetches, unless its upcId is null
                // too.
                productDetailsViewModel.fetchUpdatedCustomModifiers(selectedOption)
            }
        }
    }
