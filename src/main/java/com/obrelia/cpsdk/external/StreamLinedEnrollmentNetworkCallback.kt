package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.util.network.NetworkCallback
import com.obrelia.util.network.NetworkException
import com.obrelia.util.network.NetworkResult

/*
 * StreamLinedEnrollmentNetworkCallback class
 *
 * Class used internally to provide the network callback to the network service.
 * Receives success responses and failure results and posts callbacks to the main thread.
 *
 * @property workflow reference for current workflow
 * @property cpsdk reference to current CPSDK
 * @property configurationCallback reference to the callback instance used to communicate the outcome of the
 * flow
 */
class StreamLinedEnrollmentNetworkCallback(
        private val workflow: StreamLinedEnrollment,
        private val cpsdk: CPSDK,
        private val configurationCallback: ConfigurationCallback<StreamLinedEnrollment>
) : NetworkCallback<CPSDKResponse> {

        /*
         * Handles NetworkExceptions executed by the streamlined enrollment workflow.
         *
         * Executes Http error callbacks:
         * - [StreamLinedEnrollmentErrorCallbackRunnable.run]
         */
        override fun error(networkException: NetworkException) {
                // Set before posting, so the workflow already holds the error when the runnable
                // hands it over.
                workflow.setPreLaunchError(networkException)
                // A failure still reaches the client through onSuccess; the error travels in
                // preLaunchError rather than through onError.
                cpsdk.handler.post (StreamLinedEnrollmentErrorCallbackRunnable(configurationCallback, workflow))
        }

        /*
         * Handles success responses from Network service.
         */
        override fun success(networkResult: NetworkResult<out CPSDKResponse>) {
                // The response itself is not read; only the workflow is handed back.
                cpsdk.handler.post (StreamLinedEnrollmentSuccessRunnable(configurationCallback, workflow))
        }
}
