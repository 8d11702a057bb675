/*
 * Reports a PAGE_JSON_MISMATCH failure to an AccountValidation callback, passing that code and its
 * error JSON to onError.
 */
package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.CPSDKErrorCode.PAGE_JSON_MISMATCH
import com.obrelia.cpsdk.getErrorJson

class AccountValidationMismatchRunnable constructor(private val configurationCallback: ConfigurationCallback<AccountValidation>) : Runnable  {
    override fun run() {
        configurationCallback.onError(CPSDKError(PAGE_JSON_MISMATCH, PAGE_JSON_MISMATCH.getErrorJson()))
    }
}
