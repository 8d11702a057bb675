/*
 * Delivers the CloseAccount workflow to onSuccess after its network call has succeeded.
 */
package com.obrelia.cpsdk.external

class CloseAccountPostSuccessRunnable (private val configurationCallback: ConfigurationCallback<CloseAccount>, private val workflow: CloseAccount) : Runnable {
    override fun run() {
        configurationCallback.onSuccess(workflow)
    }
}
