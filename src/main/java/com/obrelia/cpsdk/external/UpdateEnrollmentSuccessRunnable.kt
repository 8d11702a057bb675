package com.obrelia.cpsdk.external

/*
 * UpdateEnrollmentSuccessRunnable class
 *
 * Class to make SUCCESS callback from the main thread.
 *
 * @property configurationCallback reference to the callback instance used to communicate the outcome of the
 * flow
 * @property workflow reference for current workflow
 */
class UpdateEnrollmentSuccessRunnable(
        private val configurationCallback: ConfigurationCallback<UpdateEnrollment>,
        private val workflow: UpdateEnrollment
) : Runnable {
    /**
     * Runs on whichever thread posts it; the network callback posts it through cpsdk.handler.
     */
    override fun run() {
        configurationCallback.onSuccess(workflow)
    }
}
