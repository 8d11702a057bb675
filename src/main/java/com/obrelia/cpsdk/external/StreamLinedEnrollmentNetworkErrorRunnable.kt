package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.CPSDKErrorCode
import com.obrelia.cpsdk.getErrorJson
import com.obrelia.cpsdk.getSDKErrorMessage
import com.obrelia.util.network.NetworkException

/*
 * StreamLinedEnrollmentNetworkErrorRunnable class
 *
 * Class used to report a network error from the main thread.
 *
 * @property cpsdk reference to current CPSDK
 * @property configurationCallback reference to the callback instance used to communicate the outcome of the
 * flow
 * @property networkException the error raised by the network service
 */
class StreamLinedEnrollmentNetworkErrorRunnable(
        private val cpsdk: CPSDK,
        private val configurationCallback: ConfigurationCallback<StreamLinedEnrollment>,
        private val networkException: NetworkException
) : Runnable {
    /*
    * Invokes the callback with a [CPSDKError] to the client for network connectivity error
    */
    override fun run() {
        // Connectivity is checked when this runs, not when the request failed, so it reflects the
        // state at delivery.
        if (!cpsdk.cpApiClient.hasInternetConnectivity()) {
            // With no connection, the stock message for the code replaces the exception's own.
            configurationCallback.onError(
                CPSDKError(
                    CPSDKErrorCode.NO_NETWORK_ERROR,
                    getErrorJson(CPSDKErrorCode.NO_NETWORK_ERROR)
                )
            )
        } else {
            // Connected, so the failure is put down to the request, and the message is taken from
            // the exception.
            configurationCallback.onError(
                CPSDKError(
                    CPSDKErrorCode.NETWORK_ERROR,
                    getSDKErrorMessage(networkException)
                )
            )
        }
    }
}
