/*
 * Turns the callback of an add-recipe-to-order network request into a result for a suspended
 * coroutine, resuming its continuation with the EditOrder wrapped as SUCCESS, or with null data,
 * FAILED status and the error's message and code.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AddToOrderFromRecipeDelegate (
    private val continuation: CancellableContinuation<DataWrapper<EditOrder>>
) : NWHandlerBaseNetworkModule.Delegate<EditOrder> {
    override fun onSuccess(response: EditOrder) {
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError?) {
        // A null error still resumes the caller, with empty strings standing in for both the
        // message and the code.
        continuation.resume(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                error?.errorString.orEmpty(),
                error?.errorCode.orEmpty()
            )
        )
    }
}
