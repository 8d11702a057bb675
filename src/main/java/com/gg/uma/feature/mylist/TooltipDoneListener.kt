/*
 * Calls disableMyListViewMapTutorial with the application context, so tapping the tooltip's done
 * action switches that tutorial off.
 */
package com.gg.uma.feature.mylist

import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.util.Settings

internal class TooltipDoneListener : TooltipPopup.OnToolTipActionDoneClick {
    override fun onToolTipActionDoneClick() {
        UserUtils.disableMyListViewMapTutorial(Settings.GetSingltone().appContext)
    }
}
