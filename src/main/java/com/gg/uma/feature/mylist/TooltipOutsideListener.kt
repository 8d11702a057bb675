/*
 * A tap outside the tooltip calls disableMyListViewMapTutorial with the application context, which
 * has the same effect as the done listener.
 */
package com.gg.uma.feature.mylist

import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.util.Settings

internal class TooltipOutsideListener : TooltipPopup.OnToolTipActionOutsideClick {
    override fun onToolTipActionOutsideClick() {
        UserUtils.disableMyListViewMapTutorial(Settings.GetSingltone().appContext)
    }
}
