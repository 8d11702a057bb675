/*
 * Resumes a suspended coroutine with the result of the V2 delete custom list items request. The
 * network module drives it by calling onError or onSuccess. Each callback resumes the continuation
 * with a Resource, carrying the error's message, status and cause, or the response as delivered,
 * which may be null.
 */
package com.gg.uma.feature.mylist.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.MyListSyncDeleteItemsResponseV2
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/* delegate class to handle the Delete Custom List Items API Response for V2 */
class DeleteCustomListItemsV2Delegate(private val continuation: CancellableContinuation<Resource<MyListSyncDeleteItemsResponseV2?>>) :
    NWHandlerBaseNetworkModule.Delegate<MyListSyncDeleteItemsResponseV2?> {
    /**
     * Logging is skipped whenever the issue-tracking flag is enabled. For a null error the
     * Resource gets message null and status -1.
     */
    override fun onError(error: NetworkError?) {
        if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
            LogAdapter.verbose("", "Error : UMA Custom List Delete items API Failure", true)
        }
        val resource = Resource.error<MyListSyncDeleteItemsResponseV2?>(
            error?.errorString,
            error?.httpStatus ?: -1,
            null,
            Throwable(error?.cause)
        )
        continuation.resume(resource)
    }

    override fun onSuccess(response: MyListSyncDeleteItemsResponseV2?) {
        continuation.resume(Resource.success(response))
    }
}
