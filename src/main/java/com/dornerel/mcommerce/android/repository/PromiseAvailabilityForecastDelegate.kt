/*
 * Resumes a suspended availability-forecast request from its network callback: the forecast comes
 * back as SUCCESS, and an error comes back as FAILED with the error's string and code, leaving the
 * last wrapper field null.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class PromiseAvailabilityForecastDelegate(
    private val continuation: CancellableContinuation<DataWrapper<AvailabilityForecast>>,
) : NWHandlerBaseNetworkModule.Delegate<AvailabilityForecast> {
    override fun onSuccess(response: AvailabilityForecast) {
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS, null, null, null))
    }

    /**
     * The error here is non-null, so its getters are called directly, with no fallbacks.
     */
    override fun onError(error: NetworkError) {
        continuation.resume(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                error.getErrorString(),
                error.getErrorCode(),
                null
            )
        )
    }
}
