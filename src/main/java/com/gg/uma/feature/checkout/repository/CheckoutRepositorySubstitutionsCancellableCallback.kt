/*
 * Turns a callback-style substitutions request into a coroutine result. The delegate resumes the
 * suspended caller's continuation once, with a DataWrapper of Checkout. If the caller was already
 * cancelled, the resume is dropped; resuming a second time would throw IllegalStateException.
 */
package com.gg.uma.feature.checkout.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

import kotlin.Result

import kotlinx.coroutines.CancellableContinuation

class CheckoutRepositorySubstitutionsCancellableCallback constructor(
    val continuation: CancellableContinuation<DataWrapper<Checkout>>
) : NWHandlerBaseNetworkModule.Delegate<Checkout> {

    /**
     * Errors are not thrown into the coroutine: the caller receives a FAILED wrapper with a fixed
     * message. Its errorCode falls back to "" when the error or its code is null.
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

    override fun onSuccess(response: Checkout) {
        continuation.resumeWith(
            Result.success(
                DataWrapper(data = response, status = DataWrapper.STATUS.SUCCESS)
            )
        )
    }

}
