/*
 * Lets a coroutine wait for the delete custom list request. The caller suspends on the
 * continuation passed in, and whichever of onError or onSuccess the network module invokes resumes
 * it with a Resource wrapping the response or the error details.
 */
package com.gg.uma.feature.mylist.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.MyListSyncDeleteListResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class DeleteCustomListDelegate(private val continuation: CancellableContinuation<Resource<MyListSyncDeleteListResponse?>>) :
    NWHandlerBaseNetworkModule.Delegate<MyListSyncDeleteListResponse?> {
    override fun onError(error: NetworkError?) {
        // The failure is logged only when isTrackAppDCodeIssuesEnabled returns false. With a null
        // error, httpStatus falls back to -1 and errorString is null.
        if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
            LogAdapter.verbose("", "Error : UMA Delete Custom List API Failure", true)
        }
        val resource = Resource.error<MyListSyncDeleteListResponse?>(
            error?.errorString,
            error?.httpStatus ?: -1,
            null,
            Throwable(error?.cause)
        )
        continuation.resume(resource)
    }

    override fun onSuccess(response: MyListSyncDeleteListResponse?) {
        continuation.resume(Resource.success(response))
    }
}
