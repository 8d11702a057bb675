/*
 * Adapts the network module's callbacks for a deals hub search to a suspending caller by resuming
 * the held CancellableContinuation with a Resource. A successful search resumes it with a success
 * Resource that wraps the response.
 */
package com.gg.uma.feature.deals.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.deals.uimodel.DealHubSearchResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import com.gg.uma.feature.deals.repository.DealRepositoryImpl.Companion.TAG

class HubSearchDelegate(private val continuation: CancellableContinuation<Resource<DealHubSearchResponse>>) :
    NWHandlerBaseNetworkModule.Delegate<DealHubSearchResponse> {
    override fun onSuccess(response: DealHubSearchResponse) {
        continuation.resume(Resource.success(response))
    }

    override fun onError(error: NetworkError) {
        LogAdapter.error(TAG, "Error: " + error, true)
        // The error is returned as an error Resource rather than thrown, with the error string,
        // HTTP status and a new Throwable built from the error's cause.
        continuation.resume(
            Resource.error(
                error.errorString,
                error.httpStatus,
                null,
                Throwable(error.cause)
            )
        )
    }
}
