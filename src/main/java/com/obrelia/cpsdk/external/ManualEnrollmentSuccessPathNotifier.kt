package com.obrelia.cpsdk.external

/**
 * When config is successfully downloaded, pass the workflow in the onSuccess of config callback
 * to the application
 */
class ManualEnrollmentSuccessPathNotifier(private val configurationCallback: ConfigurationCallback<ManualEnrollment>, private val lWorkflow: ManualEnrollment) : Runnable {
    /**
     * Runs on the handler's thread, since the network callback posts it rather than calling it
     * directly.
     */
    override fun run() {
        configurationCallback.onSuccess(lWorkflow)
    }
}
