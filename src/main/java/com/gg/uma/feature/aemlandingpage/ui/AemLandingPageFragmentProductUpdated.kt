/*
 * Callback for a product changed at a given index. It replaces that entry in the landing view
 * model's backing list with the copy returned by the activity view model's my-list sync.
 */
package com.gg.uma.feature.aemlandingpage.ui

import com.gg.uma.feature.aemlandingpage.viewmodel.AemLandingPageViewModel
import com.dornerel.mcommerce.android.model.ProductModel

internal class AemLandingPageFragmentProductUpdated(
    private val model: AemLandingPageViewModel,
    private val fragment: AemLandingPageFragment,
) : (Int, ProductModel) -> Unit {
    override fun invoke(
        index: Int,
        updatedModel: ProductModel,
    ) {
        // -1 signals that no matching item exists, so the list is left unchanged.
        if (index != -1) {
            model._aemLandingStateList[index] =
                fragment.mainActivityViewModel.updateMyListSyncData(updatedModel)
        }
    }
}
