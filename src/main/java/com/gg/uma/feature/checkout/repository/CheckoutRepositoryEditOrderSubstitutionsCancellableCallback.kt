/*
 * Turns a callback-style edit-order substitutions request into a coroutine result. The delegate
 * holds the suspended caller's continuation and resumes it exactly once, with a DataWrapper of
 * EditOrder. If the caller was already cancelled, the resume is dropped; a second resume would
 * throw IllegalStateException.
 */
package com.gg.uma.feature.checkout.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

import kotlin.Result

import kotlinx.coroutines.CancellableContinuation

class CheckoutRepositoryEditOrderSubstitutionsCancellableCallback(
    val continuation: CancellableContinuation<DataWrapper<EditOrder>>
): NWHandlerBaseNetworkModule.Delegate<EditOrder> {

    /**
     * Failure still resumes with Result.success, so the caller checks the FAILED status instead of
     * catching. The message is always fixed, and errorCode becomes "" when the error or its code
     * is null.
     */
    override fun onError(error: NetworkError?) {
        continuation.resumeWith(
            Result.success(
                DataWrapper(
                    data = null,
                    status = DataWrapper.STATUS.FAILED,
                    message = "Request Failed",
                    errorCode = error?.errorCode ?: ""
                )
            )
        )
    }

    override fun onSuccess(response: EditOrder) {
        continuation.resumeWith(
            Result.success(
                DataWrapper(data = response, status = DataWrapper.STATUS.SUCCESS)
            )
        )
    }
}
