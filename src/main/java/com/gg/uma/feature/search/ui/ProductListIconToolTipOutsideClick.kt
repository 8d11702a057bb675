/*
 * Outside-tap handler for the product list icon tooltip; it turns that tutorial off just as the
 * done-button handler does, with nothing else.
 */
package com.gg.uma.feature.search.ui

import android.content.Context

import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup

class ProductListIconToolTipOutsideClick(private val context: Context): TooltipPopup.OnToolTipActionOutsideClick {

    override fun onToolTipActionOutsideClick() {
        UserUtils.disableShowProductCardsListIconTutorials(context)
    }
}
