/*
 * Fetches the boost-your-points zone only when a feature flag allows it, and otherwise returns
 * null.
 */
package com.gg.uma.feature.member.usecase

import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal suspend fun MemberUseCaseImpl.boostYourPointsData(): AEMZoneUiModel? =
    if (UtilFeatureFlagRetriever.isRewardsPointsOfServicesEnabled()) {
        getBoostYourPointsData()
    } else {
        // With the flag off, no zone is fetched.
        null
    }
