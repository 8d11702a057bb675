package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.util.Settings

class ViewMapTooltipOutsideClick : TooltipPopup.OnToolTipActionOutsideClick {

    /**
     * Tapping outside also disables the view-map tutorial, the same as done.
     */
    override fun onToolTipActionOutsideClick() {
        UserUtils.disableMyListViewMapTutorial(Settings.GetSingltone().appContext)
    }
}
