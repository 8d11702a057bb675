package com.obrelia.cpsdk.external

/*
 * UpdateEnrollmentErrorCallbackRunnable class
 *
 * Class to deliver the workflow, with its pre-launch error set, from the main thread.
 *
 * @property configurationCallback reference to the callback instance used to communicate the outcome of the
 * flow
 * @property workflow reference for current workflow
 */
class UpdateEnrollmentErrorCallbackRunnable(
        private val configurationCallback: ConfigurationCallback<UpdateEnrollment>,
        private val workflow: UpdateEnrollment
) : Runnable {
    /**
     * Hands back the failed workflow through onSuccess; its preLaunchError was set before this was
     * posted.
     */
    override fun run() {
        configurationCallback.onSuccess(workflow)
    }
}
