/*
 * Returns the data of the celebratory offers result, which may be null.
 */
package com.gg.uma.feature.newmember.viewmodel

import com.gg.uma.base.BaseUiModel

internal suspend fun MemberViewModelV2.fetchCelebratoryOffersList(): List<BaseUiModel>?{
    return loyaltyHubDealsUseCase.getCelebratoryOffersData().data
}
