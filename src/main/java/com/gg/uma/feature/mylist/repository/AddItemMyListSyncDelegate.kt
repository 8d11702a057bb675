/*
 * Turns the callback result of an add-items request into a value for a suspended coroutine. The
 * caller's CancellableContinuation is resumed with Resource.success or Resource.error, depending
 * on which callback the network module invokes. Because a continuation can be resumed only once,
 * one instance serves one request.
 */
package com.gg.uma.feature.mylist.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.MyListSyncAddItemsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AddItemMyListSyncDelegate(private val continuation: CancellableContinuation<Resource<MyListSyncAddItemsResponse>>) :
    NWHandlerBaseNetworkModule.Delegate<MyListSyncAddItemsResponse> {
    override fun onError(error: NetworkError?) {
        if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
            LogAdapter.verbose("", "Error : UMA Add items API Failure", true)
        }
        // A null error still yields an error Resource: the message stays null and the status code
        // falls back to -1.
        val errorResponse = Resource.error(
            error?.errorString,
            error?.httpStatus ?: -1,
            null,
            Throwable(error?.cause)
        )
        continuation.resume(errorResponse)
    }

    override fun onSuccess(response: MyListSyncAddItemsResponse?) {
        continuation.resume(Resource.success(response))
    }
}
