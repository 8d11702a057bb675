package com.obrelia.cpsdk.external

import com.obrelia.util.network.NetworkCallback
import com.obrelia.util.network.NetworkException
import com.obrelia.util.network.NetworkResult

class BothEnrollmentNetworkCallback (private val workflow: Workflow, private val cpsdk: CPSDK, private val configurationCallback: ConfigurationCallback) : NetworkCallback {
    override fun error(networkException: NetworkException) {
        // This must be set before posting, because the posted runnable passes only the workflow to
        // the callback.
        workflow.preLaunchError = networkException
        cpsdk.handler.post(BothEnrollmentPostErrorRunnable(configurationCallback, workflow))
    }

    override fun success(networkResult: NetworkResult) {
        cpsdk.handler.post(BothEnrollmentPostSuccessRunnable(configurationCallback, workflow))
    }
}
