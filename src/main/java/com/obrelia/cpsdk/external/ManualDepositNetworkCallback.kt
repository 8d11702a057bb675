/*
 * Handles a manual deposit configuration download by posting a notifier to cpsdk.handler rather
 * than calling the application directly. Failure still ends in onSuccess, after the exception is
 * stored on the workflow as its pre-launch error.
 */
package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.util.network.NetworkCallback
import com.obrelia.util.network.NetworkException
import com.obrelia.util.network.NetworkResult

/**
 * Call back handler for configuration download
 */
class ManualDepositNetworkCallback(private val lWorkflow: ManualDeposit, private val cpsdk: CPSDK, private val configurationCallback: ConfigurationCallback<ManualDeposit>) : NetworkCallback<CPSDKResponse> {

    override fun error(networkException: NetworkException) {
        // This runs before the post, so the application receives a workflow whose pre-launch error
        // is already set.
        lWorkflow.setPreLaunchError(networkException)
        cpsdk.handler.post(ManualDepositErrorPathNotifier(configurationCallback, lWorkflow))
    }

    override fun success(networkResult: NetworkResult<out CPSDKResponse>) {
        cpsdk.handler.post(ManualDepositSuccessPathNotifier(configurationCallback, lWorkflow))
    }
}
