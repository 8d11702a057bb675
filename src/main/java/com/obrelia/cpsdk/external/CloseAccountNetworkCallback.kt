/*
 * Relays a network call's outcome to a CloseAccount configuration callback by posting a runnable
 * to cpsdk.handler, so the callback runs there rather than on the reporting thread.
 */
package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.util.network.NetworkCallback
import com.obrelia.util.network.NetworkException
import com.obrelia.util.network.NetworkResult

class CloseAccountNetworkCallback (private val workflow: CloseAccount, private val cpsdk: CPSDK, private val configurationCallback: ConfigurationCallback<CloseAccount>) : NetworkCallback<CPSDKResponse> {
    override fun error(networkException: NetworkException) {
        // The exception is stored before posting, so the workflow already carries it when
        // onSuccess hands it over.
        workflow.setPreLaunchError(networkException)
        cpsdk.handler.post(CloseAccountPostErrorRunnable(configurationCallback, workflow))
    }

    override fun success(networkResult: NetworkResult<out CPSDKResponse>) {
        cpsdk.handler.post(CloseAccountPostSuccessRunnable(configurationCallback, workflow))
    }
}
