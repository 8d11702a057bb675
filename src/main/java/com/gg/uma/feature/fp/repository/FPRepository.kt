/*
 * Gives the benefits data as a suspending call, served from stored preferences while fresh and
 * fetched over the network otherwise. The callback-based network handler is bridged to the
 * coroutine through a delegate whose callbacks resume the continuation. On success the response is
 * saved and the cache time set, so later calls skip the network until isFreshPassCallNeeded
 * reports true.
 */
package com.gg.uma.feature.fp.repository

import com.gg.uma.api.model.fp.BenefitsResponse
import com.gg.uma.feature.fp.handler.HandleFetchFPBenefits
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.FPSupportPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import java.util.Date

class FPRepository {

    /**
     * Failures come back as a FAILED wrapper carrying the error text and code, not as a thrown
     * exception.
     */
    suspend fun fetchFPBenefitsV2(): DataWrapper<BenefitsResponse> =
        suspendCancellableCoroutine { continuation ->
            // Serve the cached benefits while the cache is still fresh
            if (!ts.isFreshPassCallNeeded && fPPreferences.getBenefitsData().benefits != null) {
                continuation.resume(DataWrapper(fPPreferences.getBenefitsData(), DataWrapper.STATUS.SUCCESS))
            } else {
                val delegate: NWHandlerBaseNetworkModule.Delegate<BenefitsResponse> =
                    object : NWHandlerBaseNetworkModule.Delegate<BenefitsResponse> {
                    override fun onSuccess(response: BenefitsResponse) {
                        LogAdapter.debug(TAG, response.toString())
                        // Saving the response and setting the cache time here is what lets the
                        // freshness check above serve it on later calls.
                        fPPreferences.setBenefitsData(response)
                        ts.freshPassApiCacheTime = Date().time
                        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                    }

                    // A null error still resumes, with a null message and code.
                    override fun onError(error: NetworkError?) {
                        continuation.resume(
                            DataWrapper(
                                null, DataWrapper.STATUS.FAILED,
                                error?.errorString, error?.errorCode
                            )
                        )
                    }
                }
                HandleFetchFPBenefits(delegate, null).startNwConnection(false)
            }
        }

    /**
     * The freshness check and the success callback both use this shared timestamp store.
     */
    val ts = TimeStampPreferences(Settings.GetSingltone().getAppContext())
    private val fPPreferences = FPSupportPreferences(Settings.GetSingltone().getAppContext())

}
