/*
 * Outside-tap handler for the product list or map link tooltip, doing the same as the done-button
 * handler. It turns off the tutorial that mapLinkTooltip selects, then, on the main thread after a
 * short wait, may open the product list icon tooltip anchored at addProductBtnId within
 * viewBinding. The fragment's tooltip reference stays set.
 */
package com.gg.uma.feature.search.ui

import android.app.Activity

import androidx.constraintlayout.widget.ConstraintLayout

import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ToolTipOutsideClick(
    private val mapLinkTooltip: Boolean,
    private val mContext: Activity,
    private val isAddedToProductList: Boolean,
    private val addProductBtnId: Int,
    private val fragment: ProductsSearchResultFragment,
    private val viewBinding: ConstraintLayout
): TooltipPopup.OnToolTipActionOutsideClick {
    override fun onToolTipActionOutsideClick() {
        if (mapLinkTooltip) UserUtils.disableShowProductListMapLinkTutorials(mContext)
        else UserUtils.disableShowProductListTutorials(mContext)
        CoroutineScope(Dispatchers.Main).launch {
            delay(100) // Short delay before showing the list icon tool tip
            // The icon tooltip is shown only when the product is not yet in a list, the anchor id
            // is nonzero, and that tutorial is still due.
            if (!isAddedToProductList && addProductBtnId != 0 && UserUtils.shouldShowProductCardsListIconTutorial(mContext))
                fragment.createProductListIconToolTip(mContext,addProductBtnId,viewBinding)
        }
    }
}
