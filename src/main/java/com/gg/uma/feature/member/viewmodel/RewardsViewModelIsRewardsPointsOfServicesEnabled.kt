/*
 * Reports, on every call, whether rewards points of services is enabled, as read from
 * UtilFeatureFlagRetriever.
 */
package com.gg.uma.feature.member.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object RewardsViewModelIsRewardsPointsOfServicesEnabled : Function0<Boolean> {
    override fun invoke(): Boolean = UtilFeatureFlagRetriever.isRewardsPointsOfServicesEnabled()
}
