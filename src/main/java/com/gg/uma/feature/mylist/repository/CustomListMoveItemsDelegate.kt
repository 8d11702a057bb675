/*
 * Turns the callback result of a move-items request into a value for a suspended coroutine. The
 * continuation passed in is resumed with Resource.success on success or Resource.error on failure.
 * A continuation can be resumed only once, so one instance serves one request.
 */
package com.gg.uma.feature.mylist.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.customlist.CustomListMoveItemsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class CustomListMoveItemsDelegate(private val continuation: CancellableContinuation<Resource<CustomListMoveItemsResponse>>) :
    NWHandlerBaseNetworkModule.Delegate<CustomListMoveItemsResponse> {
    override fun onError(error: NetworkError?) {
        // The verbose log is written only while the tracking flag is off.
        if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
            LogAdapter.verbose("", "Error : UMA Move list API Failure", true)
        }
        val errorResponse = Resource.error(
            error?.errorString,
            error?.httpStatus ?: -1,
            null,
            Throwable(error?.cause)
        )
        continuation.resume(errorResponse)
    }

    override fun onSuccess(response: CustomListMoveItemsResponse?) {
        continuation.resume(Resource.success(response))
    }
}
