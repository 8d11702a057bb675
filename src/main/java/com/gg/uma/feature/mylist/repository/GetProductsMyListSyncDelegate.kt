/*
 * Resumes a suspended coroutine with the get-products response or an error Resource. Unlike the
 * sibling delegates, it logs nothing on failure and only maps the NetworkError fields.
 */
package com.gg.uma.feature.mylist.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.MyListSyncGetProductsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GetProductsMyListSyncDelegate(private val continuation: CancellableContinuation<Resource<MyListSyncGetProductsResponse?>>) :
    NWHandlerBaseNetworkModule.Delegate<MyListSyncGetProductsResponse?> {
    override fun onError(error: NetworkError?) {
        // A null error gives status -1, a null message and a Throwable built from a null cause.
        val resource = Resource.error<MyListSyncGetProductsResponse?>(
            error?.errorString,
            error?.httpStatus ?: -1,
            null,
            Throwable(error?.cause)
        )
        continuation.resume(resource)
    }

    override fun onSuccess(response: MyListSyncGetProductsResponse?) {
        continuation.resume(Resource.success(response))
    }
}
