package com.gg.uma.feature.personalization.yearendreview.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.personalization.yearendreview.model.YearEndReviewResponse

/**
 * Repository interface for fetching Year End Review data from the API.
 */
interface YearEndReviewRepository {
    suspend fun getYearEndReview(): Resource<YearEndReviewResponse>

    var lastFetchedTime: Long

    /**
     * Returns true once the refresh window has passed; the implementation also clears stored data
     * then.
     */
    fun shouldCallYearEndReviewAPI(): Boolean

    var yearEndReviewData: YearEndReviewResponse?

    fun checkAndClearYearEndReviewByVersionMismatch(): Boolean
}
