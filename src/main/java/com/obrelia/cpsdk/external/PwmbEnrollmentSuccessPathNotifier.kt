package com.obrelia.cpsdk.external

/**
 * When config is successfully downloaded, pass the workflow in the onSuccess of config callback
 * to the application
 */
class PwmbEnrollmentSuccessPathNotifier(private val configurationCallback: ConfigurationCallback<PWMBEnrollment>, private val lWorkflow: PWMBEnrollment) : Runnable {
    /**
     * Runs on the handler's thread, since the network callback posts it rather than calling it
     * directly.
     */
    override fun run() {
        configurationCallback.onSuccess(lWorkflow)
    }
}
