/*
 * Passes a new AccountValidation, built by reflection through its parameterless or all-optional
 * constructor, to the callback's onSuccess.
 */
package com.obrelia.cpsdk.external

import kotlin.reflect.full.createInstance

class AccountValidationCreateRunnable (private val configurationCallback: ConfigurationCallback<AccountValidation>) : Runnable {
    override fun run() {
        configurationCallback.onSuccess(AccountValidation::class.createInstance())
    }
}
