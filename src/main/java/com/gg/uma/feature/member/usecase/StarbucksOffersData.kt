package com.gg.uma.feature.member.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource

/**
 * Wraps getRewardsStarbucksOffersV2 only; its list may be null.
 */
internal suspend fun MemberUseCaseImpl.starbucksOffersData(): Resource<List<BaseUiModel>?> =
    getRewardsStarbucksOffersV2()
