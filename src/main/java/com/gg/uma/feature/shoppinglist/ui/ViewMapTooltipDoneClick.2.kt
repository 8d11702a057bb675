package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.util.Settings

class ViewMapTooltipDoneClick : TooltipPopup.OnToolTipActionDoneClick {

    /**
     * Tapping done disables the view-map tutorial, the same as tapping outside.
     */
    override fun onToolTipActionDoneClick() {
        UserUtils.disableMyListViewMapTutorial(Settings.GetSingltone().appContext)
    }
}
