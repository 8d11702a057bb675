/*
 * When the points tooltip's done action is clicked, asks the fragment to check whether to show the
 * paperless tooltip.
 */
package com.gg.uma.feature.newmember.ui

import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup

internal class PointsTooltipDoneListener(
    private val fragment: MemberFragmentV2,
) : TooltipPopup.OnToolTipActionDoneClick {
    override fun onToolTipActionDoneClick() {
        fragment.checkAndShowPaperLessToolTip()
    }
}
