package com.dornerel.mcommerce.android.ui

import androidx.lifecycle.ViewModelProviders

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.viewmodel.PopularItemsViewModel

class PopularItemsFragment : BaseProductListFragment<PopularItemsViewModel>() {

    /**
     * Scoped to this fragment rather than the activity, so it is not shared with other screens.
     */
    override fun setViewModel(): PopularItemsViewModel {
        return ViewModelProviders.of(this, PopularItemsViewModel.Factory()).get(
            PopularItemsViewModel::class.java
        )
    }

    override fun setTitle(): String {
        return resources.getString(R.string.must_have_grabs)
    }

    override fun postInit() {}

    override fun refreshAdapter() {
        super.refreshAdapter()
    }

    override fun trackState() {}

    /**
     * Showing the fragment again refreshes the list; hiding it does nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshAdapter()
        }
    }

    /**
     * Returns a layout resource id as header.
     *
     * @return int
     */
    override fun setHeaderListLayout(): Int {
        return R.layout.club_card_special_details_header
    }

    /**
     * Returns a layout resource id as product item.
     *
     * @return Int
     */
    override fun setItemLayout(): Int {
        return R.layout.pl_aisles_item_layout_tom
    }

    /**
     * Returns a array resource id as sort options list.
     *
     * @return Int
     */
    override fun setSortOptions(): Int {
        return R.array.sort_values_for_aisle
    }

    /**
     * Returns sort by position
     *
     * @return Int
     */
    override fun setInitSortOptionPosition(): Int {
        // Position in the sort_values_for_aisle array; it must stay within range if that array
        // shrinks.
        return 3
    }
}
