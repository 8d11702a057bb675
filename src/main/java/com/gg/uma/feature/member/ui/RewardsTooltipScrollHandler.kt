/*
 * Scroll-only callback that smooth-scrolls the rewards list to a given row unless the row is
 * NO_POSITION.
 */
package com.gg.uma.feature.member.ui

import androidx.recyclerview.widget.RecyclerView

@Suppress("SyntheticAccessor")
internal class RewardsTooltipScrollHandler(
    val scrollToPosition: Int,
    val fragment: RewardsFragment
) : (() -> Unit) {
    override fun invoke() {
        if (scrollToPosition != RecyclerView.NO_POSITION) {
            val lm = fragment.binding?.rvRewards
                ?.layoutManager
            // The layout manager and RecyclerView are read from the binding at call time, so a
            // destroyed view makes this a no-op.
            lm?.smoothScrollToPosition(
                fragment.binding?.rvRewards,
                RecyclerView.State(),
                scrollToPosition
            )
        }
    }
}
