/*
 * Calls the activity view model's my-list sync update for each loaded product, then replaces the
 * view model's product state list with a snapshot copy of the loaded data.
 */
package com.gg.uma.feature.browsebyaisle.ui

import com.gg.uma.feature.browsebyaisle.viewmodel.AisleL3ViewModel
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper

internal class AisleL3ProductSyncJob(
    private val productList: DataWrapper<List<ProductModel>>,
    private val fragment: ProductListForAisleL3Fragment,
    private val model: AisleL3ViewModel,
) {
    operator fun invoke() {
        val list = productList.data.toList()
        list.forEach {
            fragment.activityViewModel.updateMyListSyncData(it)
        }
        // Clearing before adding leaves no stale entries from an earlier load.
        model._aisleL3productStateList.clear()
        model._aisleL3productStateList.addAll(list)
    }
}
