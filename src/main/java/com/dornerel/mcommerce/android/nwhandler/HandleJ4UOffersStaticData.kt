/*
 * Extends HandleJ4UOffers with a file URL pointing at a bundled asset. When the request reports an
 * error, it parses j4uoffers_static.json from assets instead. The parsed body goes through
 * returnSuspendedResult, so the same database sync and onSuccess run as for live data. Only the
 * suspending path is covered here; the callback path keeps the parent's returnResult. Warnings are
 * logged each time an instance is constructed.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.util.Log

import com.google.gson.Gson
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.J4UOffersResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.SuspendedDelegate
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.Settings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HandleJ4UOffersStaticData(
    suspendedDelegate: SuspendedDelegate<J4UOffersResponse>? = null,
    storeId: String,
    isGuestUser: Boolean,
    delegate: Delegate<J4UOffersResponse>? = null
) : HandleJ4UOffers(suspendedDelegate, storeId, isGuestUser, delegate) {

    /**
     * This private TAG is the one used for the warnings in this class; the parent's own code logs
     * with its companion TAG.
     */
    private val TAG = "HandleJ4UOffersStaticData"

    init {
        Log.w(TAG, "*************** WARNING *************: You are using static, fake data for J4U Offers")
        Log.w(TAG,"*************** WARNING *************: If this is not correct, change the value of useStaticData in OfferRepository.kt")
    }

    /**
     * The error is replaced by local data, so the suspending delegate's onFailure is not called
     * from here.
     */
    override suspend fun showError(networkError: NetworkError) {
        getDataFromLocalFile()
    }

    private suspend fun getDataFromLocalFile() {
        // The asset read and Gson parse run on IO, as does the database work in
        // returnSuspendedResult.
        withContext(Dispatchers.IO) {
            try {
                val gson = Gson()
                val currentContext = Settings.GetSingltone().appContext
                val j4UOffersResponse = gson.fromJson(
                    AssetUtils.getJsonDataFromAsset(
                        currentContext,
                        "j4uoffers_static.json"
                    ),
                    J4UOffersResponse::class.java
                )
                // If parsing yields null, the parent's null-body branch sends a parse error
                // through onFailure instead of success.
                val response = BaseNetworkResult(j4UOffersResponse)
                returnSuspendedResult(response)

            } catch (e: Exception) {
                suspendedDelegate?.onError(
                    NetworkError(
                        e,
                        handlerErrorLabelName
                    )
                )
            }
        }
    }

    override fun getUrl(): String {
        return "file:///android_asset/j4uoffers_static.json"
    }
}
