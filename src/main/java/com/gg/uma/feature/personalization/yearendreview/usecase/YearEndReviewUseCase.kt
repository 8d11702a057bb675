/*
 * Declares the operations for getting year-end review data, reading and writing its last-fetched
 * timestamp, and deciding whether a new fetch is needed.
 */
package com.gg.uma.feature.personalization.yearendreview.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.personalization.yearendreview.model.YearEndReviewResponse

interface YearEndReviewUseCase {
    suspend fun getYearEndReview(): Resource<YearEndReviewResponse?>
    fun getLastFetchedTime(): Long
    fun setLastFetchedTime(timestampInMillis: Long)
    fun shouldCallYearEndReviewAPI(): Boolean
    fun checkAndClearYearEndReviewByVersionMismatch(): Boolean
}
