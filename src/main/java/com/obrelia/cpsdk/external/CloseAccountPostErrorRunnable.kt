/*
 * Hands the CloseAccount workflow, with any pre-launch error it now holds, to onSuccess.
 */
package com.obrelia.cpsdk.external

class CloseAccountPostErrorRunnable (private val configurationCallback: ConfigurationCallback<CloseAccount>, private val workflow: CloseAccount) : Runnable {
    override fun run() {
        configurationCallback.onSuccess(workflow)
    }
}
