package com.gg.uma.feature.waitingroom.network.repo

import com.gg.uma.common.Resource
import com.gg.uma.feature.waitingroom.network.HandleGetWaitingRoomResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Repository class responsible for network calls
 * related to Waiting Room feature in the app.
 */
class WaitingRoomRepositoryImpl : WaitingRoomRepository {

    /**
     * Fetches the waiting room response from the network.
     *
     * Executes the network call in coroutine using suspendCancellableCoroutine,
     * and handles success/error callbacks via Delegate.
     *
     * @return Resource containing WaitingRoomResponse or error
     */
    override suspend fun fetchWaitingRoomResponse(): Resource<WaitingRoomResponse> =
        suspendCancellableCoroutine { continuation ->
            HandleGetWaitingRoomResponse(object : NWHandlerBaseNetworkModule.Delegate<WaitingRoomResponse> {

                /**
                 * Called when the API call is successful.
                 * Resumes the coroutine with Resource.success().
                 */
                override fun onSuccess(response: WaitingRoomResponse) {
                    // A continuation can be resumed only once. A second callback for the same
                    // request would throw.
                    continuation.resume(Resource.success(response))
                }

                /**
                 * Called when the API call fails.
                 * Logs the error and resumes coroutine with Resource.error().
                 */
                override fun onError(error: NetworkError) {
                    LogAdapter.error("waitingRoomResponse", "Error: $error", true)
                    // Failures are returned as Resource.error and never thrown, so callers must
                    // check the resource status. The error's cause is wrapped in a new Throwable.
                    continuation.resume(Resource.error(error.errorString, error.httpStatus, null, Throwable(error.cause)))
                }
            }).startNwConnection(false)
        }
}
