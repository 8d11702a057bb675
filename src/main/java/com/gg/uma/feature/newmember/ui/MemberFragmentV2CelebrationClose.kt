/*
 * Closes a celebration item: it may wait first, then tracks a close action chosen by item type,
 * then removes the item through the view model.
 */
package com.gg.uma.feature.newmember.ui

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.newmember.model.YearEndReviewMemberTabUiModel
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import kotlinx.coroutines.delay

suspend fun MemberFragmentV2.closeCelebrationAfterDelay(
    size: Int,
    data: BaseUiModel,
    isCouponClipped: Boolean,
) {
    // Waits 2000 ms only when size is exactly 1, and any other size closes at once.
    if (size == 1) {
        delay(2000L)
    }
    if (data is DealUiModel) {
        // A clipped coupon skips tracking but is still removed.
        if (!isCouponClipped) {
            val celebratoryOfferTitle = data.celebratoryOfferTitle
            AdobeAnalytics.trackAction("member-tab|$celebratoryOfferTitle-close", HashMap<String, Any?>())
        }
    } else if (data is YearEndReviewMemberTabUiModel) {
        AdobeAnalytics.trackAction("2024-wrap-module|close", HashMap<String, Any?>())
    }
    memberViewModelV2.removeCelebrationItemFromList(data)

}
