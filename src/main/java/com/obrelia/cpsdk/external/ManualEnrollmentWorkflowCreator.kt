package com.obrelia.cpsdk.external

import kotlin.reflect.full.createInstance

/**
 * Creates a default workflow instance and passes it in the onSuccess of config callback
 */
class ManualEnrollmentWorkflowCreator(private val configurationCallback: ConfigurationCallback<ManualEnrollment>) : Runnable {
    override fun run() {
        // createInstance needs a constructor with no parameters or only optional ones, else it
        // throws IllegalArgumentException.
        configurationCallback.onSuccess(ManualEnrollment::class.createInstance())
    }
}
