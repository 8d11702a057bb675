package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.CPSDKErrorCode
import com.obrelia.cpsdk.getErrorJson

/*
 * StreamLinedEnrollmentMismatchRunnable class
 *
 * Entity for an object containing a callback reference to post to the main thread.
 *
 * @property configurationCallback reference to the callback instance used to communicate the outcome of the
 * flow
 */
class StreamLinedEnrollmentMismatchRunnable(private val configurationCallback: ConfigurationCallback<StreamLinedEnrollment>) : Runnable {
    /*
    * Invokes the callback with a [CPSDKError] to the client for a page JSON mismatch
    */
    override fun run() {
        // Uses onError with a fixed message for the code, unlike network failures, which come back
        // through onSuccess on the workflow.
        configurationCallback.onError(
            CPSDKError(
                CPSDKErrorCode.PAGE_JSON_MISMATCH,
                getErrorJson(CPSDKErrorCode.PAGE_JSON_MISMATCH)
            )
        )
    }
}
