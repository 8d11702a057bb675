/*
 * Dismiss callback for the rewards tooltips: it marks each tooltip whose header view was supplied
 * as not to be shown again, then optionally scrolls the rewards list to a requested row.
 */
package com.gg.uma.feature.member.ui

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.util.UserUtils

@Suppress("SyntheticAccessor")
internal class RewardsTooltipDismissHandler(
    val rewardsHeader: ComposeView?,
    val boostHeader: ComposeView?,
    val scrollToPosition: Int,
    val fragment: RewardsFragment,
    val availableContext: Context
) : (() -> Unit) {
    override fun invoke() {
        // A null header means that tooltip was not part of this sequence, so its stored flag is
        // left untouched.
        if (rewardsHeader != null) {
            UserUtils.disableMoreWaysToUsePointsToolTip(availableContext)
        }
        if (boostHeader != null) {
            UserUtils.disableBoostYourPointsToolTip(availableContext)
        }
        // NO_POSITION (-1) means no scroll was requested; any other row goes to a smooth scroll
        // with a fresh RecyclerView.State, and nothing happens once the binding is gone.
        if (scrollToPosition != RecyclerView.NO_POSITION) {
            val lm = fragment.binding?.rvRewards
                ?.layoutManager
            lm?.smoothScrollToPosition(
                fragment.binding?.rvRewards,
                RecyclerView.State(),
                scrollToPosition
            )
        }
        val lm = fragment.binding?.rvRewards
            ?.layoutManager
        lm?.canScrollVertically()
    }
}
