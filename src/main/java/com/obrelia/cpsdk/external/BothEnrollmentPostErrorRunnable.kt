/*
 * Hands the BothEnrollment workflow, with any pre-launch error it now holds, to onSuccess.
 */
package com.obrelia.cpsdk.external

class BothEnrollmentPostErrorRunnable (private val configurationCallback: ConfigurationCallback<BothEnrollment>, private val workflow: BothEnrollment) : Runnable {
    override fun run() {
        configurationCallback.onSuccess(workflow)
    }
}
