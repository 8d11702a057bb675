/*
 * Passes a new CloseAccount, built by reflection through its parameterless or all-optional
 * constructor, to onSuccess.
 */
package com.obrelia.cpsdk.external

import kotlin.reflect.full.createInstance

class CloseAccountCreateRunnable (private val configurationCallback: ConfigurationCallback<CloseAccount>) : Runnable {
    override fun run() {
        configurationCallback.onSuccess(CloseAccount::class.createInstance())
    }
}
