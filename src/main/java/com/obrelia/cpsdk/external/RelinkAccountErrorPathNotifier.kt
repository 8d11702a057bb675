package com.obrelia.cpsdk.external

/**
 * When config download fails, the workflow carrying the pre-launch error is still passed
 * in the onSuccess of config callback to the application
 */
class RelinkAccountErrorPathNotifier(private val configurationCallback: ConfigurationCallback<RelinkAccount>, private val lWorkflow: RelinkAccount) : Runnable {
    override fun run() {
        // Reports through onSuccess even on failure; the app must check the workflow for its
        // pre-launch error.
        configurationCallback.onSuccess(lWorkflow)
    }
}
