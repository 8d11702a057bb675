/*
 * Binds an out-of-stock row in the review list. The item-level and section-level descriptions are
 * shown only on the first row. setOOSSubHeaderVisibility lets the adapter override just the
 * section sub-header afterwards. Because onBindData resets that sub-header from isFirstItem, the
 * override must be applied after binding.
 */
package com.gg.uma.feature.reviewsubstitutions.viewholder

import android.view.View
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.reviewsubstitutions.model.SubstitutionViewItem
import com.dornerel.mcommerce.android.databinding.ItemOutOfStockBinding

class ItemOutOfStockViewHolder(val binding: ItemOutOfStockBinding):
    BaseViewHolder<SubstitutionViewItem>(binding.root) {

    override fun onBindData(data: SubstitutionViewItem) {
        // When outOfStockData is null, nothing is bound and no visibility is changed.
        data.outOfStockData?.let {
            binding.outOfStockData = it
            binding.substitutionViewItem = data
            setItemDescription(data.isFirstItem)
        }
    }

    private fun setItemDescription(
        shouldEnableItemInfo: Boolean
    ) {
        if (shouldEnableItemInfo) {
            binding.tvOrderedItemDescription.visibility = View.VISIBLE
            binding.outOfStockDescription.visibility = View.VISIBLE
        } else {
            binding.tvOrderedItemDescription.visibility = View.GONE
            binding.outOfStockDescription.visibility = View.GONE
        }
    }

    /**
     * Touches only outOfStockDescription and leaves tvOrderedItemDescription as the last bind set
     * it.
     */
    fun setOOSSubHeaderVisibility(
        shouldBeVisible: Boolean
    ) {
        if (shouldBeVisible) {
            binding.outOfStockDescription.visibility = View.VISIBLE
        } else {
            binding.outOfStockDescription.visibility = View.GONE
        }
    }
}
