/*
 * Delivers the AccountValidation workflow to onSuccess after its network call has succeeded.
 */
package com.obrelia.cpsdk.external

class AccountValidationPostSuccessRunnable (private val configurationCallback: ConfigurationCallback<AccountValidation>, private val workflow: AccountValidation) : Runnable {
    override fun run() {
        configurationCallback.onSuccess(workflow)
    }
}
