/*
 * Handles a done click on the check-in tooltip. It clears the shared Ref, passes the activity to
 * UserUtils.updateShowDugCheckInToolTips, and then runs the dismiss callback it was given.
 */
package com.gg.uma.feature.dashboard

import android.app.Activity
import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import kotlin.jvm.internal.Ref

class DugCheckInDoneClickListener (
    private val dugCheckInTooltipPopup: Ref.ObjectRef<TooltipPopup?>,
    private val mContext: Activity,
    private val onDismissListener: () -> Unit
): TooltipPopup.OnToolTipActionDoneClick {
    override fun onToolTipActionDoneClick() {
        dugCheckInTooltipPopup.element = null
        mContext.let {
            UserUtils.updateShowDugCheckInToolTips(it)
        }
        // The callback runs last, so it sees the cleared Ref and the updated tooltip setting.
        onDismissListener()
    }
}
