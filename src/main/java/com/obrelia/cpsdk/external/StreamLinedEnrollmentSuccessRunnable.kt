package com.obrelia.cpsdk.external

/*
 * StreamLinedEnrollmentSuccessRunnable class
 *
 * Class to make SUCCESS callback from the main thread.
 *
 * @property configurationCallback reference to the callback instance used to communicate the outcome of the
 * flow
 * @property workflow reference for current workflow
 */
class StreamLinedEnrollmentSuccessRunnable(
        private val configurationCallback: ConfigurationCallback<StreamLinedEnrollment>,
        private val workflow: StreamLinedEnrollment
) : Runnable {
    /**
     * Runs on whichever thread posts it; the network callback posts it through cpsdk.handler.
     */
    override fun run() {
        configurationCallback.onSuccess(workflow)
    }
}
