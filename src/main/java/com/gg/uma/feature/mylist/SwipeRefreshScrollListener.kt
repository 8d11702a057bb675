/*
 * Turns the deals list's pull-to-refresh on or off on each scroll state change, from the first
 * visible row and the view model's loading and empty state.
 */
package com.gg.uma.feature.mylist

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.databinding.FragmentMyListTabDealsBinding

class SwipeRefreshScrollListener(
    private val binding: FragmentMyListTabDealsBinding,
    private val fragment: MyListTabDealsFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val swipeLayout = binding.swipeRefreshMyList
        // Requires the list to use a LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        // Refresh is allowed at the top while not loading; otherwise, such as scrolled to row 5 or
        // still loading, only when the list is empty.
        if (position == 0 && !fragment.myListViewModel.dataLoadingState)
            swipeLayout.isEnabled = true
        else
            swipeLayout.isEnabled = fragment.myListViewModel.isMyListEmpty()
    }
}
