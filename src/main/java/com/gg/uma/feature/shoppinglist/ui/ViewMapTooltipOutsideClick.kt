/*
 * Tooltip outside-click handler: tapping outside the tooltip disables the view-map tutorial
 * exactly as ViewMapTooltipDoneClick does.
 */
package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.util.Settings

class ViewMapTooltipOutsideClick : TooltipPopup.OnToolTipActionOutsideClick {
    override fun onToolTipActionOutsideClick() {
        UserUtils.disableMyListViewMapTutorial(Settings.GetSingltone().appContext)
    }
}
