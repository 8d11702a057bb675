/*
 * Callback that shows a tooltip of a given type anchored at a view.
 */
package com.gg.uma.feature.itemdetails.utils

import android.view.View
import com.gg.uma.feature.itemdetails.ui.ToolTipType

interface TwoWayToolTipListener {
    fun showToolTip(view:View,type: ToolTipType)
}
