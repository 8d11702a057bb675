/*
 * Bridges a callback-based Criteo request to a suspended coroutine: each outcome resumes the
 * continuation with a DataWrapper, so the caller gets its result as a return value.
 */
package com.gg.uma.feature.checkout.repository

import com.gg.uma.feature.criteo.CriteoResponse
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * This DataWrapper comes from core.component.data, not from the repository package that the other
 * delegates here import.
 */
class CriteoApiCallDelegate(private val continuation: CancellableContinuation<DataWrapper<CriteoResponse>>): NWHandlerBaseNetworkModule.Delegate<CriteoResponse> {
    override fun onSuccess(response: CriteoResponse) {
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError) {
        continuation.resume(DataWrapper(data = null,
            status = DataWrapper.STATUS.FAILED,
            message = error.errorString,
            errorCode = error.errorCode))
    }
}
