/*
 * Scroll listener for the product list fragment with two modes. With pagination on, it requests
 * the next page at the list's end, adjusts app bar elevation by scroll direction and shows or
 * hides the divider line as the app bar expands or collapses. With pagination off, it disables
 * product card tooltips and refreshes the adapter once the first row scrolls away while a tutorial
 * is still due.
 */
package com.dornerel.mcommerce.android.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.util.UserUtils
import com.google.android.material.appbar.AppBarLayout
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.firstVisibleItemPosition

class RecyclerViewScrollListener(
    private val enablePagination: Boolean,
    private val fragment: BaseProductListFragment<*>
) : RecyclerView.OnScrollListener() {

    /**
     * Shows the divider when the app bar is fully expanded (offset 0), except for member specials,
     * and hides it once the offset reaches the full scroll range, e.g. -200 with a range of 200.
     */
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        if (verticalOffset == 0) {
            if (!fragment.mViewModel.isMemberSpecial) {
                fragment.viewDividerLine?.visibility = View.VISIBLE
            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            fragment.viewDividerLine?.visibility = View.GONE
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (enablePagination) {
            if (this.fragment.isLast(recyclerView)) {
                // isLoading is set before the fetch, so later scroll-state changes skip this
                // branch and send no second page request until the flag is cleared.
                if (!this.fragment.isLoading && this.fragment.mViewModel.isProgressView) {
                    this.fragment.isLoading = true
                    this.fragment.binding?.progressBarLoading?.visibility = View.VISIBLE
                    this.fragment.mViewModel.fetchNextPageForPagination()
                }
            }
        } else {
            val layoutManager = recyclerView.layoutManager
            // Position 1 means the first row is no longer visible; the tooltips are turned off and
            // the adapter redrawn only while either tutorial is still pending.
            if (layoutManager != null && layoutManager.firstVisibleItemPosition() == 1 && (UserUtils.shouldShowProductListMapLinkTutorial(
                    this.fragment.requireContext()
                ) || UserUtils.shouldShowProductListTutorial(this.fragment.requireContext()))
            ) {
                Utils.enableProductCardsTooltips(false)
                Constants.isDealsOfferDetailsOrSponsoredAdIsVisible = true
                this.fragment.refreshAdapter()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (enablePagination) {
            // Scrolling down lifts the app bar to elevation_3; it drops back to elevation_0 only
            // on an upward scroll with the first item visible again.
            if (dy > 0) {
                fragment.appbar?.elevation = fragment.resources.getDimension(R.dimen.elevation_3)
                fragment.appbar?.translationZ = fragment.resources.getDimension(R.dimen.elevation_3)
            } else {
                val layoutManager = recyclerView.layoutManager
                if (dy < 0 && layoutManager != null && layoutManager.firstVisibleItemPosition() == 0) {
                    fragment.appbar?.elevation = fragment.resources.getDimension(R.dimen.elevation_0)
                    fragment.appbar?.translationZ = fragment.resources.getDimension(R.dimen.elevation_0)
                }
            }
            // AppBarLayout skips a listener it already holds, so this adds it only once.
            fragment.appbar?.addOnOffsetChangedListener(offsetChangedListener)
        }
    }
}
