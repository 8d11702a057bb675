/*
 * Hands the result of the reschedule order details request to a suspended coroutine, either as a
 * SUCCESS DataWrapper holding the details or as a FAILED one with null data. Resume only once,
 * because a second resume throws IllegalStateException.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FetchReScheduleOrderDetailsCallback(private val continuation: CancellableContinuation<DataWrapper<RescheduleOrderDetails>>) :
    NWHandlerBaseNetworkModule.Delegate<RescheduleOrderDetails> {
    override fun onSuccess(response: RescheduleOrderDetails) {
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(networkError: NetworkError?) {
        // A null networkError falls back to an empty message and code instead of skipping the
        // resume.
        continuation.resume(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                networkError?.errorString ?: "",
                networkError?.errorCode ?: ""
            )
        )
    }
}
