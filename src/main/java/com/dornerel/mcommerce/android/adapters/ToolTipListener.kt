package com.dornerel.mcommerce.android.adapters

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Lets the screen that hosts the product list build the product card tooltips (aisle link and
 * product list icon) instead of the card itself; set through ProductAdapter.setToolTipListener.
 */
interface ToolTipListener {
    fun createToolTip(
        context: Context, targetId: Int, targetView: View, toggleButtonId: Int,
        toggleButtonView: ConstraintLayout, isAddedToProductList: Boolean,
        mapLinkTooltip: Boolean
    )

    fun createProductListIconToolTip(
        context: Context,
        toggleButtonId: Int,
        toggleButtonView: ConstraintLayout
    )
}
