/*
 * Turns a live order-tracking network callback into one resume of the waiting coroutine: a
 * response resumes with a success Resource, and an error resumes with an error Resource.
 */
package com.dornerel.mcommerce.android.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.orderhistory.model.LiveTrackingOrderDetails
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class LiveTrackingOrderDetailsDelegate(
    private val continuation: CancellableContinuation<Resource<LiveTrackingOrderDetails>>,
) : NWHandlerBaseNetworkModule.Delegate<LiveTrackingOrderDetails> {

    override fun onSuccess(response: LiveTrackingOrderDetails) {
        continuation.resume(Resource.success(response))
    }

    override fun onError(error: NetworkError?) {
        // A null error still resumes the continuation, with a null message, a status of -1 and a
        // Throwable built from a null cause.
        continuation.resume(
            Resource.error(
                error?.errorString,
                error?.httpStatus ?: -1,
                null,
                Throwable(error?.cause)
            )
        )
    }
}
