/*
 * Hands the AccountValidation workflow, with any pre-launch error it now holds, to onSuccess.
 */
package com.obrelia.cpsdk.external

class AccountValidationPostErrorRunnable (private val configurationCallback: ConfigurationCallback<AccountValidation>, private val workflow: AccountValidation) : Runnable {
    override fun run() {
        configurationCallback.onSuccess(workflow)
    }
}
