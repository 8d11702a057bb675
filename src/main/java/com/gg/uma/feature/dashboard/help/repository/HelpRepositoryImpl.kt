/*
 * Fetches dashboard help cards for the selected store over the network and caches each successful
 * response as JSON in user preferences. getHelpCards turns the callback-based HandlerHelpCards
 * request into a suspend call with suspendCancellableCoroutine, and the delegate resumes it with
 * either a success or an error Resource. getSavedDashboardHelpData reads the cached JSON back from
 * the same preference key and returns null when nothing is stored there.
 */
package com.gg.uma.feature.dashboard.help.repository

import android.content.Context
import com.gg.uma.api.model.dashboard.HelpCardResponse
import com.gg.uma.base.repository.BaseUserSessionRepository
import com.gg.uma.common.Resource
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.dashboard.help.handler.HandlerHelpCards
import com.gg.uma.feature.dashboard.help.request.HelpCardRequest
import com.google.gson.Gson
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class HelpRepositoryImpl(val context: Context, umaSystemPreference: UMASystemPreference) : BaseUserSessionRepository(context, umaSystemPreference), HelpRepository {
    companion object {
        private const val TAG = "HelpRepositoryImpl"
    }

    override suspend fun getHelpCards(): Resource<HelpCardResponse> {
        val selectedStoreInfo = fetchSelectedStoreInfo()

        // Falls back to an empty id when no store is selected or it has no location id, and that
        // value is still saved and sent.
        val storeId = selectedStoreInfo?.locactionId.orEmpty()
        umaSystemPreference.writeString("lastSelectedStoreId", storeId)

        // The caller stays suspended until one of the delegate callbacks resumes this continuation
        // with its result.
        return suspendCancellableCoroutine { continuation ->
            val helpCardRequest = HelpCardRequest(selectedStoreInfo?.zipcode.orEmpty(), storeId)
            val delegate = object : NWHandlerBaseNetworkModule.Delegate<HelpCardResponse> {
                override fun onError(networkError: NetworkError) {
                    // Network failures become an error Resource with the message, the HTTP status,
                    // no data, and a Throwable built from the cause.
                    continuation.resume(
                        Resource.error(
                            networkError.errorString,
                            networkError.httpStatus,
                            null,
                            Throwable(networkError.cause)
                        )
                    )
                }

                override fun onSuccess(response: HelpCardResponse) {

                    LogAdapter.debug(TAG, "Help card response:$response")
                    // Stores the time of this successful fetch in epoch milliseconds, before the
                    // response is cached.
                    umaSystemPreference.writeLong("dashboardHelpLastAPITimeStamp", System.currentTimeMillis())
                    val gson = Gson()
                    val dashboardHelpData = gson.toJson(response)
                    // This key must match the one read in getSavedDashboardHelpData, or the cache
                    // is never found.
                    umaSystemPreference.writeString("dashboardHelpdata", dashboardHelpData)
                    continuation.resume(Resource.success(response))
                }

            }
            HandlerHelpCards(
                context, helpCardRequest, delegate
            ).startNwConnection(false)
        }
    }

    override fun getSavedDashboardHelpData(): HelpCardResponse? {
        val helpCachedData = umaSystemPreference.getString("dashboardHelpdata")
        // Parsing runs only when a string is stored under the key; otherwise the method falls
        // through to null.
        helpCachedData?.let {
            val gson = Gson()
            return gson.fromJson(helpCachedData, HelpCardResponse::class.java)
        }
        return null
    }

}
