package com.obrelia.cpsdk.external

import kotlin.reflect.full.createInstance

/*
 * UpdateEnrollmentCreateRunnable class
 *
 * Class used to create the UpdateEnrollment instance from the main thread.
 *
 * @property configurationCallback reference to the callback instance used to communicate the outcome of the
 * flow
 */
class UpdateEnrollmentCreateRunnable(
        private val configurationCallback: ConfigurationCallback<UpdateEnrollment>
) : Runnable {

    override fun run() {
        // createInstance throws unless UpdateEnrollment has a constructor callable with no
        // arguments.
        configurationCallback.onSuccess(UpdateEnrollment::class.createInstance())
    }
}
