package com.obrelia.cpsdk.external

import kotlin.reflect.full.createInstance

/*
 * StreamLinedEnrollmentCreateRunnable class
 *
 * Class used to create the StreamLinedEnrollment instance from the main thread.
 *
 * @property configurationCallback reference to the callback instance used to communicate the outcome of the
 * flow
 */
class StreamLinedEnrollmentCreateRunnable(
        private val configurationCallback: ConfigurationCallback<StreamLinedEnrollment>
) : Runnable {

    override fun run() {
        // createInstance throws unless StreamLinedEnrollment has a constructor callable with no
        // arguments.
        configurationCallback.onSuccess(StreamLinedEnrollment::class.createInstance())
    }
}
