/*
 * Pages and refreshes the search results list as it scrolls. Reaching the last item while no
 * spinner shows and more pages remain advances the start index by one page and fetches it.
 * Otherwise an upward scroll that moves the first visible position sets the shared flag, and the
 * next idle state refreshes the adapter. Sponsored ad impressions are checked after every scroll.
 */
package com.gg.uma.feature.search.ui

import androidx.recyclerview.widget.RecyclerView

import com.dornerel.mcommerce.android.util.firstVisibleItemPosition

import kotlin.jvm.internal.Ref

class RecyclerViewScrollListener(
    private val isScrolledUp: Ref.BooleanRef,
    private val fragment: ProductsSearchResultFragment
) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // The flag lives in a Ref.BooleanRef shared with the creator; clearing it here makes one
        // upward scroll yield one refresh.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && isScrolledUp.element) {
            fragment.refreshAdapter()
            isScrolledUp.element = false
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (fragment.isLast(recyclerView) && fragment.searchResultsViewModel.progressProductsSpinnerStatus.value == false && fragment.searchResultsViewModel.isLastPage.not()) {
            // For example, start index 40 with limit 20 becomes 60 before the request.
            fragment.searchResultsViewModel.searchStartIndex += fragment.searchResultsViewModel.searchLimit
            fragment.searchResultsViewModel.searchProductsApiCallV2()
        } else {
            val firstVisibleItemPos = recyclerView.layoutManager?.firstVisibleItemPosition() ?: -1


            if (dy < 0) {
                // A -1 baseline is only recorded on the first upward scroll, so that scroll alone
                // sets no flag.
                if (fragment.previousFirstItemPos == -1) {
                    fragment.previousFirstItemPos = firstVisibleItemPos
                }

                if (fragment.previousFirstItemPos != firstVisibleItemPos) {
                    fragment.previousFirstItemPos = firstVisibleItemPos
                    isScrolledUp.element = true
                }
            }

        }
        fragment.checkSponsoredAdViewImpression(recyclerView)
    }
}
