/*
 * Handles a tap outside the way-finder tooltip by turning off the tutorials, then calling the
 * fragment's getWayFinderLaunchEnabledFromDb in a coroutine.
 */
package com.dornerel.mcommerce.android.ui

import android.content.Context
import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WayFinderToolTipOutsideClickListener(private val context: Context, private val fragment: ProductDetailsFragment) : TooltipPopup.OnToolTipActionOutsideClick {
    override fun onToolTipActionOutsideClick() {
        UserUtils.disableShowWayFinderTutorials(context)
        // Each click builds a new scope on the main dispatcher, and the coroutine starts only
        // after disableShowWayFinderTutorials has returned.
        CoroutineScope(Dispatchers.Main).launch { fragment.getWayFinderLaunchEnabledFromDb() }
    }
}
