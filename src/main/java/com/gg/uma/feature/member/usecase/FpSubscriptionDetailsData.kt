/*
 * Returns subscription details from fetchDeliverySubscriptionDetailsV2, except on two banners,
 * where it returns null without fetching.
 */
package com.gg.uma.feature.member.usecase

import com.gg.uma.api.util.Utils
import com.gg.uma.common.Resource
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.repository.DataWrapper

internal suspend fun MemberUseCaseImpl.fpSubscriptionDetailsData(): Resource<DataWrapper<SubscriptionsDetails>>? {
    // If either banner check is true, the call stops here and no request is made.
    if (Utils.isAndronicosBanner() || Utils.isHaggenBanner()) return null

    return fetchDeliverySubscriptionDetailsV2()
}
