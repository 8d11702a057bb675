/*
 * Adapts edit-order checkout details to a suspending call: the caller waits on the continuation,
 * and onSuccess or onError resumes it with a wrapped EditOrder or with the error's string and
 * code.
 */
package com.gg.uma.feature.checkout.repository

import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GetEditOrderCheckoutDetailsCancellableDelegate(private
                                                     val continuation: CancellableContinuation<DataWrapper<EditOrder>>)
                                                     : NWHandlerBaseNetworkModule.Delegate<EditOrder> {
    override fun onSuccess(editOrder: EditOrder) {
        continuation.resume(DataWrapper(editOrder, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(networkError: NetworkError) {
        // Resuming an already resumed continuation throws IllegalStateException, so only one of
        // these callbacks may complete a given request.
        continuation.resume(DataWrapper(null,
            DataWrapper.STATUS.FAILED,
            networkError.errorString,
            networkError.errorCode))
    }
}
