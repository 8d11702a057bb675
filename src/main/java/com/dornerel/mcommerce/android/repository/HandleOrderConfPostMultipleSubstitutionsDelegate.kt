/*
 * Passes the plain-string reply from posting several substitutions on an order confirmation to a
 * suspended coroutine, logging it and resuming with SUCCESS; on error it logs and resumes with
 * FAILED and null data.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class HandleOrderConfPostMultipleSubstitutionsDelegate(
    private val continuation: CancellableContinuation<DataWrapper<String>>
) : NWHandlerBaseNetworkModule.Delegate<String> {
    override fun onSuccess(response: String) {
        LogAdapter.debug("CartRepository", "data:$response")
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }
    /**
     * A null error is accepted and only shows up in the log text.
     */
    override fun onError(error: NetworkError?) {
        LogAdapter.debug("CartRepository", "Error:$error")
        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED))
    }
}
