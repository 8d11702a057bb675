/*
 * Bridges a callback-style aisle feedback request to a suspended caller by resuming the given
 * continuation once. A response is wrapped as SUCCESS; an error is wrapped as FAILED with its text
 * and code.
 */
package com.obdaria.listservices.repo

import com.obdaria.listservices.model.aislefeedback.MyListAisleFeedbackResponse
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AisleFeedbackItemsV2Delegate(private val cancelCoroutine: CancellableContinuation<DataWrapper<MyListAisleFeedbackResponse>>) :
    BaseDelegate<MyListAisleFeedbackResponse> {
    override fun onSuccess(response: MyListAisleFeedbackResponse) {
        cancelCoroutine.resume(
            DataWrapper(
                response, DataWrapper.STATUS.SUCCESS
            )
        )
    }

    override fun onError(error: NetworkErrorWrapper) {
        // Resumption runs in a new coroutine on the IO dispatcher, so onError returns before the
        // caller is resumed. The FAILED wrapper carries null data, and any missing error text or
        // code becomes an empty string.
        CoroutineScope(Dispatchers.IO).launch {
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
}
