/*
 * Resumes a coroutine awaiting pharmacy order details. Success wraps the response, and failure
 * wraps null data with the error's message and code.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.order.PharmacyOrderDetailsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FetchPharmacyOrderDetailsCallback (private val continuation: CancellableContinuation<DataWrapper<PharmacyOrderDetailsResponse>>) :
    NWHandlerBaseNetworkModule.Delegate<PharmacyOrderDetailsResponse> {
    override fun onSuccess(response: PharmacyOrderDetailsResponse) {
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError) {
        // Unlike most of the other callbacks here, this one passes the whole NetworkError as a
        // fifth argument, so the caller receives the full error object. The error is non-null, so
        // no defaults are needed.
        continuation.resume(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                error.errorString,
                error.errorCode,
                error
            )
        )
    }
}
