/*
 * Handles a tap on a shelf by moving the highlight, resetting filters and sort, switching the view
 * model to that shelf, refetching products and sending tracking.
 */
package com.gg.uma.feature.marketplace.ui

import com.gg.uma.feature.marketplace.adapter.SellerL3ShelfAdapter
import com.gg.uma.feature.marketplace.viewholder.SellerL3ShelfViewHolder
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.dornerel.mcommerce.android.databinding.FragmentSellerL3Binding

/**
 * ClickListener for shelf items
 */
internal class SellerL3ShelfClickHandler(
    private val binding: FragmentSellerL3Binding,
    private val fragment: SellerL3Fragment
) : SellerL3ShelfViewHolder.SellerL3ShelfClickListener {
    /**
     * A null adapter only skips the highlight move, and every later step still runs.
     */
    override fun onShelfClicked(shelfData: AisleUiData, positionSelected: Int, lastSelectedPosition: Int) {
        (binding.rvShelfList.adapter as SellerL3ShelfAdapter?)
            ?.updateShelfItemSelection(positionSelected, lastSelectedPosition)
        fragment.sellerL3ViewModel.clearFilterOnShelfChange()
        fragment.setDefaultSortPosition()
        fragment.sellerL3ViewModel.excludeOutOfStock()
        // The shelf id and name are assigned before the parameter reset and fetch below.
        fragment.sellerL3ViewModel.l4ShelfID = shelfData.aisleId
        fragment.sellerL3ViewModel.l4ShelfName = shelfData.aisleName
        fragment.sellerL3ViewModel.resetProductApiParams()
        fragment.sellerL3ViewModel.fetchProductsAPI()
        // The position is stored one-based, so tapping the first shelf at position 0 saves 1.
        fragment.sellerL3ViewModel.l3AislePosition = positionSelected + 1
        fragment.trackStateForL3L4Categories(true)
        fragment.trackServerSidePageLoadEvent()
    }
}
