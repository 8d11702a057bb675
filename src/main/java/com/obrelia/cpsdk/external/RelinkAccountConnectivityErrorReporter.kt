/*
 * Reports a RelinkAccount configuration failure through a single onError call. Connectivity is
 * checked when run() executes, which decides between the no-network code and the general network
 * error code.
 */
package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.CPSDKErrorCode
import com.obrelia.cpsdk.getErrorJson
import com.obrelia.cpsdk.getSDKErrorMessage
import com.obrelia.util.network.NetworkException

/**
 * Sends out no network error, or the network error when connected, via error callback
 */
class RelinkAccountConnectivityErrorReporter(private val cpsdk: CPSDK, private val configurationCallback: ConfigurationCallback<RelinkAccount>, private val networkException: NetworkException) : Runnable {

    override fun run() {
        if (!cpsdk.cpApiClient.hasInternetConnectivity()) {
            // Offline: the report uses NO_NETWORK_ERROR with its fixed error JSON, and the
            // exception is not passed on.
            configurationCallback.onError(CPSDKError(CPSDKErrorCode.NO_NETWORK_ERROR, getErrorJson(CPSDKErrorCode.NO_NETWORK_ERROR)))
        } else {
            // Online: the report uses NETWORK_ERROR with the message derived from
            // networkException.
            configurationCallback.onError(CPSDKError(CPSDKErrorCode.NETWORK_ERROR, getSDKErrorMessage(networkException)))
        }
    }

}
