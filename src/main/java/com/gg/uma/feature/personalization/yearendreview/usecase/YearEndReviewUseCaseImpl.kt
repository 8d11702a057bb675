/*
 * Chooses between returning the repository's stored year-end review and requesting a new one, and
 * stores each successful non-null result back in the repository. All state lives in the
 * repository, so this class only routes calls to it. getYearEndReview never updates the
 * last-fetched timestamp; callers must set it with setLastFetchedTime.
 */
package com.gg.uma.feature.personalization.yearendreview.usecase

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.personalization.yearendreview.model.YearEndReviewResponse
import com.gg.uma.feature.personalization.yearendreview.repository.YearEndReviewRepository

class YearEndReviewUseCaseImpl(
    private val yearEndReviewRepository: YearEndReviewRepository
) : YearEndReviewUseCase {

    override suspend fun getYearEndReview(): Resource<YearEndReviewResponse?> {
        return if (!shouldCallYearEndReviewAPI()) {
            val yearEndReviewData = yearEndReviewRepository.yearEndReviewData
            if (yearEndReviewData != null) {
                Resource.success(yearEndReviewData)
            } else {
                // When no fetch is needed but nothing is stored, an error with null data is
                // returned and no fetch is attempted.
                Resource.error("No data found", null, Throwable("No data found"))
            }
        } else {
            //Call the API to get the data
            val resource = yearEndReviewRepository.getYearEndReview()
            if (resource.status == Status.SUCCESS) {
                resource.data?.let {
                    yearEndReviewRepository.yearEndReviewData = it
                }
            }
            resource
        }
    }

    override fun getLastFetchedTime(): Long {
        return yearEndReviewRepository.lastFetchedTime
    }

    override fun setLastFetchedTime(timestampInMillis: Long) {
        yearEndReviewRepository.lastFetchedTime = timestampInMillis
    }

    override fun shouldCallYearEndReviewAPI(): Boolean {
        // The version check runs first on every call; when it returns true, the repository's own
        // fetch check is skipped.
        return checkAndClearYearEndReviewByVersionMismatch() || yearEndReviewRepository.shouldCallYearEndReviewAPI()
    }

    override fun checkAndClearYearEndReviewByVersionMismatch(): Boolean {
        return yearEndReviewRepository.checkAndClearYearEndReviewByVersionMismatch()
    }

}
