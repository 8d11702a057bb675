/*
 * Turns the callback-based UCANpsHandler request into one suspending call that submits an
 * NPSRequest and returns its outcome as a DataWrapper. The handler's delegate resumes the
 * coroutine from whichever callback fires: SUCCESS with the raw response, or FAILED with the error
 * details.
 */
package com.dornerel.mcommerce.android.pushmessages.repository

import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.pushmessages.handler.UCANpsHandler
import com.dornerel.mcommerce.android.pushmessages.model.NPSRequest
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class NPSRepositoryImpl : NPSRepository {

    override suspend fun saveNPSData(npsRequest: NPSRequest): DataWrapper<Any> {
        return suspendCancellableCoroutine { continuation ->
            val nPsHandler = UCANpsHandler(npsRequest, object : NWHandlerBaseNetworkModule.Delegate<Any> {
                override fun onSuccess(response: Any) {
                    LogAdapter.debug("NPSRepository",response.toString() )
                    continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                // The error may be null, in which case the wrapper still reports FAILED but
                // carries a null message and a null code.
                override fun onError(error: NetworkError?) {
                    continuation.resume(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error?.errorString,
                            error?.errorCode
                        )
                    )
                }
            })
            // The request starts only after the delegate is attached, so both callbacks are wired
            // before any result can arrive.
            nPsHandler.startNwConnection(false)
        }
    }
}
