/*
 * Gives the gas card and the points-history card the reward-banner card drawable. The
 * points-history view is read from a Ref.ObjectRef when the action runs, not when it is built. A
 * view stored in the ref after construction is therefore picked up, and a still-null element is
 * skipped.
 */
package com.gg.uma.feature.member.ui

import android.content.Context
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.dornerel.mcommerce.android.R
import kotlin.jvm.internal.Ref

class GasCardBackgroundAction(
    private val gasCard: View,
    private val availableContext: Context,
    private val pointsHistoryCardView: Ref.ObjectRef<View>,
    private val fragment: MemberForYouFragment
) : () -> Unit {
    override operator fun invoke() {
        gasCard.background = AppCompatResources.getDrawable(
            availableContext,
            R.drawable.card_view_reward_banner
        )
        pointsHistoryCardView.element?.background = AppCompatResources.getDrawable(
            availableContext,
            R.drawable.card_view_reward_banner
        )
        fragment.binding?.rvMemberForYou?.layoutManager?.canScrollVertically()
    }
}
