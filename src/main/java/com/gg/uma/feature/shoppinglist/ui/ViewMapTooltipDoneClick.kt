/*
 * Tooltip done-click handler that turns off the view-map tutorial through UserUtils, using the
 * application context from Settings.
 */
package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.util.Settings

class ViewMapTooltipDoneClick : TooltipPopup.OnToolTipActionDoneClick {
    override fun onToolTipActionDoneClick() {
        UserUtils.disableMyListViewMapTutorial(Settings.GetSingltone().appContext)
    }
}
