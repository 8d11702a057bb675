package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.CPSDKErrorCode
import com.obrelia.cpsdk.getErrorJson

/**
 * Sends out Page json mismatch error through error callback
 */
class ManualEnrollmentMismatchReporter(private val configurationCallback: ConfigurationCallback<ManualEnrollment>) : Runnable {
    override fun run() {
        // Code and error JSON both come from PAGE_JSON_MISMATCH; keep them in step when changing
        // either.
        configurationCallback.onError(CPSDKError(CPSDKErrorCode.PAGE_JSON_MISMATCH, getErrorJson(CPSDKErrorCode.PAGE_JSON_MISMATCH)))
    }
}
