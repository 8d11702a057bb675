package com.gg.uma.feature.mylist

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.databinding.FragmentMyProductListBinding

internal class SwipeRefreshScrollListener(
    private val binding: FragmentMyProductListBinding,
    private val fragment: MyProductListFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val mSwipeRefresh = binding.swipeRefreshMyList
        val firstVisibleItemPosition =
            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // Refresh is enabled at the list top when not loading; further down only when the list is
        // empty.
        if (firstVisibleItemPosition == 0 && fragment.myListViewModel.dataLoadingState.not()) {
            mSwipeRefresh.isEnabled = true
        } else {
            mSwipeRefresh.isEnabled = fragment.myListViewModel.isMyListEmpty()
        }
    }
}
