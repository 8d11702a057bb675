/*
 * Turns the refund-submission network callback into a single resume of the waiting coroutine: the
 * submitted response comes back as SUCCESS, or FAILED comes back with an error string and code.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.RefundOrderSubmittedResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Callback for [OrderRepository.submitRefundOrderSuspend]. */
class SubmitRefundOrderDelegate(
    private val continuation: CancellableContinuation<DataWrapper<RefundOrderSubmittedResponse>>
) : NWHandlerBaseNetworkModule.Delegate<RefundOrderSubmittedResponse> {

    override fun onSuccess(response: RefundOrderSubmittedResponse) {
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    /**
     * The message and the code each fall back to an empty string when the error or that field is
     * null; for example, a null error resumes FAILED with "" for both.
     */
    override fun onError(error: NetworkError?) {
        val errorString =
            if (error?.errorString != null) {
                error?.errorString ?: ""
            } else {
                ""
            }
        continuation.resume(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                errorString,
                error?.errorCode ?: ""
            )
        )
    }
}
