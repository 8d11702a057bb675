/*
 * Fetches preferred customizations for a product, then posts a wrapper of the response and product
 * to showHideMTOBiaBottomSheet, or posts null when nothing usable came back.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.mto.model.BIACustomizableProductWrapper
import com.gg.uma.feature.mto.model.PreferedCustomizationsResponse
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.ProductModel
import kotlinx.coroutines.launch

internal fun MainActivityViewModel.mtoPrefCustomizations(productModel: ProductModel?) {
    viewModelScope.launch {
        // A null product or id ends the coroutine with nothing posted.
        val productId = productModel?.id ?: return@launch
        val result = storeRepository.mtoPrefCustomizations(productId)
        val response: PreferedCustomizationsResponse? = result.data
        val options = response?.bpn
        val isApiSuccess = result.status == DataWrapper.STATUS.SUCCESS
        // All three checks must hold, so a SUCCESS with an empty bpn list still posts null.
        if (isApiSuccess && response != null && !options.isNullOrEmpty()) {
            // The product's image URL is copied onto the response as a string before posting.
            response.productImageUrl = "${productModel.imageUrl}"
            showHideMTOBiaBottomSheet.postValue(BIACustomizableProductWrapper(response, productModel))
        } else {
            showHideMTOBiaBottomSheet.postValue(null)
        } }
}
