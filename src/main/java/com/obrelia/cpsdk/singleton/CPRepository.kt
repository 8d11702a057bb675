package com.obrelia.cpsdk.singleton

import android.content.Context
import android.os.Handler
import com.obrelia.cpsdk.AesEncryptedRequestPayload
import com.obrelia.cpsdk.CPConfigurationInternal
import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.cpsdk.PostResponse
import com.obrelia.sdk.singleton.ConfigurationManager
import com.obrelia.util.network.LiveDataNetworkCallback
import com.obrelia.util.network.NetworkResource
import com.obrelia.util.network.SingleLiveEvent
import com.obrelia.util.utils.FDLogger
import com.dalsalio.TrustDefender.TMXProfilingHandle

/**
 * Starts the network and profiling calls and returns each result as a SingleLiveEvent, with
 * callbacks delivered through handler.
 */
class CPRepository(
    private val context: Context,
    private val apiClient: CPApiClient,
    private val cpConfigurationInternal: CPConfigurationInternal,
    private val configurationManager: ConfigurationManager,
    private val dalsaLioWrapper: DalsaLioWrapper,
    private val handler: Handler,
    private val base64Provider: Base64Provider
) {


    /**
     * Return LiveData that can be observed for the update custom API
     */
    fun updateCPApi(cpSaveAccountRequest: AesEncryptedRequestPayload, endpoint: String): SingleLiveEvent<NetworkResource<CPSDKResponse?>> {
        // Each call creates its own event, so results of separate requests never share one.
        val data = SingleLiveEvent<NetworkResource<CPSDKResponse?>>()
        // tokenId!! throws NullPointerException before any request is built if no token is set.
        apiClient.updateCPApi(
                cpSaveAccountRequest,
                cpConfigurationInternal.tokenId!!,
                cpConfigurationInternal.apiKey,
                cpConfigurationInternal.environment,
                endpoint
        ).enqueue(LiveDataNetworkCallback(handler, data))
        return data
    }

    /**
     * Return LiveData that can be observed for the update Post URL
     */
     fun updatePostUrl(postUrlStatusRequest:String): SingleLiveEvent<NetworkResource<PostResponse?>> {
         val data = SingleLiveEvent<NetworkResource<PostResponse?>>()
         // postUrl and fdCustomerId go through toString(), so a null value is sent as the text
         // "null" instead of failing here.
         apiClient
                 .updatePostUrl(cpConfigurationInternal.postUrl.toString(),postUrlStatusRequest,
                         cpConfigurationInternal.fdCustomerId.toString())
                 .enqueue(
                         LiveDataNetworkCallback(
                                 handler,
                                 data
                         )
                 )
         return data
    }

    /**
     * Return LiveData that can be observed for getting the customer data from the API calls
     */
    fun getCustomerData(cpSaveAccountRequest: AesEncryptedRequestPayload): SingleLiveEvent<NetworkResource<CPSDKResponse?>> {
        val data = SingleLiveEvent<NetworkResource<CPSDKResponse?>>()
        // tokenId!! throws NullPointerException before any request is built if no token is set.
        apiClient.getCustomerData(
            cpSaveAccountRequest, cpConfigurationInternal.tokenId!!, cpConfigurationInternal.apiKey,cpConfigurationInternal.environment
        ).enqueue(LiveDataNetworkCallback(handler, data))
        return data
    }

    /**
     * Initializes the profiling data. Should be obseved for result.
     */
     fun doDalsaLioProfiling(): SingleLiveEvent<TMXProfilingHandle.Result?> {
        val tmxResult = SingleLiveEvent<TMXProfilingHandle.Result?>()
        // orgId is null when no dalsalio configuration is loaded, and the wrapper receives it
        // as it is.
        dalsaLioWrapper.init(
          context,
          configurationManager.mainScreenConfiguration?.dalsalio?.orgId
        ) { result ->
          FDLogger.d(
            "DALSALIO",
            "Profiling Completed [Status] [ ${result?.status?.desc ?: "Unknown"} ]"
          )
          // The result is set 100 ms later on the handler's thread, not inside the wrapper's
          // callback.
          handler.postDelayed({
            tmxResult.value = result
          }, 100)
        }
        return tmxResult
    }

    /**
     * Initializes the profiling data. Should be obseved for result.
     */
    fun save(): SingleLiveEvent<TMXProfilingHandle.Result?> {
        val tmxResult = SingleLiveEvent<TMXProfilingHandle.Result?>()
        // Same profiling as doDalsaLioProfiling. Each call starts a new init and returns its
        // own event.
        dalsaLioWrapper.init(
            context,
            configurationManager.mainScreenConfiguration?.dalsalio?.orgId
        ) { result ->
            FDLogger.d(
                "DALSALIO",
                "Profiling Completed [Status] [ ${result?.status?.desc ?: "Unknown"} ]"
            )
            handler.postDelayed({
                tmxResult.value = result
            }, 100)
        }
        return tmxResult
    }

}
