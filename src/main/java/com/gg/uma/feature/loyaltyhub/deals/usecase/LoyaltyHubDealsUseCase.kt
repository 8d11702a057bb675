/*
 * Declares the two suspend calls that supply birthday and celebratory deal lists, each wrapped in
 * a Resource.
 */
package com.gg.uma.feature.loyaltyhub.deals.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource

interface LoyaltyHubDealsUseCase {
    suspend fun getBirthDayOffersData(): Resource<List<BaseUiModel>>

    suspend fun getCelebratoryOffersData(): Resource<List<BaseUiModel>>
}
