/*
 * Interface whose default suspend method fetches the web mobile configuration and returns it as a
 * DataWrapper with SUCCESS or FAILED status. It turns a callback-based network call into a
 * suspending one. A delegate is built first, then handed to the generic network factory, and the
 * request is started. The coroutine stays suspended until one of the delegate's two callbacks
 * resumes it. The two LiveData getters have no body and are left to implementers.
 */
package com.gg.uma.feature.aemwebmobile.repository

import com.obdaria.core.analytics.audit.logDebug
import com.gg.uma.feature.aemwebmobile.response.AppWebMobileConfResponse
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import com.dornerel.mcommerce.android.viewmodel.AEMWebNativeContainerResponse
import androidx.lifecycle.LiveData

interface AemWebMobileRepository {

    suspend fun getAemWebMobile(): DataWrapper<AppWebMobileConfResponse> =
        suspendCancellableCoroutine { continuation ->
            val requestListener: NWHandlerBaseNetworkModule.Delegate<AppWebMobileConfResponse> =
                object : NWHandlerBaseNetworkModule.Delegate<AppWebMobileConfResponse> {
                    override fun onSuccess(data: AppWebMobileConfResponse) {
                        // A cancellable continuation may be resumed only once, so each callback
                        // resumes it exactly once, and before logging.
                        continuation.resume(DataWrapper(data, DataWrapper.STATUS.SUCCESS))
                        logDebug(TAG, "WebMobileAPISuccess", true)
                    }

                    override fun onError(error: NetworkError?) {
                        // When error is null, the wrapper gets an empty message, the code text
                        // "null" from calling toString on null, and the status "0".
                        continuation.resume(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error?.errorString ?: "",
                                error?.errorCode.toString(),
                                error?.httpStatus ?: "0"
                            )
                        )
                        logDebug(TAG, "WebMobileError: $error", true)
                    }
                }
            // The listener is set on the factory before the request is chosen and started, so the
            // response has a delegate to reach.
            NetworkFactory.getGenericFactoryInstance()
                .setCallBack(requestListener as ExternalNWDelegate)
                .fetchAEMWebMobile()
                .startNwConnection()
        }

    companion object {
        /**
         * Tag passed to the debug logs of both the success and error callbacks.
         */
        const val TAG = "AemWebMobileRepository"
    }

    /** The AEM page configuration that the web-native container screens show. */
    fun getAEMWebNativeContainerResponse(): LiveData<com.dornerel.mcommerce.android.repository.DataWrapper<AEMWebNativeContainerResponse?>>

    /** The AEM page configuration of the search container. */
    fun getAEMSearchContainerResponse(): LiveData<com.dornerel.mcommerce.android.repository.DataWrapper<AEMWebNativeContainerResponse?>>
}
