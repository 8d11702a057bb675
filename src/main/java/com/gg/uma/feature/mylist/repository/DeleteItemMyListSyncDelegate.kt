/*
 * Connects the delete items request to a coroutine. The caller suspends on the given continuation
 * until the network module reports back. onError resumes it with an error Resource built from the
 * NetworkError, and onSuccess resumes it with the response wrapped in a success Resource.
 */
package com.gg.uma.feature.mylist.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.MyListSyncDeleteItemsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class DeleteItemMyListSyncDelegate(private val continuation: CancellableContinuation<Resource<MyListSyncDeleteItemsResponse?>>) :
    NWHandlerBaseNetworkModule.Delegate<MyListSyncDeleteItemsResponse?> {
    override fun onError(error: NetworkError?) {
        // Logged only while the issue-tracking flag is off. A null error maps to status -1 and a
        // null message.
        if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
            LogAdapter.verbose("", "Error : UMA Delete items API Failure", true)
        }
        val resource = Resource.error<MyListSyncDeleteItemsResponse?>(
            error?.errorString,
            error?.httpStatus ?: -1,
            null,
            Throwable(error?.cause)
        )
        continuation.resume(resource)
    }

    override fun onSuccess(response: MyListSyncDeleteItemsResponse?) {
        continuation.resume(Resource.success(response))
    }
}
