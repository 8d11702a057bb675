/*
 * Bundles several member-screen API results into one value so they travel together. Every field is
 * nullable. The benefits and subscription results stay wrapped in DataWrapper.
 */
package com.gg.uma.feature.member.uimodel

import com.gg.uma.api.model.fp.BenefitsResponse
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.reward.uimodel.RewardUiModel
import com.gg.uma.feature.wallet.model.MyGroceryRewardsUiModel
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.repository.DataWrapper

/**
 * Only fPSubscriptionDetails has a default, null, so callers may leave it out.
 */
data class MemberApiResponseParamModel(
    val rewardSummaryData: RewardUiModel?,
    val boostYourPointsData: AEMZoneUiModel?,
    val fPBenefitResponse: DataWrapper<BenefitsResponse>?,
    val forYouStarbucksUiModel: List<BaseUiModel?>?,
    val fPSubscriptionDetails: DataWrapper<SubscriptionsDetails>? = null,
    val myGroceryRewardsData: MyGroceryRewardsUiModel?,
)
