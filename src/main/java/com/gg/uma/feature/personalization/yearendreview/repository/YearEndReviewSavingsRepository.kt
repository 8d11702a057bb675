package com.gg.uma.feature.personalization.yearendreview.repository

import com.gg.uma.common.Resource
import com.dornerel.mcommerce.android.model.account.Savings

/**
 * Repository interface for fetching savings data from the API.
 */
interface YearEndReviewSavingsRepository {
    /**
     * Suspends until the call ends; failures return as an error Resource.
     */
    suspend fun getSavings(): Resource<Savings>
}
