/*
 * Resumes a suspended subscription-save request with the returned Checkout as SUCCESS, or with
 * FAILED plus the error string and code; each request needs a fresh delegate, because a
 * continuation resumes once.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class SaveSubscriptionDelegate(
    private val continuation: CancellableContinuation<DataWrapper<Checkout>>,
) : NWHandlerBaseNetworkModule.Delegate<Checkout> {
    override fun onSuccess(response: Checkout) {
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError) {
        continuation.resume(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                error.getErrorString(),
                error.getErrorCode()
            )
        )
    }
}
