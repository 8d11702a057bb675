/*
 * Shows the shelf list on a successful, non-empty load with an attached adapter, and otherwise
 * hides it and shows an error dialog.
 */
package com.gg.uma.feature.marketplace.ui

import android.view.View
import com.gg.uma.feature.marketplace.adapter.SellerL3ShelfAdapter
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.databinding.FragmentSellerL3Binding

/**
 * Shelf List data observer
 */
internal class ShelfListObserver(
    private val binding: FragmentSellerL3Binding,
    private val fragment: SellerL3Fragment
) : (DataWrapper<List<AisleUiData>>) -> Unit {

    override fun invoke(dataWrapper: DataWrapper<List<AisleUiData>>) {
        // All checks must pass, so a successful but empty list, or a list that arrives before an
        // adapter is set, falls through to the error branch.
        if (dataWrapper.status == DataWrapper.STATUS.SUCCESS &&
            !dataWrapper.data.isNullOrEmpty() &&
            dataWrapper?.data != null &&
            binding.rvShelfList.adapter != null
        ) {
            binding.rvShelfList.visibility = View.VISIBLE
            (binding.rvShelfList.adapter as SellerL3ShelfAdapter)
                .submitData(binding.rvShelfList, dataWrapper?.data!!)
        } else {
            binding.rvShelfList.visibility = View.GONE
            // For every failing case, the list is hidden first and then the error dialog is shown.
            fragment.displayErrorDialogForFetchShelfList()
        }
    }
}
