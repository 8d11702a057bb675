/*
 * Bridges a callback-based network request to a suspending caller: the delegate holds a
 * CancellableContinuation and resumes it from whichever callback fires. A successful call resumes
 * it with a success Resource that wraps the featured-products response.
 */
package com.gg.uma.feature.deals.repository

import com.gg.uma.common.Resource
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import com.gg.uma.feature.deals.repository.DealRepositoryImpl.Companion.TAG

class FeaturedProductsDelegate(private val continuation: CancellableContinuation<Resource<ProductsByBloomReachResponse>>): NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse> {
    override fun onSuccess(response: ProductsByBloomReachResponse) {
        continuation.resume(Resource.success(response))
    }

    override fun onError(error: NetworkError) {
        LogAdapter.error(TAG, "FetchDealsFeaturedProducts Error: " + error, true)
        // Failures are not thrown; the continuation resumes normally with an error Resource
        // carrying the error string and HTTP status, so callers must check the Resource status.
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
