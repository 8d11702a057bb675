/*
 * Resumes the continuation from getTwilioToken with the token string on success, or with a FAILED
 * DataWrapper on error, turning the callback into a suspended result.
 */
package com.gg.uma.feature.itemdetails.usecase

import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class TwilioTokenDelegate(
    private val continuation: CancellableContinuation<DataWrapper<String>>
) : NWHandlerBaseNetworkModule.Delegate<String> {

    override fun onSuccess(response: String) {
        continuation.resume(
            DataWrapper(
                response,
                DataWrapper.STATUS.SUCCESS,
                null,
                null,
                null
            )
        )
    }

    /**
     * The message is null when the error is null or its text equals the code; the error code goes
     * in the fourth DataWrapper argument and the fifth stays null.
     */
    override fun onError(error: NetworkError?) {
        val errorMessage = if (error?.errorCode == error?.errorStringWithoutErrorLabel || error == null) null else error.errorStringWithoutErrorLabel
        continuation.resume(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                errorMessage,
                error?.errorCode,
                null
            )
        )
    }
}
