/*
 * Delivers the BothEnrollment workflow to onSuccess after its network call has succeeded.
 */
package com.obrelia.cpsdk.external

class BothEnrollmentPostSuccessRunnable (private val configurationCallback: ConfigurationCallback<BothEnrollment>, private val workflow: BothEnrollment) : Runnable {
    override fun run() {
        configurationCallback.onSuccess(workflow)
    }
}
