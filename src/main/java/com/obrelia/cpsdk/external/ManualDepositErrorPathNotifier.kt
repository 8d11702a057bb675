package com.obrelia.cpsdk.external

/**
 * When config download fails, the workflow carrying the pre-launch error is still passed
 * in the onSuccess of config callback to the application
 */
class ManualDepositErrorPathNotifier(private val configurationCallback: ConfigurationCallback<ManualDeposit>, private val lWorkflow: ManualDeposit) : Runnable {
    /**
     * Reports through onSuccess even on failure; the app must check the workflow for its
     * pre-launch error.
     */
    override fun run() {
        configurationCallback.onSuccess(lWorkflow)
    }
}
