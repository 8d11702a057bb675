/*
 * Scrolls the shopping list to the first row with deals and anchors the deals-in-list tooltip on
 * it, using two chained 500 ms posts on the recycler view. When tooltips are suppressed, or no
 * deal row lies past the top, it focuses the view map instead, but only while the screen is
 * visible.
 */
package com.gg.uma.feature.shoppinglist.ui

import android.view.View
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.customviews.UMASlideToRevealLayout
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.isNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun scrollToDealsInListTooltip(fragment: AllListDetailsFragment) {
    // Show the deals-in-list tooltip on the first item having deals, otherwise focus the view map.
    fragment.binder?.let { binding ->
        binding.rvShoppingList?.let { rvShoppingList ->
            if (rvShoppingList.context.isNull() || !UserUtils.shouldShowDealsInListToolTips(Settings.GetSingltone().appContext) || fragment.clippedDealsTabTooltip != null) {
                if (fragment.isScreenVisible()) fragment.focusOnViewMap()
                return
            }
            fragment.calculateFirstItemHavingDealsPosition()
            rvShoppingList.postDelayed({
                // Position 0 counts as having no deal row and takes the view-map branch. For
                // example, position 4 with 10 items scrolls to that row, while position 10 with 10
                // items does nothing at all.
                if (fragment.firstItemHavingDealsPosition > 0) {
                    if (fragment.firstItemHavingDealsPosition < (rvShoppingList.adapter?.itemCount ?: 0)) {
                        CoroutineScope(Dispatchers.Main).launch {
                            fragment.binder?.rvShoppingList?.smoothScrollToPosition(fragment.firstItemHavingDealsPosition)
                            rvShoppingList.postDelayed({
                                // The second 500 ms gives the smooth scroll time to bring the row
                                // on screen. If the row is not laid out yet, no view is found and
                                // no tooltip appears.
                                val view: View? = rvShoppingList.layoutManager?.findViewByPosition(fragment.firstItemHavingDealsPosition)
                                if (view is UMASlideToRevealLayout) {
                                    if (!fragment.isDealsInListTooltipVisible && fragment.isScreenVisible()) {
                                        // The flag is set before the tooltip is created, so a
                                        // later call skips this step.
                                        fragment.isDealsInListTooltipVisible = true
                                        fragment.createTooltip(
                                            fragment.requireActivity(),
                                            R.id.slide_to_refresh_layout_for_delete_product,
                                            view, R.id.slide_to_refresh_layout_for_delete_product,
                                        )
                                    }
                                }
                            }, 500)
                        }
                    }
                } else if (fragment.isScreenVisible()) {
                    fragment.focusOnViewMap()
                }
            }, 500)
        }
    }
}
