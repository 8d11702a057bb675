/*
 * Scroll listener that keeps the my-deals swipe-refresh control in step with the list position and
 * the view model's loading flag.
 */
package com.gg.uma.feature.shoppinglist.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dornerel.mcommerce.android.databinding.FragmentShoppingListMyDealsBinding

/** Swipe-to-refresh is enabled only when the list is scrolled to the top and not loading. */
class ShoppingListMyDealsScrollListener(
    private val binding: FragmentShoppingListMyDealsBinding,
    private val fragment: ShoppingListMyDealsFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Evaluated only when the scroll state changes, not on every scrolled pixel; the cast
        // throws if the layout manager is not a LinearLayoutManager.
        binding.swipeRefreshMyDeals.isEnabled =
            (recyclerView.layoutManager as LinearLayoutManager)
                .findFirstVisibleItemPosition() == 0 &&
                !fragment.shoppingListViewModel.isMyListProgressBarLoading
    }
}
