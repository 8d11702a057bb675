/*
 * Scroll listener that lets swipe-refresh work only while the list sits at its top.
 */
package com.gg.uma.feature.shoppinglist.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.databinding.FragmentAllListDetailsBinding

class SwipeRefreshScrollListener(private val binding: FragmentAllListDetailsBinding, private val fragment: AllListDetailsFragment) : RecyclerView.OnScrollListener(){
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Refresh is enabled only when row 0 is the first visible row and nothing is loading. The
        // cast throws if the list uses a layout manager that is not linear.
        binding.swipeRefreshMyList.isEnabled = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0 && !fragment.shoppingListViewModel.isMyListProgressBarLoading
    }
}
