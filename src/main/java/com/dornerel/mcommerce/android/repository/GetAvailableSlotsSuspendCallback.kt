/*
 * Resumes a coroutine waiting on an available slots request. Both outcomes pass the id given at
 * construction as the sixth DataWrapper argument, so each result carries the id it was created
 * with.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * The id is copied into every DataWrapper this callback produces, on success and on failure alike.
 */
class GetAvailableSlotsSuspendCallback (private val continuation: CancellableContinuation<DataWrapper<Slots>>,
                                        private val id: String) :
    NWHandlerBaseNetworkModule.Delegate<Slots> {
    override fun onSuccess(response: Slots) {
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS, null, null, null, id))
    }

    override fun onError(error: NetworkError) {
        // The error is non-null here, so its message and code are used directly; the fifth
        // argument stays null.
        continuation.resume(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                error.errorString,
                error.errorCode,
                null,
                id
            )
        )
    }

}
