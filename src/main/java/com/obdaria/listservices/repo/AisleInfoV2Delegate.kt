/*
 * Hands the aisle info from an aisle sort response to a suspended caller by resuming the given
 * continuation with a SUCCESS or FAILED DataWrapper.
 */
package com.obdaria.listservices.repo

import com.obdaria.listservices.model.aisle.AisleInfo
import com.obdaria.listservices.model.aisle.MyListAisleSortResponse
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * @param cancelCoroutine to be resumed with result
 */
class AisleInfoV2Delegate(
    private val cancelCoroutine:
    CancellableContinuation<DataWrapper<AisleInfo>>
) : BaseDelegate<MyListAisleSortResponse> {
    override fun onSuccess(response: MyListAisleSortResponse) {
        // Only the aisleInfo part of the response is passed on; if it is null, the caller still
        // gets SUCCESS with null data.
        cancelCoroutine.resume(DataWrapper(response?.aisleInfo, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(error: NetworkErrorWrapper) {
        // Errors resume the caller with null data plus the error text and code, each replaced by
        // an empty string when absent.
        cancelCoroutine.resume(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                error?.errorString ?: "",
                error?.errorCode ?: ""
            )
        )
    }
}
