/*
 * Gives the gas card and the points history card the reward banner background when run as a
 * no-argument callback, then queries the rewards list's layout manager. The points history card is
 * read through a shared reference holder, so the view it holds at call time gets styled.
 */
package com.gg.uma.feature.member.ui

import android.content.Context
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.dornerel.mcommerce.android.R
import kotlin.jvm.internal.Ref

@Suppress("SyntheticAccessor")
internal class GasAndPointsTooltipHandler(
    val gasCard: View,
    val availableContext: Context,
    val pointsHistoryCardView: Ref.ObjectRef<View?>,
    val fragment: RewardsFragment
) : () -> Unit {
    override fun invoke() {
        gasCard.background =
            AppCompatResources.getDrawable(
                availableContext,
                R.drawable.card_view_reward_banner
            )
        // Skipped when the holder's element is still null.
        pointsHistoryCardView.element?.background =
            AppCompatResources.getDrawable(
                availableContext,
                R.drawable.card_view_reward_banner
            )
        val lm = fragment.binding?.rvRewards
            ?.layoutManager
        lm?.canScrollVertically()
    }
}
