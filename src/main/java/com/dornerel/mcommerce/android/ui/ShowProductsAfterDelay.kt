/*
 * Waits one second, updates the eligible item list from the view model's start index, then hides
 * the loading spinner.
 */
package com.dornerel.mcommerce.android.ui

import android.view.View
import com.dornerel.mcommerce.android.databinding.FragmentProductListBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel
import kotlinx.coroutines.delay

internal suspend fun BaseProductListFragment<*>.showProductsAfterDelay(
    vm: BaseProductListViewModel,
    products: ArrayList<ProductModel>,
    binding: FragmentProductListBinding
) {
    delay(1_000)                                   // 1-second delay
    // If the coroutine is cancelled during the delay, neither the update nor the hiding runs.
    updateEligibleItemList(vm.startIndex, products)
    binding.progressBarLoading.visibility = View.GONE
}
