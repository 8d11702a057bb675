package com.gg.uma.feature.productdetail.viewmodel

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.util.Utils

/**
 * A failed removal of the made-to-order product from the shopping list shows the list error
 * alert; its Try Again sends the removal again.
 */
internal fun handleFailureDeleteFromList(
    response: DataWrapper<*>?,
    viewModel: ProductDetailsViewModelV2
) {
    Utils.showMyListErrorAlert(response?.message.orEmpty(), viewModel.productModel?.name) {
        viewModel.deleteFromProductList()
    }
}

/**
 * A failed add or update of the made-to-order product in the shopping list shows the list error
 * alert; its Try Again repeats the same call.
 */
internal fun handleFailureProductListAddUpdate(
    response: DataWrapper<*>?,
    viewModel: ProductDetailsViewModelV2,
    update: Boolean
) {
    Utils.showMyListErrorAlert(response?.message.orEmpty(), viewModel.productModel?.name) {
        if (update) viewModel.updateProductInList() else viewModel.addToProductList()
    }
}
