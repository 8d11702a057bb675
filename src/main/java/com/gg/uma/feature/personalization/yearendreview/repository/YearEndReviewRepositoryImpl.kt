/*
 * Turns the callback-based year-end review network request into a suspend call and passes cached
 * review data, the last-fetch timestamp and the version check straight through to
 * YearEndReviewPreferences, holding no state of its own. getYearEndReview suspends until one of
 * the delegate callbacks resumes it with a success or error Resource. shouldCallYearEndReviewAPI
 * compares the stored timestamp with the current time and, when the refresh window has passed,
 * clears the stored preferences before returning true.
 */
package com.gg.uma.feature.personalization.yearendreview.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.personalization.remoteservices.yearendreview.HandleYearEndReview
import com.gg.uma.feature.personalization.yearendreview.model.YearEndReviewResponse
import com.gg.uma.feature.personalization.yearendreview.preferences.YearEndReviewPreferences
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.suspendCancellableCoroutine

class YearEndReviewRepositoryImpl(private val yearEndReviewPreferences: YearEndReviewPreferences) :
    YearEndReviewRepository {
    override suspend fun getYearEndReview(): Resource<YearEndReviewResponse> {
        // The coroutine stays suspended until onSuccess or onError resumes it; the request is
        // started inside the block so both callbacks can reach the continuation.
        return suspendCancellableCoroutine { continuation ->
            HandleYearEndReview(
                Settings.GetSingltone().appBanner.hostName,
                object : NWHandlerBaseNetworkModule.Delegate<YearEndReviewResponse> {
                    override fun onSuccess(response: YearEndReviewResponse) {
                        continuation.resume(Resource.success(response))
                    }

                    override fun onError(error: NetworkError) {
                        LogAdapter.error("HandleYearEndReview", "Error: $error", true)
                        // Errors are returned as a Resource rather than thrown: errorString and
                        // httpStatus are carried over, data is null, and the cause is wrapped in a
                        // new Throwable.
                        continuation.resume(
                            Resource.error(
                                error.errorString,
                                error.httpStatus,
                                null,
                                Throwable(error.cause),
                            )
                        )
                    }
                },
            ).startNwConnection(false)
        }
    }

    override var lastFetchedTime: Long
        get() = yearEndReviewPreferences.lastFetchedTime
        set(value) {
            yearEndReviewPreferences.lastFetchedTime = value
        }

    override fun shouldCallYearEndReviewAPI(): Boolean {
        // Reads the persisted timestamp once into a local that shadows the property.
        val lastFetchedTime = lastFetchedTime
        val currentTimeMillis = System.currentTimeMillis()
        val diff = currentTimeMillis - lastFetchedTime
        val isForEnhanceRefresh =
            UtilFeatureFlagRetriever.isEnhancedDealsRefreshInQaEnabled()
        // 5 minutes when the QA refresh flag is on, otherwise one day
        val threshold = if (isForEnhanceRefresh) 300000L else 86400000L
        // abs makes a stored time later than now count by its distance too; for example, a
        // 90,000,000 ms gap meets the one-day threshold of 86,400,000, while 299,999 ms stays
        // under the 300,000 QA threshold.
        val isEligible = abs(diff) >= threshold
        if (isEligible) {
            // Clearing happens as a side effect of the check itself, so every call that returns
            // true also clears the preferences.
            yearEndReviewPreferences.clearYearEndReviewPreferences()
        }
        return isEligible
    }

    override var yearEndReviewData: YearEndReviewResponse?
        get() = yearEndReviewPreferences.yearEndReview
        set(value) {
            yearEndReviewPreferences.yearEndReview = value
        }

    override fun checkAndClearYearEndReviewByVersionMismatch(): Boolean {
        return yearEndReviewPreferences.checkAndClearYearEndReviewByVersionMismatch()
    }
}
