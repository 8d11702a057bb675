/*
 * Sends a modalView analytics event when a rewards tooltip appears, naming the modal by which
 * header the tooltip targets. The name is written into the fragment's shared dataKeys map before
 * tracking.
 */
package com.gg.uma.feature.member.ui

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys

@Suppress("SyntheticAccessor")
internal class RewardsTooltipTrackingHandler(
    val rewardsHeader: ComposeView,
    val availableContext: Context,
    val boostHeader: ComposeView,
    val fragment: RewardsFragment
) : (TooltipData) -> Unit {
    override fun invoke(tooltipData: TooltipData) {
        // The label is lowercased and spaces become hyphens, so a label "Ab Cd" gives
        // "toast-message|ab-cd"; with fewer than two tab entries getOrNull yields null and the
        // text "null" is inserted.
        val s =
            if (tooltipData.viewTarget == rewardsHeader) {
                "toast-message|${
                    availableContext.resources.getStringArray(R.array.rewards_points_of_service_tabs).getOrNull(1)
                }"
            } else {
                if (tooltipData.viewTarget == boostHeader) {
                    "toast-message|${Settings.GetSingltone().appContext.getString(R.string.boost_your_points)}"
                } else {
                    ""
                }
            }.lowercase().replace(" ", "-")

        // A target matching neither header leaves an empty string, which stays empty rather than
        // becoming "-view".
        fragment.dataKeys[DataKeys.MODAL_LINK] = s.takeIf { it.isNotBlank() }?.plus("-view") ?: ""
        fragment.dataKeys[DataKeys.ACTION] = "modalView"
        LoyaltyAnalytics.trackActionLoyalty("modalView", fragment.dataKeys)
    }
}
