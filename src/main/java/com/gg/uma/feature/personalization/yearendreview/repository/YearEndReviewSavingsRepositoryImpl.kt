/*
 * Fetches the customer's account savings through the UCA network factory and turns its callback
 * into a suspend function that returns a Resource. A successful response, which may be null, is
 * wrapped in Resource.success. A failure is logged under TAG and converted into an error Resource
 * that keeps the error string and HTTP status. The request uses the customer UUID from
 * UserPreferences.
 */
package com.gg.uma.feature.personalization.yearendreview.repository

import com.gg.uma.common.Resource
import com.dornerel.mcommerce.android.model.account.Savings
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class YearEndReviewSavingsRepositoryImpl(private val userPreferences: UserPreferences) :
    YearEndReviewSavingsRepository {

    companion object {
        /**
         * The fully qualified class name, used as the log tag in onError.
         */
        val TAG: String = YearEndReviewSavingsRepositoryImpl::class.java.name
    }

    override suspend fun getSavings(): Resource<Savings> {
        return suspendCancellableCoroutine { continuation ->
            val networkFactory =
                NetworkFactory.getUcaFactoryInstance().setCallBack(
                    object : NWHandlerBaseNetworkModule.Delegate<Savings?> {
                        // The delegate is typed Savings?, so a null body still resumes as a
                        // success with null data.
                        override fun onSuccess(response: Savings?) {
                            continuation.resume(Resource.success(response))
                        }

                        override fun onError(error: NetworkError) {
                            LogAdapter.error(TAG, "Error: $error", true)
                            continuation.resume(
                                Resource.error(
                                    error.errorString,
                                    error.httpStatus,
                                    null,
                                    Throwable(error.cause)
                                )
                            )
                        }
                    }
                )

            // When safeCustUuID is null, orEmpty substitutes an empty string and the request still
            // starts.
            networkFactory.fetchSavings(userPreferences.safeCustUuID.orEmpty())
                .startNwConnection()
        }
    }
}
