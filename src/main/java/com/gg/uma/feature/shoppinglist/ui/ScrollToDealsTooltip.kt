/*
 * Either scrolls to the first list row with deals and attaches a tooltip to it, or calls the
 * fragment's focusOnViewMap when the screen is visible. That fallback is taken when the context
 * check fails, when UserUtils says deals tooltips should not show, when a clipped-deals tooltip
 * already exists, or when the deals position is not above 0. Two 500 ms posts let the position be
 * computed and the scrolled row be laid out before it is looked up.
 */
package com.gg.uma.feature.shoppinglist.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.customviews.UMASlideToRevealLayout
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.isNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScrollToDealsTooltip(
    private val fragment: ShoppingListProductsFragment
) {

    suspend fun execute() {
        fragment.binder?.rvShoppingList?.let { recyclerView ->
            val context = recyclerView.context
            if (!isNull(context)) {
                // The tooltip path needs both conditions: the deals tooltip setting allows it, and
                // the fragment holds no clipped-deals tooltip yet.
                if (!UserUtils.shouldShowDealsInListToolTips(Settings.GetSingltone().appContext)
                    || fragment.clippedDealsTabTooltip != null
                ) {
                    if (fragment.isScreenVisible()) {
                        fragment.focusOnViewMap()
                    }
                } else {
                    // This must run before the post, because the delayed block reads the
                    // firstItemHavingDealsPosition value it sets.
                    fragment.calculateFirstItemHavingDealsPosition()
                    recyclerView.postDelayed({
                        // Position 0 counts as having no deals row. With 5 items, 0 takes the
                        // fallback, 3 scrolls there, and 7 does nothing at all.
                        if (fragment.firstItemHavingDealsPosition > 0) {
                            if (fragment.firstItemHavingDealsPosition < (recyclerView.adapter?.itemCount ?: 0)) {
                                CoroutineScope(Dispatchers.Main).launch {
                                    fragment.binder?.rvShoppingList?.smoothScrollToPosition(
                                        fragment.firstItemHavingDealsPosition
                                    )
                                    recyclerView.postDelayed({
                                        // Looked up after the scroll, so a row that was not laid
                                        // out before is found.
                                        val deletedIconView: View? = recyclerView.layoutManager
                                            ?.findViewByPosition(fragment.firstItemHavingDealsPosition)
                                        // Only a slide-to-reveal row gets the tooltip; a null or
                                        // any other view skips it silently.
                                        if (deletedIconView is UMASlideToRevealLayout) {
                                            // The flag is set before createTooltip, so a repeated
                                            // run does not add a second tooltip while one is
                                            // showing.
                                            if (!fragment.isDealsInListTooltipVisible && fragment.isScreenVisible()) {
                                                fragment.isDealsInListTooltipVisible = true
                                                fragment.createTooltip(
                                                    fragment.requireActivity(),
                                                    R.id.slide_to_refresh_layout_for_delete_product,
                                                    deletedIconView,
                                                    R.id.slide_to_refresh_layout_for_delete_product
                                                )
                                            }
                                        }
                                    }, 500)
                                }
                            }
                        } else {
                            if (fragment.isScreenVisible()) {
                                fragment.focusOnViewMap()
                            }
                        }
                    }, 500)
                }
            } else {
                if (fragment.isScreenVisible()) {
                    fragment.focusOnViewMap()
                }
            }
        }
    }
}
