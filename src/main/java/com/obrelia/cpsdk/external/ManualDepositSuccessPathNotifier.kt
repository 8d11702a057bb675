package com.obrelia.cpsdk.external

/**
 * When config is successfully downloaded, pass the workflow in the onSuccess of config callback
 * to the application
 */
class ManualDepositSuccessPathNotifier(private val configurationCallback: ConfigurationCallback<ManualDeposit>, private val lWorkflow: ManualDeposit) : Runnable {
    /**
     * Runs on the handler's thread, since the network callback posts it rather than calling it
     * directly.
     */
    override fun run() {
        configurationCallback.onSuccess(lWorkflow)
    }
}
