package com.dornerel.mcommerce.android.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Callback for removing a marketplace cart.
 *
 * Resumes the coroutine continuation with the result; an error with HTTP status 9003
 * is treated as success without a cart.
 */
class RemoveMarketplaceCartCallback(
    private val continuation: CancellableContinuation<DataWrapper<MarketplaceCart>>
) : NWHandlerBaseNetworkModule.Delegate<MarketplaceCart> {

    /**
     * Each callback path resumes exactly once. A second resume on a CancellableContinuation throws
     * IllegalStateException.
     */
    override fun onSuccess(response: MarketplaceCart) {
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(errorObject: NetworkError?) {
        // Status 9003 resumes as SUCCESS with null data, so callers must accept a successful
        // result without a cart. A null error object resumes as FAILED.
        if (errorObject?.httpStatus == 9003) {
            continuation.resume(DataWrapper(null, DataWrapper.STATUS.SUCCESS))
        } else {
            continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED))
        }
    }
}
