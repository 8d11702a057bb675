package com.gg.uma.feature.mylist.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.MyListSyncUpdateItemsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Bridges the update-items callback to a suspended caller. Each outcome resumes the continuation
 * once with a Resource.
 */
class UpdateItemMyListSyncDelegate(private val continuation: CancellableContinuation<Resource<MyListSyncUpdateItemsResponse?>>) :
    NWHandlerBaseNetworkModule.Delegate<MyListSyncUpdateItemsResponse?> {
    override fun onError(error: NetworkError?) {
        // The log line is written only while the tracking flag is off.
        if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
            LogAdapter.verbose("", "Error : UMA Update items API Failure", true)
        }
        // A null error maps to status -1 and a null message.
        val resource = Resource.error<MyListSyncUpdateItemsResponse?>(
            error?.errorString,
            error?.httpStatus ?: -1,
            null,
            Throwable(error?.cause)
        )
        continuation.resume(resource)
    }

    override fun onSuccess(response: MyListSyncUpdateItemsResponse?) {
        continuation.resume(Resource.success(response))
    }
}
