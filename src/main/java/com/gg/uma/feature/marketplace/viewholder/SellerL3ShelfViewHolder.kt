/*
 * Shows one L3 shelf row by handing its AisleUiData to the layout binding. The nested interface
 * declares the shelf-click callback, which gets the shelf, its position and the previously
 * selected position (default 0).
 */
package com.gg.uma.feature.marketplace.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.dornerel.mcommerce.android.databinding.ItemMkplL3ShelfBinding

class SellerL3ShelfViewHolder(
    val viewBinding: ItemMkplL3ShelfBinding,
    val clickListener: SellerL3ShelfClickListener
) : BaseViewHolder<AisleUiData>(viewBinding.root) {
    override fun onBindData(data: AisleUiData) {
        viewBinding.aisleData = data
        viewBinding.executePendingBindings()
    }

    interface SellerL3ShelfClickListener {
        fun onShelfClicked(shelfData: AisleUiData, positionSelected: Int,lastSelectedPosition: Int = 0)
    }
}
