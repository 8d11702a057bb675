/*
 * Reports the result of a configuration download for a generic workflow type by posting a notifier
 * to cpsdk.handler. Both the error and the success paths hand the same workflow to the
 * application's onSuccess; on failure, the workflow carries the network exception as its
 * pre-launch error.
 */
package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.util.network.NetworkCallback
import com.obrelia.util.network.NetworkException
import com.obrelia.util.network.NetworkResult

/**
 * Call back handler for configuration download
 */
class LoadConfigurationNetworkCallback<T : Workflow>(private val lWorkflow: T, private val cpsdk: CPSDK, private val configurationCallback: ConfigurationCallback<T>) : NetworkCallback<CPSDKResponse> {

    override fun error(networkException: NetworkException) {
        // The error is stored before the post, so it is already set when the notifier hands the
        // workflow to the application.
        lWorkflow.setPreLaunchError(networkException)
        cpsdk.handler.post(LoadConfigurationErrorPathNotifier(configurationCallback, lWorkflow))
    }

    override fun success(networkResult: NetworkResult<out CPSDKResponse>) {
        // The success notifier passes the workflow without reading anything from networkResult.
        cpsdk.handler.post(LoadConfigurationSuccessPathNotifier(configurationCallback, lWorkflow))
    }
}
