/*
 * Resumes a suspended delete-items caller once, either with the delete response marked SUCCESS or
 * with a FAILED wrapper holding null data and the error text and code.
 */
package com.obdaria.listservices.repo

import com.obdaria.listservices.model.delete.MyListDeleteResponse
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class DeleteMyListItemsV2Delegate(
    private val cancelCoroutine:
    CancellableContinuation<DataWrapper<MyListDeleteResponse>>
) : BaseDelegate<MyListDeleteResponse> {
    override fun onSuccess(response: MyListDeleteResponse) {
        cancelCoroutine.resume(
            DataWrapper(
                response,
                DataWrapper.STATUS.SUCCESS
            )
        )
    }

    override fun onError(error: NetworkErrorWrapper) {
        // Missing error text or code become empty strings, so the failure wrapper never holds null
        // for them.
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
