/*
 * Delivers the outcome of a get-all product items request to a suspended coroutine by resuming its
 * CancellableContinuation. Success wraps the possibly null response in Resource.success, and
 * failure maps the NetworkError fields into Resource.error. One instance handles one request,
 * since a continuation resumes once.
 */
package com.gg.uma.feature.mylist.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllPrdItemsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class CustomListV2GetAllPrdItemsDelegate(private val continuation: CancellableContinuation<Resource<CustomListGetAllPrdItemsResponse>>) :
    NWHandlerBaseNetworkModule.Delegate<CustomListGetAllPrdItemsResponse> {
    override fun onError(error: NetworkError?) {
        if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
            LogAdapter.verbose("", "Error : UMA GetAll Prd Items API Failure", true)
        }
        // Without an error object the status code falls back to -1, and the data slot is always
        // null here.
        val errorResponse = Resource.error(
            error?.errorString,
            error?.httpStatus ?: -1,
            null,
            Throwable(error?.cause)
        )
        continuation.resume(errorResponse)
    }

    override fun onSuccess(response: CustomListGetAllPrdItemsResponse?) {
        continuation.resume(Resource.success(response))
    }
}
