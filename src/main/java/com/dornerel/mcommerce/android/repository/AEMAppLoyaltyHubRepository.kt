/*
 * Supplies the loyalty hub content as a suspending call that prefers a cached copy in
 * AEMAppLoyaltyHubPreference. It goes to the network only when FPSupportPreferences says a refresh
 * is due or nothing is cached. A successful fetch overwrites the cache and records the current
 * time, which feeds the next refresh check. A failed fetch resolves from the bundled JSON asset
 * instead, so every path shown here hands back a SUCCESS wrapper.
 */
package com.dornerel.mcommerce.android.repository

import com.google.gson.Gson
import com.dornerel.mcommerce.android.model.AEMAppLoyaltyHubResponse
import com.dornerel.mcommerce.android.nwhandler.HandleAEMAppLoyaltyHub
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.preferences.FPSupportPreferences
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

private const val TAG: String = "AEMAppLoyaltyHubRepository"
const val APP_LOYALTY_HUB_JSON = "appLoyaltyHub.json"

class AEMAppLoyaltyHubRepository {

    /**
     * Both preference helpers are built once per repository instance from the app context held by
     * Settings.
     */
    val aemAppLoyaltyHubPreference = AEMAppLoyaltyHubPreference(Settings.GetSingltone().appContext)
    val ts = FPSupportPreferences(Settings.GetSingltone().appContext)


    suspend fun fetchAEMAppLoyaltyHub(): DataWrapper<AEMAppLoyaltyHubResponse> {
        return suspendCancellableCoroutine { continuation ->
            if (!ts!!.isAEMAppLoyaltyHubCallNeeded() && aemAppLoyaltyHubPreference.getAEMLoyaltyHubData() != null) {
                continuation.resume(
                    DataWrapper(
                        aemAppLoyaltyHubPreference.getAEMLoyaltyHubData(),
                        DataWrapper.STATUS.SUCCESS
                    )
                )
            } else {
                val handleAEMAppLoyaltyHub =
                    HandleAEMAppLoyaltyHub(object : NWHandlerBaseNetworkModule.Delegate<AEMAppLoyaltyHubResponse> {
                        override fun onSuccess(response: AEMAppLoyaltyHubResponse) {
                            LogAdapter.debug(TAG, response.toString())
                            aemAppLoyaltyHubPreference.setAEMLoyaltyHubData(response)
                            // The time is stamped only after the data is saved, so the next
                            // refresh check measures age from this successful fetch. The error
                            // path never touches the stamp, so a failure does not count as a
                            // refresh.
                            ts!!.setAEMAppLoyaltyHubCallCacheTime(Date().time)
                            continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                        }

                        override fun onError(error: NetworkError?) {
                            // Fall back to the bundled asset data when the call fails
                            continuation.resume(DataWrapper(
                                getAEMLoyaltyHubDataFromLocalJson(),
                                DataWrapper.STATUS.SUCCESS
                            ))
                        }

                    }, null)
                handleAEMAppLoyaltyHub.startNwConnection(false)
            }
        }
    }

    /**
     * Reads appLoyaltyHub.json from the app assets and parses it with Gson into the same response
     * type the network returns. The error path therefore gets data of the same shape.
     */
    private fun getAEMLoyaltyHubDataFromLocalJson(): AEMAppLoyaltyHubResponse? {
        val gson = Gson()
        val jsonResult =
            AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext, APP_LOYALTY_HUB_JSON)

        return gson.fromJson(jsonResult, AEMAppLoyaltyHubResponse::class.java)
    }

}
