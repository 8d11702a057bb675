/*
 * Adapts the unavailable-items network callback to a suspended coroutine, resuming it with the
 * response marked SUCCESS, or with null data marked FAILED.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItemsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class FetchUnavailableItemsDelegate(
    private val continuation: CancellableContinuation<DataWrapper<UnavailableItemsResponse>>
) : NWHandlerBaseNetworkModule.Delegate<UnavailableItemsResponse> {
    override fun onSuccess(response: UnavailableItemsResponse) {
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    /**
     * The error's message and code are not passed on, so callers see only the FAILED status.
     */
    override fun onError(error: NetworkError) {
        continuation.resume(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED
            )
        )
    }
}
