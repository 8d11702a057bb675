/*
 * Passes a new BothEnrollment, built by reflection through its parameterless or all-optional
 * constructor, to onSuccess.
 */
package com.obrelia.cpsdk.external

import kotlin.reflect.full.createInstance

class BothEnrollmentCreateRunnable (private val configurationCallback: ConfigurationCallback<BothEnrollment>) : Runnable {
    override fun run() {
        configurationCallback.onSuccess(BothEnrollment::class.createInstance())
    }
}
