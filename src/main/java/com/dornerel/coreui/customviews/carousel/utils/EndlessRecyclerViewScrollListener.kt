/*
 * Calls onLoadMore with a rising page number when a linear list scrolls near its end, then holds
 * off until the item count grows. The loading flag and previousTotalItemCount together allow only
 * one request per growth of the list, and resetState puts both back to their start values.
 */
package com.dornerel.coreui.customviews.carousel.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessRecyclerViewScrollListener @JvmOverloads constructor(
    private val mLayoutManager: LinearLayoutManager,
    private val visibleThreshold: Int = 5
) : RecyclerView.OnScrollListener() {

    private var currentPage = 0
    private var previousTotalItemCount = 0
    private var startingPageIndex = 0
    private var loading = true

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition()
        val totalItemCount = mLayoutManager.itemCount

        // A smaller count means the data was replaced, so paging starts again from
        // startingPageIndex.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex
            previousTotalItemCount = totalItemCount

            if (totalItemCount == 0) {
                loading = true
            }
        }

        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // Example: threshold 5, 20 items and last visible position 16 give 21 > 20, so the next
        // page is requested.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage)
            loading = true
        }
    }

    abstract fun onLoadMore(page: Int)

    fun resetState() {
        this.currentPage = this.startingPageIndex
        this.previousTotalItemCount = 0
        this.loading = true
    }
}
