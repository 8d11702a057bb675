/*
 * Loads special-occasion definitions and saves a customer's occasion by turning callback-based
 * network handlers into suspend functions. Each call builds a delegate inside
 * suspendCancellableCoroutine and resumes the coroutine from onSuccess or onError with a
 * DataWrapper. A failed fetch still reports SUCCESS, carrying the list parsed from a bundled asset
 * file. A failed save returns a FAILED wrapper with the server's message, code and HTTP status.
 */
package com.gg.uma.feature.specialoccasion.repository

import com.gg.uma.feature.specialoccasion.model.SaveSpecialOccasionsRequest
import com.gg.uma.feature.specialoccasion.model.SpecialOccasionResponse
import com.google.gson.Gson
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.HandleAEMSpecialOccasion
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.Settings

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Asset file that getAEMSpecialOccasionDataFromLocalJson reads as the offline occasion list.
 */
private const val APP_SPECIAL_OCCASION_JSON = "specialOccasion.json"

class SpecialOccasionRepository {

    /**
     * Suspends until the handler calls back, and the request starts only once the delegate has
     * been built and handed over in the let block.
     */
    suspend fun fetchAEMSpecialOccasion(): DataWrapper<SpecialOccasionResponse> =
        suspendCancellableCoroutine {
            object :
                NWHandlerBaseNetworkModule.Delegate<SpecialOccasionResponse> {
                override fun onSuccess(response: SpecialOccasionResponse) {
                    it.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError?) {
                    // Fall back to the bundled occasion list when the request fails
                    it.resume(
                        DataWrapper(
                            getAEMSpecialOccasionDataFromLocalJson(),
                            DataWrapper.STATUS.SUCCESS
                        )
                    )
                }

            }.let { delegate: NWHandlerBaseNetworkModule.Delegate<SpecialOccasionResponse> ->
                HandleAEMSpecialOccasion(delegate, null).startNwConnection(
                    isAEM = false
                )
            }

        }

    /**
     * Reads the asset with the application context taken from the Settings singleton and maps it
     * through a fresh Gson instance.
     */
    internal fun getAEMSpecialOccasionDataFromLocalJson(): SpecialOccasionResponse {
        val gSon = Gson()
        return gSon.fromJson(
            AssetUtils.getJsonDataFromAsset(
                Settings.GetSingltone().appContext,
                APP_SPECIAL_OCCASION_JSON
            ), SpecialOccasionResponse::class.java
        )
    }

    /**
     * Sends the request for the given customer through the instance from getUcaFactoryInstance,
     * and the chain sets the callback before saveSpecialOccasions and startNwConnection run.
     */
    suspend fun saveSpecialOccasions(customerId: String, saveSpecialOccasionsRequest: SaveSpecialOccasionsRequest): DataWrapper<Any?> =
        suspendCancellableCoroutine {
            NetworkFactory.getUcaFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<Any?> {
                override fun onSuccess(response: Any?) {
                    it.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError) {
                    // Newlines are removed from the server message before it is stored, while the
                    // error code and HTTP status are passed on unchanged.
                    it.resume(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error.serverErrorMessage.replace("\n", ""),
                            error.errorCode,
                            error.httpStatus
                        )
                    )
                }
            } as ExternalNWDelegate).saveSpecialOccasions(customerId, saveSpecialOccasionsRequest).startNwConnection()
        }
}
