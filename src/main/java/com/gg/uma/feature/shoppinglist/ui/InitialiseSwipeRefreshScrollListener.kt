/*
 * Keeps pull-to-refresh from starting unless the list sits at its top and no list load is in
 * progress, rechecking both whenever the scroll state changes.
 */
package com.gg.uma.feature.shoppinglist.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.databinding.FragmentShoppingListDetailsBinding

/**
 * Enables swipe refresh only when the list is scrolled to the top and not loading.
 */
class InitialiseSwipeRefreshScrollListener(private val binding: FragmentShoppingListDetailsBinding, private val fragment: ShoppingListProductsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Example: first visible position 0 with no load running enables refresh, while position
        // 3, or any running load, disables it; the cast throws if the list uses another layout
        // manager.
        binding.swipeRefreshMyList.isEnabled = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0 &&
                !(fragment.shoppingListViewModel).isMyListProgressBarLoading
    }
}
