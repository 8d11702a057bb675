/*
 * Reports a failed configuration load to a callback of any Workflow type, choosing between a
 * no-connectivity error and a general network error.
 */
package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.CPSDKErrorCode.NETWORK_ERROR
import com.obrelia.cpsdk.CPSDKErrorCode.NO_NETWORK_ERROR
import com.obrelia.cpsdk.getErrorJson
import com.obrelia.cpsdk.getSDKErrorMessage
import com.obrelia.util.network.NetworkException

/**
 * Handle the load configuration error.
 */
class LoadConfigurationErrorRunnable<T : Workflow> constructor(
    private val cpsdk: CPSDK,
    private val configurationCallback: ConfigurationCallback<T>,
    private val networkException: NetworkException
) : Runnable {
    override fun run() {
        // Connectivity is checked when the runnable runs, not when it is built, so the error
        // reflects the state at delivery time.
        if (!cpsdk.cpApiClient.hasInternetConnectivity()) {
            configurationCallback.onError(
                CPSDKError(
                    NO_NETWORK_ERROR,
                    NO_NETWORK_ERROR.getErrorJson()
                )
            )
        } else {
            // Connectivity is present, so the failure counts as a network error, and its message
            // comes from the stored exception through getSDKErrorMessage.
            configurationCallback.onError(
                CPSDKError(
                    NETWORK_ERROR,
                    networkException.getSDKErrorMessage()
                )
            )
        }
    }
}
