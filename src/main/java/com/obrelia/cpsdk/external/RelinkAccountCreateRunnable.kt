package com.obrelia.cpsdk.external

import kotlin.reflect.full.createInstance

/*
 * RelinkAccountCreateRunnable class
 *
 * Class used to create the RelinkAccount instance from the main thread.
 *
 * @property configurationCallback reference to the callback instance used to communicate the outcome of the
 * flow
 */
class RelinkAccountCreateRunnable(
    private val configurationCallback: ConfigurationCallback<RelinkAccount>
) : Runnable {

    override fun run() {
        // createInstance throws unless RelinkAccount has a constructor callable with no arguments.
        configurationCallback.onSuccess(RelinkAccount::class.createInstance())
    }
}
