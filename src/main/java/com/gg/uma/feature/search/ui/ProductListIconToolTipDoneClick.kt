/*
 * Done-button handler for the product list icon tooltip; it only turns that tutorial off and
 * leaves the fragment's tooltip reference untouched.
 */
package com.gg.uma.feature.search.ui

import android.content.Context

import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup

class ProductListIconToolTipDoneClick(private val context: Context): TooltipPopup.OnToolTipActionDoneClick {

    override fun onToolTipActionDoneClick() {
        UserUtils.disableShowProductCardsListIconTutorials(context)
    }
}
